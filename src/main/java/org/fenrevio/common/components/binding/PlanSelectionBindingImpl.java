/*
 * Binds the plan selection screen: it writes labelled device ids, checks the radio matching the
 * user's tier, and forwards action button clicks to the purchase manager. Setters and the observed
 * models' change callbacks set bits in mDirtyFlags. executeBindings snapshots those bits and
 * rewrites only the views whose masks match. The purchase manager and the user are observed in
 * slots 0 and 1, while the device info is stored without a listener.
 */
package org.fenrevio.common.components.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.R;
import org.fenrevio.sadhakam.listener.ItemClickListener;
import org.fenrevio.common.components.device.BillingHelper;
import org.fenrevio.common.components.ragasiyam.PlanTier;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.common.components.ragasiyam.User;

/**
 * Binds the device id texts, the checked tier radio and the action button click. The click arrives
 * through ItemClickListener.ItemClickCallback.
 */
public class PlanSelectionBindingImpl extends PlanSelectionBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These eight views have no expressions and are located by id at indices 7 to 14; indices
        // 0 to 6 hold the bound root, the tier radios, the action button and the id texts.
        sViewsWithIds.put(R.id.optionGroup, 7);
        sViewsWithIds.put(R.id.planGroup, 8);
        sViewsWithIds.put(R.id.shruti_drone_promo, 9);
        sViewsWithIds.put(R.id.sadhakam_drone_promo, 10);
        sViewsWithIds.put(R.id.shruti_box_drone_promo, 11);
        sViewsWithIds.put(R.id.rating_prompt_promo, 12);
        sViewsWithIds.put(R.id.launcher_promo, 13);
        sViewsWithIds.put(R.id.confirmButton, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public PlanSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills fifteen slots, one for each index 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PlanSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the purchase manager and 1 for the user; the device
        // info gets none.
        super(bindingComponent, root, 2
                , (TextView) bindings[5]
                , (MaterialButton) bindings[4]
                , (TextView) bindings[6]
                , (RadioButton) bindings[1]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[13]
                , (RadioButton) bindings[12]
                , (RadioButton) bindings[10]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[11]
                , (RadioGroup) bindings[8]
                , (MaterialButton) bindings[14]
                , (RadioButton) bindings[2]
                , (RadioGroup) bindings[7]
                );
        this.mDirtyFlags = -1L;
        this.androidIdText.setTag(null);
        this.actionButton.setTag(null);
        this.firebaseIdText.setTag(null);
        this.freeRadio.setTag(null);
        // The root ConstraintLayout has no field in the base type, so this subclass keeps it
        // privately.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.premiumRadio.setTag(null);
        this.trialRadio.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and belongs to all three masks (0x14, 0x1a and
                // 0x10), so the first pass sets the id texts, the radios and the click listener;
                // later passes without it leave the listener in place.
                mDirtyFlags = 0x10L;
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
        if (BR.planItem == variableId) {
            setPlanItem((PremiumPurchaseManager) variable);
        }
        else if (BR.deviceInfo == variableId) {
            setDeviceInfo((BillingHelper) variable);
        }
        else if (BR.planViewModel == variableId) {
            setPlanViewModel((User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlanItem(@Nullable PremiumPurchaseManager planItem) {
        updateRegistration(0, planItem);
        this.planItem = planItem;
        synchronized(this) {
            // Bit 0x1 is in none of the masks in executeBindings, so a new purchase manager
            // rewrites no view; the click handler reads the field directly when the button is
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.planItem);
        super.requestRebind();
    }
    @Override
    public void setDeviceInfo(@Nullable BillingHelper deviceInfo) {
        // There is no updateRegistration call, so changes inside the device info are not observed
        // and show only after this setter or invalidateAll runs again.
        this.deviceInfo = deviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deviceInfo);
        super.requestRebind();
    }
    @Override
    public void setPlanViewModel(@Nullable User planViewModel) {
        // Slot 1 listens to the user, so a tier change arrives through onFieldChange case 1.
        updateRegistration(1, planViewModel);
        this.planViewModel = planViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.planViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlanItem((PremiumPurchaseManager) object, fieldId);
            case 1 :
                return onChangePlanViewModel((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlanItem(PremiumPurchaseManager planItem, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlanViewModel(User planViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.tier) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String stringJavaLangStringDeviceInfoAndroidId = null;
        String stringJavaLangStringDeviceInfoFirebaseId = null;
        boolean planViewModelTierEnumPlanTierPREMIUM = false;
        boolean planViewModelTierEnumPlanTierTRIAL = false;
        BillingHelper deviceInfo = this.deviceInfo;
        boolean planViewModelTierEnumPlanTierFREE = false;
        String firebaseId = null;
        User planViewModel = this.planViewModel;
        String androidId = null;
        PlanTier planViewModelTier = null;

        // Flags are copied and zeroed under the lock, so a change during the pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: an android id of abc gives the text android_id: abc; with no device info both
        // ids stay null, and string concatenation makes the texts read android_id: null and
        // firebase id: null.
        if ((dirtyFlags & 0x14L) != 0) {

                if (deviceInfo != null) {
                        // read deviceInfo.androidId
                        androidId = deviceInfo.getAndroidId();
                        // read deviceInfo.firebaseId
                        firebaseId = deviceInfo.getFirebaseId();
                }


                // read ("android_id: " + (deviceInfo.androidId))
                stringJavaLangStringDeviceInfoAndroidId = "android_id: " + androidId;
                // read ("firebase id: " + (deviceInfo.firebaseId))
                stringJavaLangStringDeviceInfoFirebaseId = "firebase id: " + firebaseId;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // With no user the tier stays null, so all three comparisons below are false.
                if (planViewModel != null) {
                        // read planViewModel.tier
                        planViewModelTier = planViewModel.getTier();
                }


                // read planViewModel.tier == PlanTier.FREE
                planViewModelTierEnumPlanTierFREE = (planViewModelTier) == (PlanTier.FREE);
                // read planViewModel.tier == PlanTier.PREMIUM
                planViewModelTierEnumPlanTierPREMIUM = (planViewModelTier) == (PlanTier.PREMIUM);
                // read planViewModel.tier == PlanTier.TRIAL
                planViewModelTierEnumPlanTierTRIAL = (planViewModelTier) == (PlanTier.TRIAL);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.androidIdText, stringJavaLangStringDeviceInfoAndroidId);
            TextViewBindingAdapter.setText(this.firebaseIdText, stringJavaLangStringDeviceInfoFirebaseId);
        }
        // Attached only on a full refresh; the same listener object stays on the button
        // afterwards.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A FREE, PREMIUM or TRIAL tier checks exactly one radio; any other value, including
            // null, unchecks all three.
            CompoundButtonBindingAdapter.setChecked(this.freeRadio, planViewModelTierEnumPlanTierFREE);
            CompoundButtonBindingAdapter.setChecked(this.premiumRadio, planViewModelTierEnumPlanTierPREMIUM);
            CompoundButtonBindingAdapter.setChecked(this.trialRadio, planViewModelTierEnumPlanTierTRIAL);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // planItem
        PremiumPurchaseManager planItem = this.planItem;
        // planItem != null
        boolean planItemJavaLangObjectNull = (planItem) != (null);
        // The source id and the clicked view are ignored, and with no purchase manager set the
        // click does nothing.
        if (planItemJavaLangObjectNull) {
            planItem.checkInAppPurchases();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): planItem
        flag 1 (0x2L): planViewModel
        flag 2 (0x4L): deviceInfo
        flag 3 (0x8L): planViewModel.tier
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
