/*
 * Lets listeners of a promo dialog override only the outcomes they handle; every default method
 * ignores its dialog.
 */
package org.fenrevio.common.components;

import org.fenrevio.common.components.drone.PromoDialogFragment;

/**
 * Hears what the user did with a promo dialog. Each outcome is optional.
 */
public interface PromoTracker {
    default void onAdjourned(PromoDialogFragment promo) {
    }

    default void onConfirmed(PromoDialogFragment promo) {
    }

    default void onDismissed(PromoDialogFragment promo) {
    }

    default void onProhibited(PromoDialogFragment promo) {
    }
}
