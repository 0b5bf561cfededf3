/*
 * Binds the offer bottom sheet by keeping a long bitmask of pending work. Bits are set by the
 * setters and by property-change callbacks from the observed models, and one executeBindings pass
 * clears them. That pass copies the title and subtitle from the trial status model and derives the
 * button text from the presenter, falling back to a string resource. Setters and callbacks only
 * mark bits and request a rebind, and every change to the mask happens under the object's lock, so
 * marks from other threads never interleave with the pass's snapshot.
 */
package org.fenrevio.common.components.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.R;
import org.fenrevio.common.components.bottomsheet.BottomSheetTrialStatusViewModel;
import org.fenrevio.common.components.offer.OfferPresenter;
import org.fenrevio.common.components.trial.TrialViewModel;

public class BottomSheetOfferBindingImpl extends BottomSheetOfferBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Guidelines carry no expressions, so they are found by id and placed at indices 4 and 5;
        // indices 0 to 3 hold the bound root, subtitle, title and button.
        sViewsWithIds.put(R.id.firstGuideline, 4);
        sViewsWithIds.put(R.id.secondGuideline, 5);
    }
    // variables
    private long mDirtyFlags = -1L;

    public BottomSheetOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one slot for each index 0 to 5, which the private
        // constructor then casts into the typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: 0 for the trial status model, 1 for the trial model
        // and 2 for the presenter, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (Guideline) bindings[5]
                , (Guideline) bindings[4]
                , (MaterialButton) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                );
        this.mDirtyFlags = -1L;
        // Each bound view's tag is cleared once mapping has located it, leaving only the root tag
        // set below to identify this binding.
        this.offerButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled without waiting for a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every mask tested in executeBindings (0x99,
                // 0x91, 0x89, 0xe4) contains it, so one pass rewrites the title, the subtitle and
                // the button text.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from a setter or change callback until
            // executeBindings takes its snapshot and zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false only for ids other than the three variables, so a caller can tell the id
        // was not handled here.
        boolean variableSet = true;
        if (BR.trialStatusViewModel == variableId) {
            setTrialStatusViewModel((BottomSheetTrialStatusViewModel) variable);
        }
        else if (BR.trialViewModel == variableId) {
            setTrialViewModel((TrialViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((OfferPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTrialStatusViewModel(@Nullable BottomSheetTrialStatusViewModel TrialStatusViewModel) {
        // Moves the slot-0 change listener onto the new model, so its later property changes come
        // back through onFieldChange case 0; a null model leaves the slot unobserved.
        updateRegistration(0, TrialStatusViewModel);
        this.trialStatusViewModel = TrialStatusViewModel;
        synchronized(this) {
            // Bit 0x1 lies inside both 0x91 and 0x89, so a new model rereads both the title and
            // the subtitle.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.trialStatusViewModel);
        super.requestRebind();
    }
    @Override
    public void setTrialViewModel(@Nullable TrialViewModel trialViewModel) {
    }
    @Override
    public void setPresenter(@Nullable OfferPresenter presenter) {
        // Observes the presenter in slot 2; bit 0x4 falls inside 0xe4, so the next pass recomputes
        // the button text.
        updateRegistration(2, presenter);
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; a true result from the
        // handlers means a bit was set and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeTrialStatusViewModel((BottomSheetTrialStatusViewModel) object, fieldId);
            case 1 :
                return onChangeTrialViewModel((TrialViewModel) object, fieldId);
            case 2 :
                return onChangePresenter((OfferPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrialStatusViewModel(BottomSheetTrialStatusViewModel TrialStatusViewModel, int fieldId) {
        // BR.all means every property changed, so it sets the same bit as assigning a new model.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A subtitle-only change sets 0x8, which only the 0x89 mask covers, so the next pass
        // rewrites the subtitle and leaves the title untouched.
        if (fieldId == BR.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrialViewModel(TrialViewModel TrialViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(OfferPresenter presenter, int fieldId) {
        // Each presenter bit (0x4, 0x20, 0x40) is part of 0xe4, so a change to eligibility or
        // price alone still recomputes the whole button text.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.offerEligible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.offerPrice) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // the pass sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that a setter running meanwhile cannot swap a model
        // halfway through the pass.
        BottomSheetTrialStatusViewModel trialStatusViewModel = this.trialStatusViewModel;
        OfferPresenter presenter = this.presenter;
        String offerButtonText = null;
        String trialStatusViewModelTitle = null;
        SpannableString trialStatusViewModelSubtitle = null;
        boolean presenterJavaLangObjectNull = false;
        boolean presenterIsOfferEligible = false;
        boolean presenterJavaLangObjectNullPresenterIsOfferEligibleBooleanFalse = false;
        String presenterOfferPrice = null;

        // 0x99 is the union of the title mask 0x91 and the subtitle mask 0x89.
        if ((dirtyFlags & 0x99L) != 0) {

                if ((dirtyFlags & 0x91L) != 0) {

                        // A null model leaves the title null, which the setText call below writes
                        // as empty text.
                        if (trialStatusViewModel != null) {
                                // read trialStatusViewModel.title
                                trialStatusViewModelTitle = trialStatusViewModel.getTitle();
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {

                        if (trialStatusViewModel != null) {
                                // read trialStatusViewModel.subtitle
                                trialStatusViewModelSubtitle = trialStatusViewModel.getSubtitle();
                        }
                }
        }
        // Reruns on a new presenter (0x4), an eligibility change (0x20), a price change (0x40) or
        // a full refresh (0x80).
        if ((dirtyFlags & 0xe4L) != 0) {

                // read presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if((dirtyFlags & 0xe4L) != 0) {
                    if(presenterJavaLangObjectNull) {
                            // Bits 0x100 and above exist only in the local copy. 0x200 records
                            // that a presenter is present and gates the eligibility read, while
                            // 0x100 marks the null branch.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (presenter != null) {
                        // read presenter.isOfferEligible()
                        presenterIsOfferEligible = presenter.isOfferEligible();
                }
        }
        if ((dirtyFlags & 0xe4L) != 0) {

                // read presenter != null ? presenter.isOfferEligible() : false
                presenterJavaLangObjectNullPresenterIsOfferEligibleBooleanFalse = ((presenterJavaLangObjectNull) ? (presenterIsOfferEligible) : (false));
                if((dirtyFlags & 0xe4L) != 0) {
                    // 0x800 marks the eligible branch and gates the price read; otherwise 0x400 is
                    // set and the price is never fetched.
                    if(presenterJavaLangObjectNullPresenterIsOfferEligibleBooleanFalse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (presenter != null) {
                        // read presenter.offerPrice
                        presenterOfferPrice = presenter.getOfferPrice();
                }
        }
        if ((dirtyFlags & 0xe4L) != 0) {

                // Example: with no presenter, eligibility is false and the button shows the
                // defaultOfferText string resource; with an eligible presenter, the button shows
                // whatever getOfferPrice returned.
                offerButtonText = ((presenterJavaLangObjectNullPresenterIsOfferEligibleBooleanFalse) ? (presenterOfferPrice) : (offerButton.getResources().getString(R.string.defaultOfferText)));
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            TextViewBindingAdapter.setText(this.offerButton, offerButtonText);
        }
        // The title is written only when the model itself, its title or a full refresh is pending.
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, trialStatusViewModelTitle);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, trialStatusViewModelSubtitle);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): trialStatusViewModel
        flag 1 (0x2L): trialViewModel
        flag 2 (0x4L): presenter
        flag 3 (0x8L): trialStatusViewModel.subtitle
        flag 4 (0x10L): trialStatusViewModel.title
        flag 5 (0x20L): presenter.offerEligible
        flag 6 (0x40L): presenter.offerPrice
        flag 7 (0x80L): null
        flag 8 (0x100L): presenter != null ? presenter.isOfferEligible() : false
        flag 9 (0x200L): presenter != null ? presenter.isOfferEligible() : false
        flag 10 (0x400L): presenter.isOfferEligible() ? presenter.offerPrice : defaultOfferText
        flag 11 (0x800L): presenter.isOfferEligible() ? presenter.offerPrice : defaultOfferText
    flag mapping end*/
    //end
}
