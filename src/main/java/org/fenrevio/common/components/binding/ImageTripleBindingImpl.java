/*
 * Draws a three-step level indicator: each image shows the selected icon when the level reaches
 * its position (1, 2 or 3) and the unselected icon otherwise. setLevel stores the value, marks bit
 * 0x1 and asks for a rebind. executeBindings later takes and clears the dirty bits under the lock
 * and redraws only when the level bit or the rebind-everything bit 0x4 is set. The constructor
 * ends with invalidateAll, so the first pass draws all three images, using level 0 while none has
 * been given.
 */
package org.fenrevio.common.components.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.R;

public class ImageTripleBindingImpl extends ImageTripleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    // bits: 0x1 level, 0x4 rebind everything, higher bits record which level thresholds were reached
    private long mDirtyFlags = -1L;

    public ImageTripleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 4 slots: the root layout at 0 and the three images at 1 to 3,
        // found through their binding tags because no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageTripleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.level == variableId) {
            setLevel((java.lang.Integer) variable);
        }
        else if (BR.scale == variableId) {
            setScale((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLevel(java.lang.Integer Level) {
        // An Integer cannot be observed, so there is no updateRegistration call and only this
        // setter triggers a redraw.
        this.level = Level;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.level);
        super.requestRebind();
    }
    public void setScale(java.lang.Float Scale) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so nothing is observed and there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer level = this.level;
        int firstImageDrawable = 0;
        boolean levelGreaterThanOrEqual1Level = false;
        boolean levelGreaterThanOrEqual3Level = false;
        boolean levelGreaterThanOrEqual2Level = false;
        int selectedDrawable = 0;
        int unselectedDrawable = 0;
        int secondImageDrawable = 0;
        int thirdImageDrawable = 0;

        if (((dirtyFlags & 0x5L) != 0)) {

                    // A null level unboxes to 0, which leaves all three images unselected.
                    int safeLevel = androidx.databinding.ViewDataBinding.safeUnbox(level);
                    // read level >= 1
                    levelGreaterThanOrEqual1Level = safeLevel >= 1;
                    // read level >= 3
                    levelGreaterThanOrEqual3Level = safeLevel >= 3;
                    // read level >= 2
                    levelGreaterThanOrEqual2Level = safeLevel >= 2;
                // The bits ORed here live only in the local copy; they decide which drawable ids
                // are loaded below and are never stored back.
                if((dirtyFlags & 0x5L) != 0) {
                    if(levelGreaterThanOrEqual1Level) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(levelGreaterThanOrEqual3Level) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(levelGreaterThanOrEqual2Level) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }

        // 0x10, 0x40 and 0x100 mark a reached threshold, 0x8, 0x20 and 0x80 one not reached
        if ((dirtyFlags & 0x150L) != 0) {
            // Worked example for level 2: 0x100 and 0x40 are set, so the selected id is loaded,
            // and 0x8 is set, so the unselected id is loaded too; the first and second images
            // become selected and the third unselected.
            selectedDrawable = R.drawable.ic_menu_selected;
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            unselectedDrawable = R.drawable.ic_menu_unselected;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // An id left at 0 is never chosen, because its threshold outcome did not occur; for
            // example, level 3 leaves unselectedDrawable at 0, but no image asks for it.
            secondImageDrawable = ((levelGreaterThanOrEqual2Level) ? (selectedDrawable) : (unselectedDrawable));
            thirdImageDrawable = ((levelGreaterThanOrEqual3Level) ? (selectedDrawable) : (unselectedDrawable));
            firstImageDrawable = ((levelGreaterThanOrEqual1Level) ? (selectedDrawable) : (unselectedDrawable));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            org.fenrevio.common.components.binding.ImageBindingAdapters.setImageResource(this.firstImage, firstImageDrawable);
            org.fenrevio.common.components.binding.ImageBindingAdapters.setImageResource(this.secondImage, secondImageDrawable);
            org.fenrevio.common.components.binding.ImageBindingAdapters.setImageResource(this.thirdImage, thirdImageDrawable);
        }
    }
}
