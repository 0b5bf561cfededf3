/*
 * A promo dialog that asks the user to rate the app. Tapping any of the four star views or
 * pressing Rate App confirms, which logs RatingPromptClicked, opens the store through
 * navigator.openStoreForMenu, and then lets PromoDialogFragment report and dismiss. Cancel
 * adjourns and Never prohibits, and each logs its event first. Unlike BrandPromptDialog, the
 * events are fixed and do not depend on a pitch.
 */
package org.fenrevio.common.components.drone;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.fenrevio.common.components.AboutScreenHelper;
import org.fenrevio.common.components.Analytics;
import org.fenrevio.common.components.R;

public class RatingPromptDialog extends PromoDialogFragment {
    /**
     * Both fields are set through RatingPromptInjector and must be set before onCreateDialog or any action
     * runs.
     */
    AboutScreenHelper navigator;
    PromoAnalytics promoAnalytics;

    private void onRatePositive(DialogInterface dialog, int which) {
        onConfirm();
    }

    protected AlertDialog createDialog() {
        // The view is inflated without a parent because the AlertDialog supplies the container.
        View content = getActivity().getLayoutInflater().inflate(R.layout.rating_prompt, null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public final void onClick(View view) {
                onRateClicked(view);
            }
        };
        // All four stars share one listener, so the star that was tapped is not passed on; each
        // tap confirms in the same way.
        content.findViewById(R.id.ratingStar1).setOnClickListener(onClickListener);
        content.findViewById(R.id.ratingStar4).setOnClickListener(onClickListener);
        content.findViewById(R.id.ratingStar2).setOnClickListener(onClickListener);
        content.findViewById(R.id.ratingStar3).setOnClickListener(onClickListener);
        // createBuilder supplies the PromoDialog theme.
        AlertDialog.Builder builder = createBuilder();
        builder.setView(content);
        builder.setPositiveButton("Rate App", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                onRatePositive(dialog, which);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                onCancelClicked(dialog, which);
            }
        });
        builder.setNeutralButton("Never", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                onNeverClicked(dialog, which);
            }
        });
        return builder.create();
    }

    /**
     * Logs first, then opens the store, then the base class reports and dismisses; if either
     * earlier call throws, the dialog stays open.
     */
    public void onConfirm() {
        this.promoAnalytics.logEvent(PromoAnalytics.PromoEvent.RatingPromptClicked);
        this.navigator.openStoreForMenu(Analytics.AnalyticsSource.Promo);
        super.onConfirm();
    }

    /**
     * Reached from Cancel and from the back key handling in PromoDialogFragment.
     */
    public void onAdjourn() {
        this.promoAnalytics.logEvent(PromoAnalytics.PromoEvent.RatingPromptAdjourned);
        super.onAdjourn();
    }

    public void onProhibit() {
        this.promoAnalytics.logEvent(PromoAnalytics.PromoEvent.RatingPromptProhibited);
        super.onProhibit();
    }

    public Dialog onCreateDialog(Bundle bundle) {
        // Logged each time onCreateDialog runs, before the dialog is built.
        this.promoAnalytics.logEvent(PromoAnalytics.PromoEvent.RatingPromptShown);
        return super.onCreateDialog(bundle);
    }

    private void onRateClicked(View view) {
        onConfirm();
    }

    private void onNeverClicked(DialogInterface dialog, int which) {
        onProhibit();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        onAdjourn();
    }
}
