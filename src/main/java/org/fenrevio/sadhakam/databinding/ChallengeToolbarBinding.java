/*
 * Holds the typed views of a toolbar layout: a toolbar, a ConstraintLayout container and two
 * included bindings. It also has two presenter variables whose setters are left to a subclass.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.bindings.HomeViewModels;

public abstract class ChallengeToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final AbstractSkillCardBinding mContainerLayout;
    public final ConstraintLayout mDashboardContent;

    public final ProfileStatsBinding mChallengeViewModel;
    protected HomeNavigator mToolbarPresenter;
    protected HomeViewModels mStatePresenter;

    /**
     * includedKeyboard is stored as mContainerLayout and includedChallenge as mChallengeViewModel.
     * appbarBottom and the three guidelines are not kept in any field.
     */
    protected ChallengeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, AbstractSkillCardBinding includedKeyboard, View appbarBottom, Guideline guidelineTop, Guideline guidelineMiddle, Guideline guidelineBottom, ConstraintLayout container, ProfileStatsBinding includedChallenge) {
        // _localFieldCount is the number of observable slots a subclass can register through
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.mContainerLayout = includedKeyboard;
        this.mDashboardContent = container;
        this.mChallengeViewModel = includedChallenge;
    }

    public abstract void setToolbarPresenter(HomeNavigator toolbarPresenter);
    public abstract void setStatePresenter(HomeViewModels statePresenter);
}
