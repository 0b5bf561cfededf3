/*
 * Binds one price row: a title text and a price text inside a LinearLayout. setTitle and setItem
 * store their values and set separate dirty bits, so each executeBindings pass rewrites only the
 * text whose input changed. The price text is read from the item's purchase Sku.
 */
package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.billing.Purchasable;
import org.solovyev.android.checkout.Sku;

public class PriceBinding extends PriceBindingBase{

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	/**
	 * The row root from slot 0, kept here because the base class does not expose it.
	 */
	private final LinearLayout priceRow;
	/**
	 * Bits: 0x1 item, 0x2 title, and 4 for a full invalidation.
	 */
	private long mDirtyFlags = -1L;

	public PriceBinding(DataBindingComponent bindingComponent, View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
		);
	}

	private PriceBinding(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings
	) {
		// Slot 2 becomes titleText and slot 1 priceText, in the base constructor's order.
		super(
				bindingComponent,
				root,
				0,
				bindings[2] == null ? null : (TextView) bindings[2],
				bindings[1] == null ? null : (TextView) bindings[1]
		);
		this.titleText.setTag(null);
		this.priceRow = bindings[0] == null ? null : (LinearLayout) bindings[0];
		this.priceRow.setTag(null);
		this.priceText.setTag(null);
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
		Purchasable priceDetails = this.priceDetails;
		String price = this.price;
		Sku priceDetailsJavaLangObjectNullPriceDetailsGetPurchase0 = null;
		String map = null;

		// 5 is item (1) or full invalidation (4). Example: setItem alone sets 0x1, so only
		// priceText is rewritten. A null item or a null purchase writes null text.
		long bingo_mask = mask & 5;
		if (bingo_mask != 0) {

			if (priceDetails != null) {
				// read priceDetails.getPurchase()
				priceDetailsJavaLangObjectNullPriceDetailsGetPurchase0 = priceDetails.getPurchase();
			}

			if (priceDetailsJavaLangObjectNullPriceDetailsGetPurchase0 != null) {
				map = priceDetailsJavaLangObjectNullPriceDetailsGetPurchase0.price;
			}
		}
		// 6 is title (2) or full invalidation (4). The title text comes from the field named
		// price.
		if ((mask & 6) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, price);
		}
		if ((bingo_mask) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, map);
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
		// No fields are observed. Changes inside the details object show only after
		// setItem is called again.
		return false;
	}

	@Override
	public void setTitle(String price) {
		this.price = price;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}

	@Override
	public void setItem(Purchasable priceDetails) {
		this.priceDetails = priceDetails;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(110);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Id 110 goes to setItem and 26 to setTitle, and other ids return false.
		if (110 == variableId) {
			setItem((Purchasable) variable);
		} else if (26 == variableId) {
			setTitle((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
