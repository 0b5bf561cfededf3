/*
 * Binds the prompt layout: a FrameLayout root and the prompt text view found by id. There are no
 * variables, so the dirty flag only marks the first pass as pending until executeBindings clears
 * it.
 */
package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.R;

public class PromptBinding extends PromptBindingBase{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 1 is the text view and slot 0 the root, hence 2 slots in mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.prompt_text, 1);
	}

	/**
	 * Stays all bits set until the constructor's invalidateAll sets it to 1.
	 */
	private long mDirtyFlags = -1L;

	public PromptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
		);
	}

	private PromptBinding(
			DataBindingComponent bindingComponent,
			@NonNull View root,
			@NonNull Object[] bindings
	) {
		// An empty slot is passed through as a null field.
		super(
				bindingComponent,
				root,
				0,
				bindings[0] == null ? null : (FrameLayout) bindings[0],
				bindings[1] == null ? null : (TextView) bindings[1]
		);
		// Clears the tag that mapBindings read from the root. setRootTag then stores this binding
		// on the root view.
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// Clearing under the lock is the whole pass, and hasPendingBindings then reports false.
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
