/*
 * Holds the answer layout's two buttons, text view and root as public final fields. They are
 * assigned once, after ViewDataBinding is set up with the root view and its count of observable
 * slots.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AnswerBindingBase extends ViewDataBinding {

	@NonNull
	public final Button answerNo;

	@NonNull
	public final TextView answerText;

	@NonNull
	public final Button answerYes;

	@NonNull
	public final ConstraintLayout root;

	protected AnswerBindingBase(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			Button answerNo,
			TextView answerText,
			Button answerYes,
			ConstraintLayout root
	) {
		// _localFieldCount sizes the table of observable slots, and AnswerBinding passes 0.
		super(_bindingComponent, _root, _localFieldCount);
		this.answerNo = answerNo;
		this.answerText = answerText;
		this.answerYes = answerYes;
		this.root = root;
	}
}
