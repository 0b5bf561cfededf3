/*
 * Base for card layout bindings: it keeps the bound BaseQuestion and the root CardView, and passes
 * the binding component, root view and observed-field count up to ViewDataBinding.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.challenge.BaseQuestion;

public abstract class CardBinding extends ViewDataBinding {
    protected BaseQuestion challenge;
    public final CardView cardView;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
