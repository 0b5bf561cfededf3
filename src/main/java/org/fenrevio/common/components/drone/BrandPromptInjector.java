/*
 * Static setters that assign BrandPromptDialog's package-private navigator and promoAnalytics
 * fields; both need to be called before the dialog is created or any button acts.
 */
package org.fenrevio.common.components.drone;

import org.fenrevio.common.components.AboutScreenHelper;

public final class BrandPromptInjector {
    public static void setPromoAnalytics(BrandPromptDialog brandPromptDialog, PromoAnalytics promoAnalytics) {
        brandPromptDialog.promoAnalytics = promoAnalytics;
    }

    public static void setNavigator(BrandPromptDialog brandPromptDialog, AboutScreenHelper aboutScreenHelper) {
        brandPromptDialog.navigator = aboutScreenHelper;
    }
}
