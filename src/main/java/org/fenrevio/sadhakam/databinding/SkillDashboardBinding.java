/*
 * Binds a skill dashboard screen for the SwaraGyanam skill. It fetches the skill view model and
 * practice stats from a HomeViewModels presenter, watches those objects for changes, and pushes
 * them, together with a HomeNavigator, into two included child bindings. Setters and change
 * callbacks only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later snapshots those bits and updates only the child inputs that changed.
 * Construction ends with invalidateAll so the first pass carries 0x100, which sets every child
 * input, including the fixed skill type.
 */
package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.bindings.HomeViewModels;
import org.fenrevio.sadhakam.skill.SkillHomeViewModel;
import org.fenrevio.sadhakam.skill.SkillType;
import org.fenrevio.sadhakam.stats.ExerciseStats;
import org.fenrevio.sadhakam.stats.RecentAccuracy;

public class SkillDashboardBinding extends ChallengeToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mSkillContainer;
    // One bit per observed field or variable; 0x100 forces a full rebind.
    private long mDirtyFlags;

    static {
        // There are nine binding slots: slot 0 is the LinearLayout container, slot 1 the
        // ConstraintLayout that hosts the includes, slots 2 and 3 the included skill card and stat
        // layouts, and slots 4 to 8 the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_skill_card", "swaram_stat"}, new int[]{2, 3}, new int[]{R.layout.layout_skill_card, R.layout.swaram_stat});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.dashboard_guideline_left, 5);
        sViewsWithIds.put(R.id.dashboard_guideline_right, 6);
        sViewsWithIds.put(R.id.dashboard_guideline_bottom, 7);
        sViewsWithIds.put(R.id.dashboard_bottom_clearance, 8);
    }

    public SkillDashboardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a nine-element array indexed by those
        // slots, which the private constructor then casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SkillDashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are reserved, matching ids 0 to 5, which onFieldChange dispatches on.
        super(bindingComponent, root, 6
                , (Toolbar) bindings[4]
                , (AbstractSkillCardBinding) bindings[2]
                , (View) bindings[8]
                , (Guideline) bindings[7]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (ProfileStatsBinding) bindings[3]
        );
        // Marks everything dirty while the constructor runs; invalidateAll at the end replaces
        // this value with 0x100.
        this.mDirtyFlags = -1L;
        // Registers the included bindings as children of this one; both must be registered before
        // invalidateAll reaches them.
        setContainedBinding(mContainerLayout);
        // Clears the binding tag that mapBindings used to locate this view.
        mDashboardContent.setTag(null);
        this.mSkillContainer = (LinearLayout) bindings[0];
        this.mSkillContainer.setTag(null);
        setContainedBinding(mChallengeViewModel);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads its own bits under the lock, then asks the children outside it; a pending child
        // makes the whole dashboard pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mContainerLayout.hasPendingBindings() || mChallengeViewModel.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x100 is in every mask executeBindings tests, so
            // this single bit covers all the finer ones. The children are invalidated too so they
            // also rebind fully.
            mDirtyFlags = 0x100;
        }
        mContainerLayout.invalidateAll();
        mChallengeViewModel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each handler reacts only to
        // fieldId 0 and returns false for any other field id, so no rebind is requested in that
        // case.
        switch (localFieldId) {
            case 0:
                return onChangeSkillCard((AbstractSkillCardBinding) object, fieldId);
            case 1:
                return onChangeSwaraState((ProfileStatsBinding) object, fieldId);
            case 2:
                return onChangeStatsHeader((RecentAccuracy) object, fieldId);
            case 3:
                return onChangeSkillItem((SkillHomeViewModel) object, fieldId);
            case 4:
                return onChangeStatsItem((ExerciseStats) object, fieldId);
            case 5:
                return onChangeStatsValue((RecentAccuracy) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the three ids this layout declares, so a caller setting a variable
        // by id learns whether this layout accepted it. Ids 162 and 154 are the same ones the
        // setters below pass to notifyPropertyChanged.
        if (162 == variableId) {
            setStatePresenter((HomeViewModels) variable);
        } else if (154 == variableId) {
            setToolbarPresenter((HomeNavigator) variable);
        } else if (144 == variableId) {
            setRecentAccuracy((RecentAccuracy) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bits 0x1 through 0x20 follow local field ids 0 to 5 in order, one handler per id.
     */
    private boolean onChangeSkillCard(AbstractSkillCardBinding skillCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwaraState(ProfileStatsBinding challengeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatsHeader(RecentAccuracy statsHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSkillItem(SkillHomeViewModel skillItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatsItem(ExerciseStats statsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatsValue(RecentAccuracy statsValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStatePresenter(@Nullable HomeViewModels statePresenter) {
        this.mStatePresenter = statePresenter;
        synchronized (this) {
            // Bit 0x40 sits in masks 0x148 and 0x170, so a new presenter causes the next
            // executeBindings to refetch both the skill view model and the stats.
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setToolbarPresenter(@Nullable HomeNavigator toolbarPresenter) {
        this.mToolbarPresenter = toolbarPresenter;
        synchronized (this) {
            // Bit 0x80 appears only in mask 0x180, so the navigator is handed to both children
            // without refetching any presenter data.
            mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock, so a change that arrives while binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecentAccuracy header = null;
        HomeViewModels statePresenter = this.mStatePresenter;
        ExerciseStats swaraItem = null;
        SkillHomeViewModel skillItem = null;
        HomeNavigator toolbarPresenter = this.mToolbarPresenter;
        // Presenter data is fetched only when a bit that feeds it is set; otherwise the locals
        // stay null. Each setter mask below is a subset of its fetch mask, so those blocks are
        // skipped whenever the locals were not fetched. Keep it that way when changing masks, or a
        // null would be pushed into a child.
        if ((0x178 & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x148) != 0) {
                if (statePresenter != null) {
                    skillItem = statePresenter.getSkillViewModel(SkillType.SwaraGyanam);
                }
                // Moves the change listener for slot 3 to the newly fetched object. With a null
                // presenter the slot is simply emptied, and the old skill item stops triggering
                // rebinds.
                updateRegistration(3, skillItem);
            }
            if ((dirtyFlags & 0x170) != 0) {
                if (statePresenter != null) {
                    swaraItem = statePresenter.getSkillStats(SkillType.SwaraGyanam);
                }
                updateRegistration(4, swaraItem);
                if (swaraItem != null) {
                    header = swaraItem.getAccuracy();
                }
                // Registering the accuracy in slot 5 lets its own changes set bit 0x20. Example: a
                // dirty value of 0x20 re-reads the stats and accuracy under mask 0x170 and calls
                // setStats, but skips setPracticeStats because 0x150 & 0x20 is 0.
                updateRegistration(5, header);
            }
        }
        if ((0x100 & dirtyFlags) != 0) {
            // The skill type never changes, so it is pushed only on a full rebind.
            this.mContainerLayout.setSkillAction(SkillType.SwaraGyanam);
            this.mChallengeViewModel.setSkill(SkillType.SwaraGyanam);
        }
        if ((0x148 & dirtyFlags) != 0) {
            // Example: setStatePresenter alone leaves the dirty value at 0x40, which passes masks
            // 0x148, 0x150 and 0x170. The skill view model, practice stats and accuracy header are
            // all pushed, while the skill type and navigator are left alone.
            this.mContainerLayout.setSkillViewModel(skillItem);
        }
        if ((0x150 & dirtyFlags) != 0) {
            this.mContainerLayout.setPracticeStats(swaraItem);
        }
        if ((0x180 & dirtyFlags) != 0) {
            this.mContainerLayout.setSkillListener(toolbarPresenter);
            this.mChallengeViewModel.setPlayerInfo(toolbarPresenter);
        }
        if ((dirtyFlags & 0x170) != 0) {
            this.mChallengeViewModel.setStats(header);
        }
        // The children run their own pending bindings now, in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(mContainerLayout);
        ViewDataBinding.executeBindingsOn(mChallengeViewModel);
    }

    // Accepted as a variable but not bound to any view.
    public void setRecentAccuracy(@Nullable RecentAccuracy recentAccuracy) {
    }
}
