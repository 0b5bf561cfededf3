/*
 * Binds a progress banner layout that has no variables and no expressions. It maps the root, two
 * guidelines, a progress bar and a message text into the fields of ProgressLayoutBinding, and
 * otherwise only tracks whether a bind pass is pending. executeBindings writes nothing to the
 * views and just clears the pending flag.
 */
package org.fenrevio.common.components.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.R;

public class ProgressBannerBinding extends ProgressLayoutBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 4 are found by id; index 0 is the root itself.
        sViewsWithIds.put(R.id.firstGuideline, 1);
        sViewsWithIds.put(R.id.secondGuideline, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.messageText, 4);
    }

    public ProgressBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no property change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    private ProgressBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the views are passed in the order that ProgressLayoutBinding's
        // constructor takes them.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ConstraintLayout) bindings[0],
                (ProgressBar) bindings[3], (Guideline) bindings[2], (Guideline) bindings[1]);
        // Only the root's tag is cleared before the root tag is set. invalidateAll then sets the
        // single flag that hasPendingBindings reports until the next pass.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
