/*
 * Declares the view holders for a cloud status row: a label, a progress bar, an error text, two
 * icons, a retry button and the root layout, all public and final. It also holds the CloudConfig
 * that the subclass binds against. No setter is declared here, so callers reach the concrete
 * subclass's setCloudItem or the generic setVariable.
 */
package org.fenrevio.common.components.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.cloud.CloudConfig;

public abstract class CloudItemBinding extends ViewDataBinding {

    protected CloudItemBinding(Object localBindingComponent, View root, int localFieldCount, TextView labelText, ProgressBar progressBar, TextView errorText, ImageView retryIcon, ImageView errorIcon, Button retryButton, ConstraintLayout rootLayout) {
        super(localBindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.retryIcon = retryIcon;
        this.errorIcon = errorIcon;
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
    }
    public final TextView labelText;
    public final ProgressBar progressBar;
    public final TextView errorText;
    public final ImageView retryIcon;
    public final ImageView errorIcon;
    public final Button retryButton;
    public final ConstraintLayout rootLayout;
    /**
     * Filled by the subclass's setter and read during each bind pass.
     */
    protected CloudConfig cloudItem;

}
