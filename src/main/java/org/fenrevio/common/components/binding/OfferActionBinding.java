/*
 * Abstract base for a layout with a container, a floating action button and a label. An
 * OfferPresenter supplies what is shown and a PremiumPurchaseManager handles what clicks do. The
 * constructor keeps the three views, and the subclass fills handler and presenter.
 */
package org.fenrevio.common.components.binding;

import android.view.View;

import org.fenrevio.common.components.offer.OfferPresenter;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;

public abstract class OfferActionBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final android.widget.TextView label;
    protected PremiumPurchaseManager handler;
    protected OfferPresenter presenter;

    protected OfferActionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container, com.google.android.material.floatingactionbutton.FloatingActionButton fab, android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fab = fab;
        this.label = label;
    }
}
