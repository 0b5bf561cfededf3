/*
 * Shows or hides six views of a cloud status row from the status of one observed CloudConfig. The
 * config sits in observable slot 0. Assigning a config, or a change to its status property, sets a
 * dirty bit and requests a rebind. executeBindings then compares the status with IN_PROGRESS and
 * FAILED and applies View.VISIBLE or View.GONE to the matching group; the root layout's visibility
 * is never touched.
 */
package org.fenrevio.common.components.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.cloud.CloudConfig;
import org.fenrevio.common.components.cloud.CloudStatus;

public class CloudItemBindingImpl extends CloudItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No id table is needed, because all seven mapped views are bound ones, at indices 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private long mDirtyFlags = -1L;

    public CloudItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CloudItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, 0, holds the config.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (ProgressBar) bindings[1]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (Button) bindings[6]
                , (ConstraintLayout) bindings[0]
                );
        // The -1 placeholder is replaced at once by invalidateAll below, which narrows the mask to
        // the full-refresh bit.
        this.mDirtyFlags = -1L;
        this.labelText.setTag(null);
        this.progressBar.setTag(null);
        this.errorText.setTag(null);
        this.retryIcon.setTag(null);
        this.errorIcon.setTag(null);
        this.retryButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and is part of the 0x7 mask, so the first pass
                // always sets all six visibilities.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.cloudItem is handled; any other id returns false and is ignored.
        if (BR.cloudItem == variableId) {
            setCloudItem((CloudConfig) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCloudItem(@Nullable CloudConfig cloudItem) {
        // Moves the slot-0 listener onto the new config, so later status changes arrive through
        // onFieldChange; the old config stops being observed.
        updateRegistration(0, cloudItem);
        this.cloudItem = cloudItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cloudItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCloudItem((CloudConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCloudItem(CloudConfig cloudItem, int fieldId) {
        // BR.all and BR.status set different bits, but both fall inside the 0x7 mask, so either
        // one leads to the same full recomputation.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        CloudStatus cloudItemStatusJavaLangObjectFAILED = null;
        boolean cloudItemStatusJavaLangObjectIN_PROGRESSCloudStatusIN_PROGRESSCloudItemStatusJavaLangObjectFAILEDCloudStatusFAILED = false;
        boolean cloudItemStatusJavaLangObjectIN_PROGRESSCloudStatusIN_PROGRESS = false;
        int cloudItemStatusJavaLangObjectIN_PROGRESSCloudStatusIN_PROGRESSIntegerVISIBLEJavaLangObjectGONE = 0;
        CloudConfig cloudItem = this.cloudItem;
        int cloudItemStatusJavaLangObjectFAILEDIntegerVISIBLEJavaLangObjectGONE = 0;

        // The flags are taken and zeroed under the lock, so a status change during the pass sets
        // new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // With no config the status stays null, both comparisons below are false, and
                // every status-driven view ends up GONE.
                if (cloudItem != null) {
                        // read cloudItem.status
                        cloudItemStatusJavaLangObjectFAILED = cloudItem.getStatus();
                }


                // read (cloudItem.status) == (CloudStatus.FAILED)
                cloudItemStatusJavaLangObjectIN_PROGRESSCloudStatusIN_PROGRESSCloudItemStatusJavaLangObjectFAILEDCloudStatusFAILED = (cloudItemStatusJavaLangObjectFAILED) == (CloudStatus.FAILED);
                // read (cloudItem.status) == (CloudStatus.IN_PROGRESS)
                cloudItemStatusJavaLangObjectIN_PROGRESSCloudStatusIN_PROGRESS = (cloudItemStatusJavaLangObjectFAILED) == (CloudStatus.IN_PROGRESS);
                // Bits 0x8 through 0x40 are recorded only in the local copy and are not stored
                // back into the field.
                if((dirtyFlags & 0x7L) != 0) {
                    if(cloudItemStatusJavaLangObjectIN_PROGRESSCloudStatusIN_PROGRESSCloudItemStatusJavaLangObjectFAILEDCloudStatusFAILED) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(cloudItemStatusJavaLangObjectIN_PROGRESSCloudStatusIN_PROGRESS) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read (cloudItem.status) == (CloudStatus.FAILED) ? View.VISIBLE : View.GONE
                cloudItemStatusJavaLangObjectFAILEDIntegerVISIBLEJavaLangObjectGONE = ((cloudItemStatusJavaLangObjectIN_PROGRESSCloudStatusIN_PROGRESSCloudItemStatusJavaLangObjectFAILEDCloudStatusFAILED) ? (View.VISIBLE) : (View.GONE));
                // read (cloudItem.status) == (CloudStatus.IN_PROGRESS) ? View.VISIBLE : View.GONE
                cloudItemStatusJavaLangObjectIN_PROGRESSCloudStatusIN_PROGRESSIntegerVISIBLEJavaLangObjectGONE = ((cloudItemStatusJavaLangObjectIN_PROGRESSCloudStatusIN_PROGRESS) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: IN_PROGRESS shows the label and progress bar and hides the four failure views;
        // FAILED does the reverse; any other status hides all six.
        if ((dirtyFlags & 0x7L) != 0) {

            // The label shares the progress bar's visibility rather than the failure group's.
            this.labelText.setVisibility(cloudItemStatusJavaLangObjectIN_PROGRESSCloudStatusIN_PROGRESSIntegerVISIBLEJavaLangObjectGONE);
            this.progressBar.setVisibility(cloudItemStatusJavaLangObjectIN_PROGRESSCloudStatusIN_PROGRESSIntegerVISIBLEJavaLangObjectGONE);
            this.errorText.setVisibility(cloudItemStatusJavaLangObjectFAILEDIntegerVISIBLEJavaLangObjectGONE);
            this.retryIcon.setVisibility(cloudItemStatusJavaLangObjectFAILEDIntegerVISIBLEJavaLangObjectGONE);
            this.errorIcon.setVisibility(cloudItemStatusJavaLangObjectFAILEDIntegerVISIBLEJavaLangObjectGONE);
            this.retryButton.setVisibility(cloudItemStatusJavaLangObjectFAILEDIntegerVISIBLEJavaLangObjectGONE);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): cloudItem
        flag 1 (0x2L): cloudItem.status
        flag 2 (0x4L): null
        flag 3 (0x8L): (cloudItem.status) == (CloudStatus.IN_PROGRESS) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): (cloudItem.status) == (CloudStatus.IN_PROGRESS) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (cloudItem.status) == (CloudStatus.FAILED) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (cloudItem.status) == (CloudStatus.FAILED) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
