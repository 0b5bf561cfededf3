/*
 * Binds a premium buy-or-rent card to the status of a CloudConfig, and passes an OfferPresenter, a
 * User and a PremiumPurchaseManager into the included OfferCardBinding. Setters and change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears
 * the bits, shows one of three view groups based on the status, hands the other three variables to
 * the included binding, and then runs that binding's own pass.
 */
package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.cloud.CloudConfig;
import org.fenrevio.common.components.cloud.CloudStatus;
import org.fenrevio.common.components.offer.OfferPresenter;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.common.components.ragasiyam.User;

public class PremiumBuyRentBindingImpl extends PremiumBuyRentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Eight slots: slot 7 holds the included premium_buy_rent layout nested in the root, slot
        // 0. No views are found by id alone, hence the null map.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[]{"premium_buy_rent"}, new int[]{7}, new int[]{org.fenrevio.sadhakam.R.layout.premium_buy_rent});
        VIEWS_WITH_IDS = null;
    }

    public PremiumBuyRentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    
    private PremiumBuyRentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 observable slots, as used in onFieldChange, are 0 presenter, 1 included binding, 2
        // state, 3 view model and 4 presenter fragment.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2], (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3], (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (org.fenrevio.sadhakam.databinding.OfferCardBinding) bindings[7]
            );
        this.title.setTag(null);
        this.progressBar.setTag(null);
        this.subtitle.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.includedPrompt);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-rebind bit
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and it is part of every mask in executeBindings
                // (0x68, 0x50, 0x44, 0x41).
                mDirtyFlags = 0x40L;
        }
        this.includedPrompt.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included card also counts, because this binding runs that pass.
        if (this.includedPrompt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case turns a change notice from the object registered on that slot into a dirty
        // bit. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterFlag((org.fenrevio.common.components.offer.OfferPresenter) object, fieldId);
            case 1 :
                return onChangeIncludedFlag((org.fenrevio.sadhakam.databinding.OfferCardBinding) object, fieldId);
            case 2 :
                return onChangeStateFlag((org.fenrevio.common.components.ragasiyam.User) object, fieldId);
            case 3 :
                return onChangeViewModelFlag((org.fenrevio.common.components.cloud.CloudConfig) object, fieldId);
            case 4 :
                return onChangePresenterFragmentFlag((org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterFlag(org.fenrevio.common.components.offer.OfferPresenter presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedFlag(org.fenrevio.sadhakam.databinding.OfferCardBinding included, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFlag(org.fenrevio.common.components.ragasiyam.User State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(org.fenrevio.common.components.cloud.CloudConfig viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterFragmentFlag(org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager PresenterFragment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(org.fenrevio.common.components.offer.OfferPresenter Presenter) {
        // Each setter moves the observer on its slot to the new object, stores it, marks its bit
        // and asks for a rebind. The id given to notifyPropertyChanged is the same one setVariable
        // routes here.
        updateRegistration(0, Presenter);
        this.mOfferPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setState(org.fenrevio.common.components.ragasiyam.User State) {
        // Slot 2 and bit 0x4 belong to the User, which reaches the included card only through the
        // 0x44 mask.
        updateRegistration(2, State);
        this.mOfferState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setViewModel(org.fenrevio.common.components.cloud.CloudConfig viewModel) {
        // Bit 0x8 belongs to the 0x68 mask, so a new view model redraws all three visibility
        // groups.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setPresenterFragment(org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager PresenterFragment) {
        // Slot 4 and bit 0x10 feed the 0x50 mask, which passes the manager to the included card.
        updateRegistration(4, PresenterFragment);
        this.mPresenterFragment = PresenterFragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown variable id returns false and changes nothing. A wrong object type for a
        // known id fails its cast.
        boolean variableSet = true;
        if (96 == variableId) {
            setPresenter((org.fenrevio.common.components.offer.OfferPresenter) variable);
        }
        else if (155 == variableId) {
            setState((org.fenrevio.common.components.ragasiyam.User) variable);
        }
        else if (32 == variableId) {
            setViewModel((org.fenrevio.common.components.cloud.CloudConfig) variable);
        }
        else if (161 == variableId) {
            setPresenterFragment((org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means changes that arrive during this
        // pass set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts null, so a missing view model compares unequal to all three statuses and every
        // group gets GONE.
        CloudStatus viewModelState = null;
        OfferPresenter presenter = mOfferPresenter;
        User State = mOfferState;
        CloudConfig viewModel = mViewModel;
        PremiumPurchaseManager PresenterFragment = mPresenterFragment;
        // Starts as VISIBLE and drops to GONE only when the status was read and is not
        // IN_PROGRESS. When the 0x68 bits are clear, it is never applied.
        int inProgressVisibility = View.VISIBLE;
        int failedVisibility;
        int succeededVisibility;

        if (((dirtyFlags & 0x68L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getStatus()
                    viewModelState = viewModel.getStatus();
                }
                // For example, with status FAILED the failed group is VISIBLE and the succeeded
                // and in-progress groups are GONE. So only the subtitle, both icons and the action
                // button show.
                boolean viewModelStateEqualsCloudStatusFAILED = (viewModelState) == (CloudStatus.FAILED);
                boolean viewModelStateEqualsCloudStatusSUCCEEDED = (viewModelState) == (CloudStatus.SUCCEEDED);
                boolean viewModelStateEqualsCloudStatusIN_PROGRESS = (viewModelState) == (CloudStatus.IN_PROGRESS);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelStateEqualsCloudStatusFAILED) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelStateEqualsCloudStatusSUCCEEDED) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelStateEqualsCloudStatusIN_PROGRESS) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.getStatus() == CloudStatus.FAILED ? View.VISIBLE : View.GONE
                failedVisibility = viewModelStateEqualsCloudStatusFAILED ? View.VISIBLE : View.GONE;
                // read viewModel.getStatus() == CloudStatus.SUCCEEDED ? View.VISIBLE : View.GONE
                succeededVisibility = viewModelStateEqualsCloudStatusSUCCEEDED ? View.VISIBLE : View.GONE;
                // read viewModel.getStatus() == CloudStatus.IN_PROGRESS ? View.VISIBLE : View.GONE
                if (!viewModelStateEqualsCloudStatusIN_PROGRESS) {
                    inProgressVisibility = View.GONE;
                }
        } else {
            // These placeholders never reach a view, because the apply block below tests the same
            // 0x68 mask.
            failedVisibility = 0;
            succeededVisibility = 0;
        }
        if (((dirtyFlags & 0x68L) != 0)) {
            // Title and progress bar form the in-progress group. Subtitle, both icons and the
            // button form the failed group. The included card's root is the succeeded group.
            this.title.setVisibility(inProgressVisibility);
            this.progressBar.setVisibility(inProgressVisibility);
            this.subtitle.setVisibility(failedVisibility);
            this.leftIcon.setVisibility(failedVisibility);
            this.rightIcon.setVisibility(failedVisibility);
            this.actionButton.setVisibility(failedVisibility);
            this.includedPrompt.getRoot().setVisibility(succeededVisibility);
        }
        if (((dirtyFlags & 0x50L) != 0)) {
            // Passed only on full rebind or when slot 4's bit is set. A User or presenter change
            // alone does not re-send the manager.
            this.includedPrompt.setFragment(PresenterFragment);
        }
        if (((dirtyFlags & 0x44L) != 0)) {
            // Runs on full rebind or on bit 0x4, from setState or a change notice from the User.
            this.includedPrompt.setStatsPresenter(State);
        }
        if (((dirtyFlags & 0x41L) != 0)) {
            // Runs on full rebind or on bit 0x1, from setPresenter or a change notice from the
            // presenter.
            this.includedPrompt.setOfferPresenter(presenter);
        }
        // The included card's own pass runs last, after it has received this pass's values.
        ViewDataBinding.executeBindingsOn(this.includedPrompt);
    }
    // dirtyFlags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
