/*
 * Keeps the hear layout's root and its yes and no buttons as public final fields, assigned once
 * when the subclass constructs this base.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HearBindingBase extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final Button noButton;
	@NonNull
	public final Button yesButton;

	protected HearBindingBase(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			ConstraintLayout root,
			Button noButton,
			TextView hearText,
			Button yesButton
	) {
		// _localFieldCount sizes the table of observable slots, and HearBinding passes 0.
		super(_bindingComponent, _root, _localFieldCount);
		this.root = root;
		this.noButton = noButton;
		this.yesButton = yesButton;
	}
}
