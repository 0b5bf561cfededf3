/*
 * Turns a PitchMode plus a user action (shown, adjourned, prohibited or clicked) into one
 * PromoEvent and logs that event's name through AnalyticsBase, with a "Source" parameter set to
 * "Promo". Only SHRUTI, SADHAKAM and SHRUTIBOX are mapped; any other mode throws
 * IllegalStateException before anything is logged. Rating-prompt events have no pitch, so callers
 * pass them straight to logEvent(PromoEvent).
 */
package org.fenrevio.common.components.drone;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.common.components.AnalyticsBase;
import org.fenrevio.common.components.pitch.PitchMode;

public class PromoAnalytics extends AnalyticsBase {

    public enum Medium {
        Promo
    }

    public enum ParamKey {
        Source
    }

    /**
     * Events are logged by their name(), so renaming a constant changes the event name that gets
     * logged.
     */
    public enum PromoEvent {
        RatingPromptShown,
        RatingPromptAdjourned,
        RatingPromptProhibited,
        RatingPromptClicked,
        ShrutiPromoShown,
        ShrutiPromoAdjourned,
        ShrutiPromoProhibited,
        ShrutiPromoClicked,
        SadhakamPromoShown,
        SadhakamPromoAdjourned,
        SadhakamPromoProhibited,
        SadhakamPromoClicked,
        ShrutiboxPromoShown,
        ShrutiboxPromoAdjourned,
        ShrutiboxPromoProhibited,
        ShrutiboxPromoClicked
    }

    public PromoAnalytics(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }

    public void logShown(PitchMode pitchMode) {
        PromoEvent promoEvent;
        // A null pitchMode throws NullPointerException at this switch.
        switch (pitchMode) {
            case SHRUTI:
                promoEvent = PromoEvent.ShrutiPromoShown;
                break;
            case SADHAKAM:
                promoEvent = PromoEvent.SadhakamPromoShown;
                break;
            case SHRUTIBOX:
                promoEvent = PromoEvent.ShrutiboxPromoShown;
                break;
            default:
                throw new IllegalStateException();
        }
        logEvent(promoEvent);
    }

    public void logAdjourned(PitchMode pitchMode) {
        PromoEvent promoEvent;
        // Uses the same pitch mapping as logShown, giving the Adjourned events.
        switch (pitchMode) {
            case SHRUTI:
                promoEvent = PromoEvent.ShrutiPromoAdjourned;
                break;
            case SADHAKAM:
                promoEvent = PromoEvent.SadhakamPromoAdjourned;
                break;
            case SHRUTIBOX:
                promoEvent = PromoEvent.ShrutiboxPromoAdjourned;
                break;
            default:
                throw new IllegalStateException();
        }
        logEvent(promoEvent);
    }

    public void logProhibited(PitchMode pitchMode) {
        PromoEvent promoEvent;
        // Uses the same pitch mapping, giving the Prohibited events.
        switch (pitchMode) {
            case SHRUTI:
                promoEvent = PromoEvent.ShrutiPromoProhibited;
                break;
            case SADHAKAM:
                promoEvent = PromoEvent.SadhakamPromoProhibited;
                break;
            case SHRUTIBOX:
                promoEvent = PromoEvent.ShrutiboxPromoProhibited;
                break;
            default:
                throw new IllegalStateException();
        }
        logEvent(promoEvent);
    }

    public void logClicked(PitchMode pitchMode) {
        PromoEvent promoEvent;
        // Uses the same pitch mapping, giving the Clicked events.
        switch (pitchMode) {
            case SHRUTI:
                promoEvent = PromoEvent.ShrutiPromoClicked;
                break;
            case SADHAKAM:
                promoEvent = PromoEvent.SadhakamPromoClicked;
                break;
            case SHRUTIBOX:
                promoEvent = PromoEvent.ShrutiboxPromoClicked;
                break;
            default:
                throw new IllegalStateException();
        }
        logEvent(promoEvent);
    }

    public void logEvent(PromoEvent promoEvent) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.Source.name(), Medium.Promo.name());
        // Delegates to the AnalyticsBase overload that takes a name and a bundle.
        logEvent(promoEvent.name(), bundle);
    }
}
