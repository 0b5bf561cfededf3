/*
 * Declares the About screen's typed view references and its four bindable variables, with abstract
 * setters that a concrete binding implements. The constructor gets every view the subclass pulled
 * from the layout and keeps seventeen of them in public final fields, so callers can reach those
 * views directly. The variables stay protected; the subclass writes them in its setters and reads
 * them when it binds views or handles clicks.
 */
package org.fenrevio.common.components.binding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.fenrevio.common.components.AboutScreenHelper;
import org.fenrevio.common.components.about.AboutViewModel;
import org.fenrevio.common.components.pitch.AppInfo;

public abstract class AboutActivityBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor, and never changes afterward.
     */
    public final MaterialButton actionButton;
    public final ImageView emailIcon;
    /**
     * The activity, navigator, pitchState and viewModel fields start unset and are filled through
     * the subclass setters, not the constructor.
     */
    protected Activity activity;
    public final ImageView licenseIcon;
    public final TextView licenseLabel;
    protected AboutScreenHelper navigator;
    public final ImageView privacyIcon;
    public final TextView privacyLabel;
    protected AppInfo pitchState;
    public final ImageView rateIcon;
    public final TextView rateLabel;
    public final ImageView shareIcon;
    public final TextView shareLabel;
    public final TextView summaryLabel;
    public final ImageView twitterIcon;
    public final Toolbar toolbar;
    protected AboutViewModel viewModel;
    public final TextView versionLabel;
    public final ImageView versionIcon;
    public final ImageView websiteIcon;
    public final TextView websiteLabel;

    /**
     * In the concrete binding, each setter stores its value, sets a dirty bit and requests a
     * rebind.
     */
    public abstract void setAboutViewModel(AboutViewModel viewModel);

    public abstract void setActivity(Activity activity);

    public abstract void setNavigator(AboutScreenHelper navigator);

    public abstract void setPitchState(AppInfo pitchState);

    /**
     * Logo, guidelines, share image and text, title and subtitle are accepted but not stored, so
     * the layout cannot reach them through this class. Many parameters share a type, so the order
     * must match the subclass call exactly. A swap compiles and only shows up at runtime.
     */
    protected AboutActivityBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoView, Toolbar toolbar, MaterialButton actionButton, ImageView shareIcon, ImageView privacyIcon, TextView shareLabel, ImageView rateIcon, Guideline firstGuideline, Guideline secondGuideline, Guideline thirdGuideline, ImageView shareImage, TextView shareText, TextView titleView, TextView subtitleView, TextView rateLabel, TextView licenseLabel, ImageView licenseIcon, TextView privacyLabel, TextView versionLabel, ImageView websiteIcon, TextView websiteLabel, ImageView emailIcon, ImageView twitterIcon, TextView summaryLabel, ImageView versionIcon) {
        // The local field count goes to ViewDataBinding unchanged; the concrete binding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.shareIcon = shareIcon;
        this.privacyIcon = privacyIcon;
        this.shareLabel = shareLabel;
        this.rateIcon = rateIcon;
        this.rateLabel = rateLabel;
        this.licenseLabel = licenseLabel;
        this.licenseIcon = licenseIcon;
        this.privacyLabel = privacyLabel;
        this.versionLabel = versionLabel;
        this.websiteIcon = websiteIcon;
        this.websiteLabel = websiteLabel;
        this.emailIcon = emailIcon;
        this.twitterIcon = twitterIcon;
        this.summaryLabel = summaryLabel;
        this.versionIcon = versionIcon;
    }
}
