/*
 * Static setters that assign PremiumOfferDialog's package-private analytics and inventory fields;
 * both need to be called before the dialog is created or any button acts.
 */
package org.fenrevio.common.components.drone;

import org.fenrevio.common.components.billing.InappInventory;

public final class PremiumOfferInjector {
    public static void setPremiumOfferAnalytics(PremiumOfferDialog premiumOfferDialog, PremiumOfferAnalytics premiumOfferAnalytics) {
        premiumOfferDialog.premiumAnalytics = premiumOfferAnalytics;
    }

    public static void setInappInventory(PremiumOfferDialog premiumOfferDialog, InappInventory inappInventory) {
        premiumOfferDialog.inappInventory = inappInventory;
    }
}
