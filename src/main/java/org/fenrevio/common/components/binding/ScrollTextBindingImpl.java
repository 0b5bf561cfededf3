/*
 * Binds a SpannableStringBuilder into the single TextView inside a ScrollView. setText stores the
 * value, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 4. executeBindings
 * takes and clears the flags under the lock, then writes the text when either bit is set.
 * setVariable accepts the navigator, but its setter keeps nothing, so the navigator never affects
 * the views.
 */
package org.fenrevio.common.components.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.fenrevio.common.components.AboutScreenHelper;
import org.fenrevio.common.components.BR;

public class ScrollTextBindingImpl extends TextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found through binding tags; mapBindings gets a size of 2 for
     * them.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final ScrollView scrollView;

    public ScrollTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root ScrollView and slot 1 the TextView; both tags are cleared after mapping.
     */
    private ScrollTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.textView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpannableStringBuilder text = this.text;
        // Mask 5 covers bit 1 from setText and bit 4 from invalidateAll. For example, after
        // construction the flags are 4 and 5 & 4 is 4, so the current text, even null, is written.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.text == variableId) {
            setText((SpannableStringBuilder) variable);
        } else if (BR.navigator != variableId) {
            return false;
        } else {
            setNavigator((AboutScreenHelper) variable);
        }
        return true;
    }

    @Override
    public void setText(SpannableStringBuilder text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setNavigator(AboutScreenHelper navigator) {
    }

    @Override
    protected boolean onFieldChange(int index, Object view, int versionInfoVisibility) {
        return false;
    }
}
