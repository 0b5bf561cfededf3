/*
 * A promo dialog that advertises the app chosen by getPitch: it shows that pitch's promo image and
 * offers Get App, Cancel and Never. Tapping the image or pressing Get App confirms, which logs a
 * click, opens the pitch's store link through navigator, and then lets PromoDialogFragment report
 * the action and dismiss the dialog. Cancel adjourns and Never prohibits, and each of these logs
 * its event before the base class runs. onCreateDialog logs "shown" first, so both injected fields
 * must be set before the dialog is created.
 */
package org.fenrevio.common.components.drone;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import org.fenrevio.common.components.AboutScreenHelper;
import org.fenrevio.common.components.Analytics;
import org.fenrevio.common.components.R;
import org.fenrevio.common.components.binding.ImageBindingAdapters;
import org.fenrevio.common.components.pitch.PitchMode;

public abstract class BrandPromptDialog extends PromoDialogFragment {
    /**
     * Set through BrandPromptInjector; needed before onCreateDialog or any action runs.
     */
    AboutScreenHelper navigator;
    /**
     * Set by BrandPromptInjector; onCreateDialog is the first place that uses it.
     */
    PromoAnalytics promoAnalytics;

    private void onNeverClicked(DialogInterface dialog, int which) {
        onProhibit();
    }

    /**
     * Must return SHRUTI, SADHAKAM or SHRUTIBOX. PromoAnalytics throws for any other mode, already
     * in onCreateDialog, before the dialog exists.
     */
    protected abstract PitchMode getPitch();

    protected AlertDialog createDialog() {
        // The view is inflated without a parent because the AlertDialog supplies the container.
        View content = getActivity().getLayoutInflater().inflate(R.layout.app_promo, null);
        ImageView imageView = content.findViewById(R.id.promoImage);
        // The promo image is shown, and the promo description becomes its content description.
        ImageBindingAdapters.setImageResource(imageView, getPitch().getPromoImageRes());
        ImageBindingAdapters.setContentDescriptionFromResource(imageView, getPitch().getPromoDescriptionRes());
        // A tap on the image counts as a confirm, the same as the Get App button.
        imageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onGetAppClicked(view);
            }
        });
        // createBuilder supplies the PromoDialog theme that the base class provides.
        AlertDialog.Builder builder = createBuilder();
        builder.setView(content);
        builder.setPositiveButton("Get App", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                onGetAppPositive(dialog, which);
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
     * Logs first, then opens the store link, then the base class reports and dismisses; if either
     * earlier call throws, the dialog stays open.
     */
    public void onConfirm() {
        this.promoAnalytics.logClicked(getPitch());
        this.navigator.openStoreLink(getPitch(), Analytics.AnalyticsSource.Promo);
        super.onConfirm();
    }

    public void onAdjourn() {
        this.promoAnalytics.logAdjourned(getPitch());
        super.onAdjourn();
    }

    public void onProhibit() {
        this.promoAnalytics.logProhibited(getPitch());
        super.onProhibit();
    }

    /**
     * A pitch that PromoAnalytics does not map throws here, so the dialog is never built.
     */
    public Dialog onCreateDialog(Bundle bundle) {
        this.promoAnalytics.logShown(getPitch());
        return super.onCreateDialog(bundle);
    }

    private void onGetAppPositive(DialogInterface dialog, int which) {
        onConfirm();
    }

    private void onGetAppClicked(View view) {
        onConfirm();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        onAdjourn();
    }
}
