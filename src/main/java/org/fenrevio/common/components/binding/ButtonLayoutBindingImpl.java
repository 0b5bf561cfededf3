/*
 * Concrete binding for the button layout, which declares no variables. The constructor maps six
 * views into an array, passes the slots to the base class and marks the binding dirty so a first
 * bind runs. That bind only clears the flag and changes no view.
 */
package org.fenrevio.common.components.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.R;

public class ButtonLayoutBindingImpl extends ButtonLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts nonzero, and the constructor's invalidateAll sets 1, so hasPendingBindings stays true
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.btn_label, 1);
        sViewsWithIds.put(R.id.btn_icon, 2);
        sViewsWithIds.put(R.id.v_endguide, 3);
        sViewsWithIds.put(R.id.v_startguide, 4);
        sViewsWithIds.put(R.id.button, 5);
    }

    public ButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; slots 1 to 5 come from the id table, with slot 4 passed as the first
        // guideline and slot 3 as the second.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (Guideline) bindings[4], (Guideline) bindings[3], (TextView) bindings[1], (ImageView) bindings[2], (Button) bindings[5]);
        // Only the root had a binding tag to clear; the other five views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so no id is handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object view, int versionInfoVisibility) {
        return false;
    }
}
