/*
 * Binds the drill screen: a CoordinatorLayout root with a toolbar, a recycler view and three
 * included bottom-sheet layouts, each with its own binding nested in this one. The stats and skill
 * presenter setters store the value, register it for change notification and set a dirty bit, and
 * onFieldChange sets the same kind of bit when an observed object reports a change.
 * executeBindings snapshots and clears the bits and updates the toolbar title only when the skill
 * presenter changed or a full invalidation is pending. It then always lets the three child
 * bindings run their own pending work.
 */
package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import org.fenrevio.common.components.binding.BottomSheetOfferBinding;
import org.fenrevio.common.components.binding.ButtonLayoutBinding;
import org.fenrevio.common.components.binding.ProgressLayoutBinding;
import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.skill.RawResourceLoader;
import org.fenrevio.sadhakam.skill.SkillHomeViewModel;

public class DrillBinding extends SkillListBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		// The three includes sit under the root (index 0) and fill slots 2, 3 and 4 with their
		// bindings. The recycler view takes slot 5, giving the 6 slots passed to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		sIncludes.setIncludes(
				0,
				new String[]{"bottom_sheet_fetching_in_progress",
						"bottom_sheet_connect_to_internet", "bottom_sheet_trial_status"},
				new int[]{2, 3, 4},
				new int[]{R.layout.bottom_sheet_fetching_in_progress, R.layout.bottom_sheet_connect_to_internet, R.layout.bottom_sheet_trial_status});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.drill_recyclerView, 5);
	}
	/**
	 * Bit map: 0x1 stats presenter, 0x2 local id 1, 0x4 local id 2, 0x8 skill presenter, 0x10
	 * local id 4, and 32, which only invalidateAll sets.
	 */
	private long mDirtyFlags = -1L;

	public DrillBinding(DataBindingComponent bindingComponent, View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
		);
	}

	private DrillBinding(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings
	) {
		// 5 is the number of observable slots, matching local ids 0 to 4 in onFieldChange.
		super(
				bindingComponent,
				root,
				5,
				bindings[1] == null ? null : (Toolbar) bindings[1],
				bindings[3] == null ? null : (ButtonLayoutBinding) bindings[3],
				bindings[2] == null ? null : (ProgressLayoutBinding) bindings[2],
				bindings[4] == null ? null : (BottomSheetOfferBinding) bindings[4],
				bindings[5] == null ? null : (EpoxyRecyclerView) bindings[5],
				bindings[0] == null ? null : (CoordinatorLayout) bindings[0]
		);
		// Clears the layout tags that mapBindings used to find these views.
		this.mToolbar.setTag(null);
		// Marks each included layout's binding as contained in this one.
		setContainedBinding(this.mHeaderBinding);
		setContainedBinding(this.mFilterBinding);
		setContainedBinding(this.mFooterBinding);
		this.mCoordinator.setTag(null);
		setRootTag(root);
		// Also invalidates the three child bindings and requests the first pass.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		long free_mask;
		// Snapshots and clears the flags under the lock. A setter that runs during this pass then
		// sets bits for the next pass instead of being lost.
		synchronized (this) {
			free_mask = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		int sparkTitle = 0;
		SkillHomeViewModel skillPresenter = mSkillPresenter;

		// 40 is 32 | 8, so the title is recomputed only after invalidateAll or a skill presenter
		// change. Example: setStatsPresenter alone leaves 0x1, 0x1 & 40 is 0, and the toolbar is
		// left as it was.
		long bingo_mask = free_mask & 40L;
		RawResourceLoader skillState = null;
		if (bingo_mask != 0) {

			// A null presenter or a null resource leaves sparkTitle at 0, and that 0 is still
			// passed to setTitle.
			if (skillPresenter != null) {
				// read skillPresenter.resource
				skillState = skillPresenter.getResource();
			}

			if (skillState != null) {
				// read skillPresenter.resource.maxResId
				sparkTitle = skillState.getMaxResId();
			}
		}
		if (bingo_mask != 0) {
			this.mToolbar.setTitle(sparkTitle);
		}
		// These calls run on every pass, so the included sheets apply their own pending changes in
		// the same pass.
		androidx.databinding.ViewDataBinding.executeBindingsOn(mFilterBinding);
		androidx.databinding.ViewDataBinding.executeBindingsOn(mHeaderBinding);
		androidx.databinding.ViewDataBinding.executeBindingsOn(mFooterBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Checks its own flags first and then each child's, so a change pending only inside an
		// included sheet still counts.
		if (mFilterBinding.hasPendingBindings()) {
			return true;
		}
		if (mHeaderBinding.hasPendingBindings()) {
			return true;
		}
		if (mFooterBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 32 alone marks a full rebind, and the title test (mask 40) includes it.
			mDirtyFlags = 32;
		}
		mFilterBinding.invalidateAll();
		mHeaderBinding.invalidateAll();
		mFooterBinding.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the id given to updateRegistration: 0 by setStatsPresenter, 3 by
		// setSkillPresenter.
		switch (localFieldId) {
			case 0:
				return onDrillStateChanged((User) object, fieldId);
			case 1:
				return onFetchProgressChanged((ButtonLayoutBinding) object, fieldId);
			case 2:
				return onTrialStatusChanged((BottomSheetOfferBinding) object, fieldId);
			case 3:
				return onSkillStateChanged((SkillHomeViewModel) object, fieldId);
			case 4:
				return onInternetStatusChanged((ProgressLayoutBinding) object, fieldId);
		}
		return false;
	}

	/**
	 * Each of these handlers reacts only to fieldId 0 by setting its own bit. Any other property
	 * id returns false, and no rebind is requested.
	 */
	private boolean onDrillStateChanged(User statsPresenter, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onFetchProgressChanged(ButtonLayoutBinding fetchProgress, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onTrialStatusChanged(BottomSheetOfferBinding trialStatus, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onSkillStateChanged(SkillHomeViewModel skillState, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onInternetStatusChanged(ProgressLayoutBinding internetStatus, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setStatsPresenter(User statsPresenter) {
		updateRegistration(0, statsPresenter);
		mStatsPresenter = statsPresenter;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(155);
		super.requestRebind();
	}

	@Override
	public void setSkillPresenter(SkillHomeViewModel skillPresenter) {
		// Follows the same steps as setStatsPresenter, using local id 3, bit 0x8 and property id
		// 161. Bit 0x8 is what makes the toolbar title refresh.
		updateRegistration(3, skillPresenter);
		mSkillPresenter = skillPresenter;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(161);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (155 == variableId) {
			setStatsPresenter((User) variable);
		} else if (161 == variableId) {
			setSkillPresenter((SkillHomeViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

}
