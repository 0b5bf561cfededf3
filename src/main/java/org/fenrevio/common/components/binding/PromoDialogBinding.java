/*
 * Abstract base for a promo dialog layout with two buttons, a confetti view and three text views,
 * plus an Activity, an AboutScreenHelper listener and a Boolean showPromo for the subclass to
 * bind. The constructor is handed ten views but stores only six. The two guidelines, the subtitle
 * text and the coffee image are passed in and not kept.
 */
package org.fenrevio.common.components.binding;

import android.app.Activity;
import android.view.View;

import org.fenrevio.common.components.AboutScreenHelper;

public abstract class PromoDialogBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final android.widget.Button secondaryButton;
    public final nl.dionsegijn.konfetti.KonfettiView confettiView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView bodyView;
    public final android.widget.TextView footerView;
    protected Activity activity;
    protected AboutScreenHelper listener;
    /**
     * Nullable; the subclass treats null the same as false.
     */
    protected Boolean showPromo;

    protected PromoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline endGuideline, androidx.constraintlayout.widget.Guideline startGuideline, com.google.android.material.button.MaterialButton primaryButton, android.widget.Button secondaryButton, nl.dionsegijn.konfetti.KonfettiView confettiView, android.widget.TextView titleView, android.widget.TextView subTitleScreenView, android.widget.TextView bodyView, android.widget.TextView footerView, android.widget.ImageView coffeeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.confettiView = confettiView;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }

    public abstract void setActivity(Activity activity);

    public abstract void setShowPromo(Boolean showPromo);

    public abstract void setListener(AboutScreenHelper listener);
}
