/*
 * Moves this install between two FCM topics according to the purchase manager. Here premium means
 * any subscription or the one-time product.
 */
package org.fenrevio.common.components.notification;

import androidx.annotation.Nullable;

import com.google.firebase.messaging.FirebaseMessaging;

import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;

/**
 * Keeps this install subscribed to the push topic of its plan, so that messages can be sent to
 * paying and to free users apart.
 */
public class NotificationHandler {
    static final String TOPIC_PREMIUM = "premium_users";
    static final String TOPIC_FREE = "free_users";

    private final FirebaseMessaging messaging;
    /**
     * The last topic this instance subscribed to; it is null until the first update, so the first
     * call always subscribes.
     */
    @Nullable
    private String topic;

    public NotificationHandler(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    /**
     * Called after each inventory load; changes the subscription only when the plan changed.
     */
    public void update(PremiumPurchaseManager<?, ?> purchaseManager) {
        boolean premium = purchaseManager.hasAnySubscription() || purchaseManager.isOnetimeProductPurchased();
        String newTopic = premium ? TOPIC_PREMIUM : TOPIC_FREE;
        if (newTopic.equals(topic)) {
            return;
        }
        messaging.subscribeToTopic(newTopic);
        // Example: going premium subscribes premium_users and unsubscribes free_users, so the old
        // plan's messages stop arriving.
        messaging.unsubscribeFromTopic(premium ? TOPIC_FREE : TOPIC_PREMIUM);
        topic = newTopic;
    }
}
