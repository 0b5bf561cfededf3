/*
 * Exposes the prompt layout's root FrameLayout and its text view as public final fields, set once
 * by the subclass constructor.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PromptBindingBase extends ViewDataBinding {

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final TextView promptText;

	protected PromptBindingBase(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			FrameLayout container,
			TextView promptText
	) {
		// _localFieldCount sizes the observable slots, and PromptBinding passes 0.
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.promptText = promptText;
	}
}
