/*
 * Static setters that assign RatingPromptDialog's package-private analytics and navigator fields;
 * both need to be called before the dialog is created or any button acts.
 */
package org.fenrevio.common.components.drone;

import org.fenrevio.common.components.AboutScreenHelper;

public final class RatingPromptInjector {
    public static void setPromoAnalytics(RatingPromptDialog ratingPromptDialog, PromoAnalytics promoAnalytics) {
        ratingPromptDialog.promoAnalytics = promoAnalytics;
    }

    public static void setNavigator(RatingPromptDialog ratingPromptDialog, AboutScreenHelper aboutScreenHelper) {
        ratingPromptDialog.navigator = aboutScreenHelper;
    }
}
