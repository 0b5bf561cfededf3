/*
 * Base for layouts with a single text view; it forwards the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
