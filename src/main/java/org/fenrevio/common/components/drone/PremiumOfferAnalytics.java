/*
 * Logs the four premium-offer promo events under their enum names through AnalyticsBase, each with
 * a bundle that maps the parameter "Source" to "Promo".
 */
package org.fenrevio.common.components.drone;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.common.components.AnalyticsBase;

public class PremiumOfferAnalytics extends AnalyticsBase {

    private enum Medium {
        Promo
    }

    private enum ParamKey {
        Source
    }

    /**
     * Package-private, so only this package can pass these events; the constant names are the
     * logged event names.
     */
    enum PremiumEvent {
        PremiumOfferPromoShown,
        PremiumOfferPromoClicked,
        PremiumOfferPromoAdjourned,
        PremiumOfferPromoProhibited
    }

    public PremiumOfferAnalytics(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }

    public void logEvent(PremiumEvent premiumEvent) {
        Bundle bundle = new Bundle();
        // A new bundle is built on each call, so no parameters carry over from one event to the
        // next.
        bundle.putString(ParamKey.Source.name(), Medium.Promo.name());
        logEvent(premiumEvent.name(), bundle);
    }
}
