/*
 * A FirebaseMessagingService base in which subclasses turn a data map into a notification
 * (createMessageHandler) and supply the sender that posts it (createOfferJob). onMessageReceived
 * joins the two for each message that carries data.
 */
package org.fenrevio.common.components.notification;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import java.util.Map;

import org.fenrevio.common.components.cloud.PromoCatalog;

/**
 * Receives the app's push data messages. Each becomes a notification that the offer-aware sender
 * posts, applying the offer it carries.
 */
public abstract class NotificationService<PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType, C>,
        N extends PromoNotification<PromoType, C>, S extends NotificationSender<PromoType, C, N>>
        extends FirebaseMessagingService {
    NotificationAnalytics notificationAnalytics;

    public abstract N createMessageHandler(Map<String, String> dataMap);

    public abstract S createOfferJob();

    protected NotificationAnalytics analyticsLogger() {
        return notificationAnalytics;
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, ahead of any message handling.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    /**
     * Messages without data are not the app's and are left alone.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Map<String, String> data = message.getData();
        if (data.isEmpty()) {
            return;
        }
        // createOfferJob is called once per message, and the notification is built from the data
        // map alone.
        createOfferJob().send(createMessageHandler(data));
    }
}
