/*
 * Declares the warning layout's six views, plus the premium flag and purchase manager that the
 * subclass binds. The two abstract setters let PremiumBinding push values through this base type.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;

public abstract class PremiumWarningBindingBase extends ViewDataBinding {
	/**
	 * Assigned once by the subclass constructor. All six views switch visibility together.
	 */
	public final TextView titleText;
	public final View divider;
	public final Button dismissButton;
	public final TextView messageText;
	public final LinearLayout buttonBar;
	public final View spacer;
	/**
	 * Stays false until setPremium is called, so a pass without that call hides the views.
	 */
	protected boolean premium;
	/**
	 * Read by the click handler. While it is null, a click does nothing.
	 */
	protected PremiumPurchaseManager itemState;

	protected PremiumWarningBindingBase(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			TextView titleText,
			View divider,
			Button dismissButton,
			TextView messageText,
			LinearLayout buttonBar,
			View spacer
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.divider = divider;
		this.dismissButton = dismissButton;
		this.messageText = messageText;
		this.buttonBar = buttonBar;
		this.spacer = spacer;
	}

	public abstract void setPremium(boolean premium);

	public abstract void setItemState(PremiumPurchaseManager itemState);
}
