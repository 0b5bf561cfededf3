/*
 * A promo dialog for a premium in-app offer. It binds the inventory's current OfferPresenter to
 * the premium_offer layout. Taps on the root, discount, old-price or price views, or on the
 * positive button, confirm; the negative button adjourns and the neutral button prohibits. Each
 * action logs a PremiumOfferAnalytics event, then lets PromoDialogFragment report and dismiss, and
 * confirming also calls the subclass's onOfferAccepted. createOfferCondition gives a condition for
 * PromoManager.addWithCondition that allows the offer only while the user is not premium and a
 * current presenter is active.
 */
package org.fenrevio.common.components.drone;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.concurrent.Callable;

import org.fenrevio.common.components.R;
import org.fenrevio.common.components.billing.InappInventory;
import org.fenrevio.common.components.binding.OfferPriceBinding;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.offer.OfferPresenter;

public abstract class PremiumOfferDialog extends PromoDialogFragment {
    /**
     * Both fields are set through PremiumOfferInjector and must be set before onCreateDialog,
     * which logs through premiumAnalytics first.
     */
    InappInventory inappInventory;
    PremiumOfferAnalytics premiumAnalytics;

    private void onCancelClicked(DialogInterface dialog, int which) {
        onAdjourn();
    }

    protected abstract void onOfferAccepted();

    protected AlertDialog createDialog() {
        Activity activity = getActivity();
        OfferPriceBinding offerPriceBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.premium_offer, null, false);
        // One listener is shared by four views, so a tap on any part of the price block confirms.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public final void onClick(View view) {
                onOfferClicked(view);
            }
        };
        offerPriceBinding.root.setOnClickListener(onClickListener);
        offerPriceBinding.discountView.setOnClickListener(onClickListener);
        offerPriceBinding.oldPriceView.setOnClickListener(onClickListener);
        offerPriceBinding.priceView.setOnClickListener(onClickListener);
        // May be null. The binding then takes null, and the accept button falls back to
        // R.string.offerAccept.
        OfferPresenter currentPresenter = this.inappInventory.getCurrentPresenter();
        offerPriceBinding.setPresenter(currentPresenter);
        // A plain builder from the activity, not createBuilder.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(offerPriceBinding.getRoot());
        builder.setPositiveButton(currentPresenter != null ? currentPresenter.getActionText() : activity.getString(R.string.offerAccept), new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                onOfferPositive(dialog, which);
            }
        });
        builder.setNegativeButton(R.string.offerCancel, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                onCancelClicked(dialog, which);
            }
        });
        builder.setNeutralButton(R.string.offerNever, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                onNeverClicked(dialog, which);
            }
        });
        return builder.create();
    }

    /**
     * The event is logged, then onOfferAccepted runs, then the base class dismisses; an exception
     * from onOfferAccepted leaves the dialog open.
     */
    public void onConfirm() {
        this.premiumAnalytics.logEvent(PremiumOfferAnalytics.PremiumEvent.PremiumOfferPromoClicked);
        onOfferAccepted();
        super.onConfirm();
    }

    public void onAdjourn() {
        this.premiumAnalytics.logEvent(PremiumOfferAnalytics.PremiumEvent.PremiumOfferPromoAdjourned);
        super.onAdjourn();
    }

    public void onProhibit() {
        this.premiumAnalytics.logEvent(PremiumOfferAnalytics.PremiumEvent.PremiumOfferPromoProhibited);
        super.onProhibit();
    }

    public Dialog onCreateDialog(Bundle bundle) {
        this.premiumAnalytics.logEvent(PremiumOfferAnalytics.PremiumEvent.PremiumOfferPromoShown);
        return super.onCreateDialog(bundle);
    }

    private void onOfferPositive(DialogInterface dialog, int which) {
        onConfirm();
    }

    private void onOfferClicked(View view) {
        onConfirm();
    }

    private void onNeverClicked(DialogInterface dialog, int which) {
        onProhibit();
    }

    /**
     * The inventory state is read each time call runs, not when the Callable is created. For
     * example, a premium user gives false, a non-premium user with no presenter gives false, and a
     * non-premium user with an active presenter gives true.
     */
    public static Callable<Boolean> createOfferCondition(final LocalStorage localStorage, final InappInventory inappInventory) {
        return new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Short-circuit order means isActive is reached only after the null check has
                // passed.
                if (localStorage.isPremium() || inappInventory.getCurrentPresenter() == null || !inappInventory.getCurrentPresenter().isActive()) {
                    return false;
                }
                return true;
            }
        };
    }
}
