/*
 * Binds the premium screen: a LinearLayout container holding two included layouts, a promo box and
 * an in-app warning, each with its own nested binding. The activity, purchase manager and plan
 * setters store values in PremiumBindingBase and set dirty bits. executeBindings forwards those
 * values to the child bindings and derives the warning's premium flag from the purchase manager.
 * Only the purchase manager is registered for change notification, so a property change on it
 * recomputes the flag without a new setter call, and the children run their own pass at the end of
 * every pass.
 */
package org.fenrevio.sadhakam.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.binding.PromoDialogBinding;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.bindings.HomeNavigator;

public class PremiumBinding extends PremiumBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		// There are three slots: 0 the container, 1 the promo layout and 2 the warning layout,
		// both included under the container.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(
				0,
				new String[]{"promo_premium_user", "premium_inapp_warning"},
				new int[]{1, 2},
				new int[]{R.layout.promo_premium_user, R.layout.premium_inapp_warning});
		sViewsWithIds = null;
	}

	/**
	 * Holds the warning layout's binding. executeBindings pushes the item state and the premium
	 * flag into it.
	 */
	private final PremiumWarningBindingBase inAppWarning;
	/**
	 * Bits: 0x1 local id 0, 0x2 item state, 0x4 activity, 0x8 plan, 0x10 item state property 54,
	 * and 32 for a full invalidation.
	 */
	private long mDirtyFlags = -1L;

	public PremiumBinding(DataBindingComponent bindingComponent, View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
		);
	}

	private PremiumBinding(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings
	) {
		// There are 2 observable slots, and local id 1 holds the purchase manager registered by
		// setItemState.
		super(
				bindingComponent,
				root,
				2,
				bindings[0] == null ? null : (LinearLayout) bindings[0],
				bindings[1] == null ? null : (PromoDialogBinding) bindings[1]
		);
		this.inAppWarning = bindings[2] == null ? null : (PremiumWarningBindingBase) bindings[2];
		setContainedBinding(this.inAppWarning);
		this.container.setTag(null);
		setContainedBinding(this.promoBox);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		long mask;
		synchronized (this) {
			mask = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		Activity activity = this.activity;
		PremiumPurchaseManager itemState = this.itemState;
		HomeNavigator plan = this.plan;

		// Each mask includes 32, so a full invalidation pushes everything: 36 is activity, 40
		// plan, 34 item state, and 50 item state or its property 54. Example: setPlan sets 0x8, so
		// only 40 matches and only setListener runs.
		long bingo_mask = mask & 36;
		boolean hasAnySubscription = false;
		long bingo_mask1 = mask & 50;
		if (bingo_mask1 != 0) {

			// With no manager set, hasAnySubscription stays false and the warning gets false.
			if (itemState != null) {
				// read itemState.hasAnySubscription()
				hasAnySubscription = itemState.hasAnySubscription();
			}
		}
		long bingo_mask2 = mask & 40;
		if ((mask & 34) != 0) {
			this.inAppWarning.setItemState(itemState);
		}
		if ((bingo_mask1) != 0) {
			this.inAppWarning.setPremium(hasAnySubscription);
		}
		if ((bingo_mask2) != 0) {
			this.promoBox.setListener(plan);
		}
		if ((bingo_mask) != 0) {
			this.promoBox.setActivity(activity);
		}
		// setShowPromo(false) runs only on a full invalidation and never after a setter alone.
		if ((mask & 32) != 0) {
			this.promoBox.setShowPromo(false);
		}
		// Runs after the values are pushed, so the children apply them in the same pass.
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.promoBox);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.inAppWarning);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (promoBox.hasPendingBindings()) {
			return true;
		}
		if (inAppWarning.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Also invalidates both children, so the first pass fully rebinds the included layouts.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 32;
		}
		promoBox.invalidateAll();
		inAppWarning.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onPromoChanged((PromoDialogBinding) object, fieldId);
			case 1:
				return onItemStateChanged((PremiumPurchaseManager) object, fieldId);
		}
		return false;
	}

	private boolean onPromoChanged(PromoDialogBinding promo, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * fieldId 0 marks the whole object changed and sets 0x2, which reapplies both the item state
	 * and the premium flag. fieldId 54 sets 0x10, which matches only mask 50 and so only
	 * recomputes the premium flag. Other ids return false.
	 */
	private boolean onItemStateChanged(PremiumPurchaseManager itemState, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
			}
			return true;
		} else if (fieldId == 54) {
			synchronized (this) {
				this.mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setActivity(Activity activity) {
		this.activity = activity;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setItemState(PremiumPurchaseManager itemState) {
		// Registers the manager at local id 1, matching case 1 of onFieldChange, and drops any
		// earlier registration at that id.
		updateRegistration(1, itemState);
		this.itemState = itemState;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(161);
		super.requestRebind();
	}

	@Override
	public void setPlan(HomeNavigator plan) {
		this.plan = plan;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(154);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids 3, 161 and 154 go to the three setters, and any other id returns false.
		boolean variableSet = true;
		if (3 == variableId) {
			setActivity((Activity) variable);
		} else if (161 == variableId) {
			setItemState((PremiumPurchaseManager) variable);
		} else if (154 == variableId) {
			setPlan((HomeNavigator) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
