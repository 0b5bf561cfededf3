/*
 * Binds the in-app warning strip: six views whose visibility follows the premium flag, and a
 * dismiss button given an ItemClickListener built with this binding as its callback. setPremium
 * and setItemState store their values and set dirty bits, and executeBindings applies VISIBLE or
 * GONE to all six views together. onItemClick marks the current purchase manager cancelled.
 */
package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.sadhakam.listener.ItemClickListener;

public class PremiumWarningBinding extends PremiumWarningBindingBase implements
		ItemClickListener.ItemClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	/**
	 * Created once in the constructor, with this binding as callback and id 1, and attached to the
	 * dismiss button on a full invalidation.
	 */
	private final View.OnClickListener mCallback1;
	/**
	 * Bits: 0x1 item state, 0x2 premium, and 4 for a full invalidation.
	 */
	private long mDirtyFlags = -1L;

	public PremiumWarningBinding(DataBindingComponent bindingComponent, View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
		);
	}

	private PremiumWarningBinding(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings
	) {
		// Slot 0 is the root and becomes buttonBar. The other five views fill slots 1 to 5 without
		// an id table, so mapBindings takes them from the views' binding tags.
		super(
				bindingComponent,
				root,
				1,
				bindings[4] == null ? null : (TextView) bindings[4],
				bindings[5] == null ? null : (View) bindings[5],
				bindings[3] == null ? null : (Button) bindings[3],
				bindings[2] == null ? null : (TextView) bindings[2],
				bindings[0] == null ? null : (LinearLayout) bindings[0],
				bindings[1] == null ? null : (View) bindings[1]
		);
		this.titleText.setTag(null);
		this.divider.setTag(null);
		this.dismissButton.setTag(null);
		this.messageText.setTag(null);
		this.buttonBar.setTag(null);
		this.spacer.setTag(null);
		setRootTag(root);
		this.mCallback1 = new ItemClickListener(this, 1);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		long mask;
		synchronized (this) {
			mask = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		boolean premium = this.premium;
		int warningVisibility = 0;

		// 6 is premium (2) or full invalidation (4). Example: premium true gives VISIBLE on all
		// six views and false gives GONE. On a first pass before any setPremium call the flag is
		// false, so the strip starts hidden.
		long bingo_mask = mask & 6;
		if (bingo_mask != 0) {
			if (premium) {
				mask |= 16;
			} else {
				mask |= 8;
			}

			// read premium ? View.VISIBLE : View.GONE
			warningVisibility = premium ? View.VISIBLE : View.GONE;
		}
		if ((mask & 6) != 0) {
			this.titleText.setVisibility(warningVisibility);
			this.divider.setVisibility(warningVisibility);
			this.dismissButton.setVisibility(warningVisibility);
			this.messageText.setVisibility(warningVisibility);
			this.buttonBar.setVisibility(warningVisibility);
			this.spacer.setVisibility(warningVisibility);
		}
		// Only a full invalidation attaches the listener, and it stays attached across later
		// passes.
		if ((mask & 4) != 0) {
			this.dismissButton.setOnClickListener(this.mCallback1);
		}
	}

	/**
	 * Ignores position and view. Without a manager, a click does nothing.
	 */
	@Override
	public final void onItemClick(int position, View view) {
		// localize variables for thread safety
		PremiumPurchaseManager itemState = this.itemState;
		// itemState != null
		boolean itemState1 = itemState != null;
		if (itemState1) {
			itemState.markCancelled();
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onItemStateChanged((PremiumPurchaseManager) object, fieldId);
		}
		return false;
	}

	/**
	 * Reacts only to fieldId 0. Other property ids return false, and no rebind is requested.
	 */
	private boolean onItemStateChanged(PremiumPurchaseManager itemState, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setPremium(boolean premium) {
		this.premium = premium;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(63);
		super.requestRebind();
	}

	@Override
	public void setItemState(PremiumPurchaseManager itemState) {
		updateRegistration(0, itemState);
		this.itemState = itemState;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(161);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (63 == variableId) {
			// A null value for id 63 throws NullPointerException when unboxed to boolean.
			setPremium((Boolean) variable);
		} else if (161 == variableId) {
			setItemState((PremiumPurchaseManager) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

}
