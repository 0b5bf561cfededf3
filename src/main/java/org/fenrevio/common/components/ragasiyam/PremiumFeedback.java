/*
 * Tracks the one resumed activity among the lifecycles it observes and uses it as the host for
 * dialogs and pages. After a failed purchase it offers to learn more or to write an email; after a
 * cancel, only to learn more. Each prompt and each choice is logged to billing analytics, and
 * every entry point does nothing while no activity is resumed.
 */
package org.fenrevio.common.components.ragasiyam;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import org.fenrevio.common.components.AboutScreenHelper;
import org.fenrevio.common.components.R;
import org.fenrevio.common.components.pitch.PitchMode;

/**
 * Help after a purchase fails or is cancelled, and the premium help page. It follows the resumed
 * activity of each lifecycle it observes; with none resumed it shows nothing.
 */
public class PremiumFeedback implements LifecycleObserver {
    private final AboutScreenHelper uiLauncher;
    private final BillingAnalytics analytics;
    private Activity activity;

    public PremiumFeedback(AboutScreenHelper uiLauncher, BillingAnalytics analytics) {
        this.uiLauncher = uiLauncher;
        this.analytics = analytics;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner) {
        // Owners that are not activities, such as fragments, are ignored.
        if (owner instanceof Activity) activity = (Activity) owner;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner) {
        // Only the tracked activity clears the field, so a pause arriving from another owner after
        // a newer activity resumed leaves the newer one in place.
        if (owner == activity) activity = null;
    }

    /**
     * Opens the page whose URL is the given string resource.
     */
    public void launch(int urlRes) {
        if (activity != null) uiLauncher.openResourceUrl(urlRes, activity);
    }

    public void onPurchaseFailed(PitchMode mode) {
        // Copied to a final local so the dialog and its email button keep this activity even after
        // a pause clears the field.
        final Activity current = activity;
        if (current == null) return;
        analytics.logEvent(BillingAnalytics.EventName.SuggestedToKnowAboutPaymentMethods);
        new AlertDialog.Builder(current)
                .setTitle(R.string.purchaseFailedTitle)
                .setMessage(R.string.purchaseFailedMessage)
                .setPositiveButton(R.string.purchaseLearnMore, (dialog, which) -> {
                    analytics.logEvent(BillingAnalytics.EventName.LearntMoreAfterPurchaseFailure);
                    // launch reads the field at click time, so the page opens only if an activity
                    // is still resumed then.
                    launch(mode.getPageUrlRes());
                })
                .setNeutralButton(R.string.purchaseEmailUs, (dialog, which) -> {
                    analytics.logEvent(BillingAnalytics.EventName.EmailedAfterPurchaseFailure);
                    // The failure title's text is passed along to the feedback email.
                    uiLauncher.sendFeedbackEmail(current.getString(R.string.purchaseFailedTitle));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void onPurchaseCanceled(PitchMode mode) {
        if (activity == null) return;
        analytics.logEvent(BillingAnalytics.EventName.SuggestedToKnowAboutPurchases);
        // Unlike onPurchaseFailed, this builds on the field itself; the learn-more button still
        // goes through launch.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.purchaseCanceledMessage)
                .setPositiveButton(R.string.purchaseLearnMore, (dialog, which) -> {
                    analytics.logEvent(BillingAnalytics.EventName.LearntMoreAfterPurchaseCancel);
                    launch(mode.getPageUrlRes());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
