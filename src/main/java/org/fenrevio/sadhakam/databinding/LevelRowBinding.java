/*
 * Abstract data-binding base for a level row that keeps the row's container and its three text
 * views, passed in by the subclass constructor, plus the LevelItemViewModel they display.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.level.LevelItemViewModel;

public abstract class LevelRowBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    /**
     * The subclass's setLevel fills this field, and the texts are read from it when bindings run.
     */
    protected LevelItemViewModel level;

    protected LevelRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
