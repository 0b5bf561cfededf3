/*
 * Declares the views of a premium buy-or-rent card: a title and progress bar, a subtitle, two
 * icons and an action button inside a container, plus an included OfferCardBinding. It also
 * declares four variables kept in protected fields for a subclass to bind. The abstract setters
 * are the only way in for those variables, and the subclass decides which views react to each one.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.cloud.CloudConfig;
import org.fenrevio.common.components.offer.OfferPresenter;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.common.components.ragasiyam.User;

public abstract class PremiumBuyRentBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ConstraintLayout container;
    public final OfferCardBinding includedPrompt;
    public final ImageView leftIcon;
    public final ProgressBar progressBar;
    public final ImageView rightIcon;
    public final TextView subtitle;
    public final TextView title;
    /**
     * In PremiumBuyRentBindingImpl, setPresenter, setState, setViewModel and setPresenterFragment
     * write mOfferPresenter, mOfferState, mViewModel and mPresenterFragment respectively.
     */
    protected OfferPresenter mOfferPresenter;
    protected User mOfferState;
    protected PremiumPurchaseManager mPresenterFragment;
    protected CloudConfig mViewModel;

    /**
     * The parameter order differs from the field order: title, progressBar, subtitle, leftIcon,
     * rightIcon, actionButton, container, includedPrompt. Callers must pass views in this order.
     */
    protected PremiumBuyRentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ProgressBar progressBar, TextView subtitle, ImageView leftIcon, ImageView rightIcon, Button actionButton, ConstraintLayout container, OfferCardBinding includedPrompt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionButton = actionButton;
        this.container = container;
        this.includedPrompt = includedPrompt;
    }

    public abstract void setViewModel(CloudConfig viewModel);
    public abstract void setPresenter(OfferPresenter presenter);
    public abstract void setState(User State);

    public abstract void setPresenterFragment(PremiumPurchaseManager presenterFragment);
}
