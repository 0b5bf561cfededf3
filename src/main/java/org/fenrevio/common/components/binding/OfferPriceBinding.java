/*
 * Abstract base for a price row that holds a root layout, three text views (price, old price and
 * discount) and the OfferPresenter they are drawn from. The constructor keeps all four views and
 * leaves setPresenter to the subclass.
 */
package org.fenrevio.common.components.binding;

import android.view.View;

import org.fenrevio.common.components.offer.OfferPresenter;

public abstract class OfferPriceBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout root;
    public final android.widget.TextView priceView;
    public final android.widget.TextView oldPriceView;
    public final android.widget.TextView discountView;
    protected OfferPresenter presenter;

    protected OfferPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout root, android.widget.TextView priceView, android.widget.TextView oldPriceView, android.widget.TextView discountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.discountView = discountView;
    }

    public abstract void setPresenter(OfferPresenter presenter);
}
