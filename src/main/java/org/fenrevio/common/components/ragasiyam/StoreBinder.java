/*
 * Static setters that give a PromoDialogFragment its local storage, purchase manager, billing
 * helper and user, assigning each one to a single field; each field stays null until its setter
 * runs.
 */
package org.fenrevio.common.components.ragasiyam;

import org.fenrevio.common.components.cloud.PromoCatalog;
import org.fenrevio.common.components.device.BillingHelper;
import org.fenrevio.common.components.localstorage.LocalStorage;

public final class StoreBinder {
    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>> void bindStore(PromoDialogFragment<PromoType,C> dialog, LocalStorage journal) {
        dialog.appInstanceJournal = journal;
    }

    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>> void bindPurchaseFlow(PromoDialogFragment<PromoType,C> dialog, PremiumPurchaseManager<PromoType,C> manager) {
        dialog.billingVM = manager;
    }

    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>> void bindKeyProvider(PromoDialogFragment<PromoType,C> dialog, BillingHelper helper) {
        // The BillingHelper is stored in the systemService field.
        dialog.systemService = helper;
    }

    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>> void bindPremiumState(PromoDialogFragment<PromoType,C> dialog, User user) {
        dialog.user = user;
    }
}
