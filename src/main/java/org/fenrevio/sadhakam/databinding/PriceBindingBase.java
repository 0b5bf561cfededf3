/*
 * Declares the price row's two text views, plus the item and title values that the subclass binds
 * into them through the two abstract setters.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.billing.Purchasable;

public abstract class PriceBindingBase extends ViewDataBinding {

	public final TextView titleText;
	public final TextView priceText;
	/**
	 * The item's purchase Sku supplies the price text. The title text is held in price.
	 */
	protected Purchasable priceDetails;
	protected String price;

	protected PriceBindingBase(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			TextView titleText,
			TextView priceText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.priceText = priceText;
	}

	public abstract void setTitle(String price);

	public abstract void setItem(
			Purchasable priceDetails);
}
