/*
 * Base binding for a button layout that keeps only the root ConstraintLayout and the button as
 * public fields. The guidelines, label and icon passed to the constructor are dropped, so they
 * cannot be reached through the binding.
 */
package org.fenrevio.common.components.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public final Button button;
    public final ConstraintLayout rootLayout;

    protected ButtonLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, Guideline firstGuideline, Guideline secondGuideline, TextView labelView, ImageView iconView, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.button = button;
    }
}
