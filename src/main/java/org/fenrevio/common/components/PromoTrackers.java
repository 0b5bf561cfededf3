/*
 * Hands out one shared no-op PromoTracker built from the interface's default methods; getDefault
 * always returns that same instance.
 */
package org.fenrevio.common.components;

/**
 * Trackers for promo dialogs.
 */
public final class PromoTrackers {
    private static final PromoTracker NONE = new PromoTracker() {
    };

    private PromoTrackers() {
    }

    /**
     * The tracker of a dialog nobody tracks: it ignores every outcome.
     */
    public static PromoTracker getDefault() {
        return NONE;
    }
}
