package org.fenrevio.common.components.drone;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.DialogInterface.OnShowListener;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import dagger.android.support.AndroidSupportInjection;

import kit.app.dialog.util.AlertDialogs;
import kit.app.dialog.util.DialogFragments;

import org.fenrevio.common.components.R;
import org.fenrevio.common.components.PromoTracker;
import org.fenrevio.common.components.PromoTrackers;

/**
 * Base for promo dialogs. Each user action reports to the promo tracker, then dismisses it.
 */
public abstract class PromoDialogFragment extends DialogFragment {
    protected PromoTracker promoTracker = PromoTrackers.getDefault();

    protected abstract AlertDialog createDialog();

    /**
     * Subclasses log analytics first and call super last, so the tracker sees the action after it
     * is logged.
     */
    public void onAdjourn() {
        this.promoTracker.onAdjourned(this);
        DialogFragments.dismiss(this);
    }

    public void onConfirm() {
        this.promoTracker.onConfirmed(this);
        DialogFragments.dismiss(this);
    }

    /**
     * Reports to the tracker; a dialog closed any other way (e.g. a touch outside) also leaves the
     * fragment manager here.
     */
    public void onDismiss(DialogInterface dialogInterface) {
        this.promoTracker.onDismissed(this);
        super.onDismiss(dialogInterface);
    }

    public void onProhibit() {
        this.promoTracker.onProhibited(this);
        DialogFragments.dismiss(this);
    }

    public void onAttach(Context context) {
        // Injection runs before super.onAttach.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Subclasses log their Shown event before this runs.
     */
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog dialog = createDialog();
        styleButtons(dialog);
        setBackKeyListener(dialog);
        return dialog;
    }

    public void setPromoTracker(PromoTracker promoTracker) {
        // Null falls back to the default tracker, so this setter never leaves the field null.
        if (promoTracker == null) {
            promoTracker = PromoTrackers.getDefault();
        }
        this.promoTracker = promoTracker;
    }

    protected AlertDialog.Builder createBuilder() {
        // Dialogs built here use the R.style.PromoDialog theme. PremiumOfferDialog builds its own
        // dialog and does not get this theme.
        return new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.PromoDialog));
    }

    // Tints the negative and neutral buttons once the dialog is shown.
    protected void styleButtons(final AlertDialog dialog) {
        // This replaces any show listener set while the dialog was being built.
        dialog.setOnShowListener(new OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {
                int color = R.color.promoButtonText;
                AlertDialogs.styleButton(dialog, DialogInterface.BUTTON_NEGATIVE, color);
                AlertDialogs.styleButton(dialog, DialogInterface.BUTTON_NEUTRAL, color);
            }
        });
    }

    private void setBackKeyListener(AlertDialog dialog) {
        dialog.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                return PromoDialogFragment.this.handleBackKey(dialogInterface, keyCode, keyEvent);
            }
        });
    }

    // Releasing the back key adjourns the promo.
    private boolean handleBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            onAdjourn();
        }
        // Only the back key is consumed, so the dialog's own back handling never runs; other keys
        // reach the dialog's buttons.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
