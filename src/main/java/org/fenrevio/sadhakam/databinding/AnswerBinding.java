/*
 * Binds the answer layout. mapBindings finds the root ConstraintLayout and the three views listed
 * in sViewsWithIds, and the private constructor passes them to AnswerBindingBase as public fields.
 * There are no variables or observed fields, so the dirty flag only records that a first pass is
 * pending, and executeBindings clears it.
 */
package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.R;

public class AnswerBinding extends AnswerBindingBase{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings
		// is asked for 4 slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.answer_text, 1);
		sViewsWithIds.put(R.id.answer_yes, 2);
		sViewsWithIds.put(R.id.answer_no, 3);
	}

	/**
	 * Starts with all bits set. The constructor's invalidateAll replaces this with 1 before
	 * anything reads it.
	 */
	private long mDirtyFlags = -1L;

	public AnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
		);
	}

	private AnswerBinding(
			DataBindingComponent bindingComponent,
			@NonNull View root,
			@NonNull Object[] bindings
	) {
		// Slots are passed in the base constructor's order: 3 is answer_no, 1 answer_text, 2
		// answer_yes and 0 the root. A slot that mapBindings left empty becomes a null field.
		super(
				bindingComponent,
				root,
				0,
				bindings[3] == null ? null : (Button) bindings[3],
				bindings[1] == null ? null : (TextView) bindings[1],
				bindings[2] == null ? null : (Button) bindings[2],
				bindings[0] == null ? null : (ConstraintLayout) bindings[0]
		);
		// Clears the tag that mapBindings read from the root. setRootTag then stores this binding
		// on the root view so it can be looked up from the view.
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// There is nothing to push to the views. Clearing the flag under the lock is the whole
		// pass, and it makes hasPendingBindings report false afterwards.
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

}
