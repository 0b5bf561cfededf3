/*
 * Declares the view-holder contract for an offer bottom sheet. The inflated layout's offer button,
 * title, subtitle and root layout become public final fields. Three nullable setters take an offer
 * presenter, a trial status model and a trial model. A concrete subclass stores these values in
 * the protected fields and turns them into text on those views during its bind pass.
 */
package org.fenrevio.common.components.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.fenrevio.common.components.bottomsheet.BottomSheetTrialStatusViewModel;
import org.fenrevio.common.components.offer.OfferPresenter;
import org.fenrevio.common.components.trial.TrialViewModel;

public abstract class BottomSheetOfferBinding extends ViewDataBinding {

    /**
     * Both Guideline arguments are accepted but not kept; only the button, the two text views and
     * the root layout become fields.
     */
    protected BottomSheetOfferBinding(Object bindingComponent, View root, int localFieldCount, Guideline firstGuideline, Guideline secondGuideline, MaterialButton offerButton, TextView titleText, TextView subtitleText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.offerButton = offerButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }
    public final MaterialButton offerButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout rootLayout;
    protected BottomSheetTrialStatusViewModel trialStatusViewModel;
    protected OfferPresenter presenter;

    public abstract void setPresenter(@Nullable org.fenrevio.common.components.offer.OfferPresenter presenter);

    public abstract void setTrialStatusViewModel(@Nullable org.fenrevio.common.components.bottomsheet.BottomSheetTrialStatusViewModel trialStatusViewModel);

    public abstract void setTrialViewModel(@Nullable org.fenrevio.common.components.trial.TrialViewModel trialViewModel);
}
