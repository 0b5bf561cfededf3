/*
 * Declares the premium layout's container and promo-box binding, plus the activity, purchase
 * manager and plan that the subclass binds into them. The setters are abstract, and the subclass
 * implements each one to store its value, mark it dirty and schedule a rebind.
 */
package org.fenrevio.sadhakam.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.binding.PromoDialogBinding;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.sadhakam.bindings.HomeNavigator;

public abstract class PremiumBindingBase extends ViewDataBinding {
	/**
	 * Assigned once by the subclass constructor from binding slots 0 and 1.
	 */
	public final LinearLayout container;
	public final PromoDialogBinding promoBox;
	/**
	 * Written only by the subclass setters and read at the start of each executeBindings pass.
	 */
	protected Activity activity;
	protected PremiumPurchaseManager itemState;
	protected HomeNavigator plan;

	protected PremiumBindingBase(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			LinearLayout container,
			PromoDialogBinding promoBox
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.promoBox = promoBox;
	}

	public abstract void setActivity(Activity activity);

	public abstract void setItemState(PremiumPurchaseManager itemState);

	public abstract void setPlan(HomeNavigator plan);
}
