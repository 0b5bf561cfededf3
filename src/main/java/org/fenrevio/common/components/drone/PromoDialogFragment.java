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

import k.a.a.b.i_2;
import k.a.a.b.l_2;

import org.fenrevio.common.components.ColorRes;
import org.fenrevio.common.components.PromoTracker;
import org.fenrevio.common.components.PromoTrackers;
import org.fenrevio.common.components.Themes;

/**
 * Base for promo dialogs. Each user action reports to the promo tracker, then calls l_2.a(this).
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
        l_2.a(this);
    }

    public void onConfirm() {
        this.promoTracker.onConfirmed(this);
        l_2.a(this);
    }

    /**
     * Reports only to the tracker; l_2.a is not called here.
     */
    public void onDismiss(DialogInterface dialogInterface) {
        this.promoTracker.onDismissed(this);
    }

    public void onProhibit() {
        this.promoTracker.onProhibited(this);
        l_2.a(this);
    }

    public void Z(Context context) {
        // Injection runs before super.Z.
        AndroidSupportInjection.inject(this);
        super.Z(context);
    }

    /**
     * Subclasses log their Shown event before this runs.
     */
    public Dialog v1(Bundle bundle) {
        AlertDialog createDialog = createDialog();
        styleButtons(createDialog);
        setBackKeyListener(createDialog);
        return createDialog;
    }

    public void setPromoTracker(PromoTracker promoTracker) {
        // Null falls back to the default tracker, so this setter never leaves the field null.
        if (promoTracker == null) {
            promoTracker = PromoTrackers.getDefault();
        }
        this.promoTracker = promoTracker;
    }

    protected AlertDialog.Builder createBuilder() {
        // Dialogs built here use the Themes.promoDialog theme. PremiumOfferDialog builds its own
        // dialog and does not get this theme.
        return new AlertDialog.Builder(new ContextThemeWrapper(n(), Themes.promoDialog));
    }

    // Tints the negative (-2) and neutral (-3) buttons once the dialog is shown.
    protected void styleButtons(final AlertDialog dialog) {
        // This replaces any show listener set while the dialog was being built.
        dialog.setOnShowListener(new OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {
                int color = ColorRes.promoButtonText;
                i_2.a(dialog, -2, color);
                i_2.a(dialog, -3, color);
            }
        });
    }

    private void setBackKeyListener(AlertDialog dialog) {
        dialog.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return PromoDialogFragment.this.handleBackKey(dialogInterface, i, keyEvent);
            }
        });
    }

    // Releasing the back key adjourns the promo.
    private boolean handleBackKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if ((i == 4) && keyEvent.getAction() == 1) {
            onAdjourn();
        }
        // Returning true consumes every key, the back press included, so the dialog's own key
        // handling never runs.
        return true;
    }
}
