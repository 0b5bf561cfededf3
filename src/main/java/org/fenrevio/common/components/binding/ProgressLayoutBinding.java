/*
 * Base binding for a progress layout that stores only the root ConstraintLayout. The label,
 * progress bar and two guidelines the constructor receives are not kept, so they cannot be reached
 * through this class.
 */
package org.fenrevio.common.components.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    protected ProgressLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView, ConstraintLayout rootLayout, ProgressBar progressBar, Guideline firstGuideline, Guideline secondGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
