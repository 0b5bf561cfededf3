/*
 * Posts PromoNotifications. send() first hands any offer the notification carries to the
 * OfferManager. It then drops an invalid notification with an "ignored" event; otherwise it
 * creates the channel and posts the built notification under its id's tag with NOTIFICATION_ID,
 * logging it as shown. The two-argument constructor leaves offerManager null, so its notifications
 * never apply offers.
 */
package org.fenrevio.common.components.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationManagerCompat;

import org.fenrevio.common.components.R;
import org.fenrevio.common.components.cloud.PromoCatalog;
import org.fenrevio.common.components.offer.Offer;
import org.fenrevio.common.components.offer.OfferManager;

/**
 * Posts notifications on their channel, creating the channel first. A sender given the
 * OfferManager also applies the offer a notification carries.
 */
public class NotificationSender<PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType, C>,
        N extends PromoNotification<PromoType, C>> {
    /**
     * All notifications of one payload id share this id, so a newer one replaces an older one.
     */
    static final int NOTIFICATION_ID = 1;
    /**
     * The channel used by the short send overload, together with the name from
     * R.string.notifications_channel_name.
     */
    static final String DEFAULT_CHANNEL = "org.fenrevio.common.channel_notifications";

    private final Context context;
    private final NotificationAnalytics analytics;
    @Nullable
    private final OfferManager<PromoType, C> offerManager;

    public NotificationSender(Context context, NotificationAnalytics analytics) {
        this(context, analytics, null);
    }

    public NotificationSender(Context context, NotificationAnalytics analytics,
                              @Nullable OfferManager<PromoType, C> offerManager) {
        this.context = context;
        this.analytics = analytics;
        this.offerManager = offerManager;
    }

    public void send(N notification) {
        send(notification, DEFAULT_CHANNEL, R.string.notifications_channel_name);
    }

    /**
     * An invalid notification is not posted; its offer, if any, still applies.
     */
    public void send(N notification, String channelId, @StringRes int channelName) {
        Offer offer = notification.getOffer();
        // Without an OfferManager, the offer is skipped without notice.
        if (offerManager != null && offer != null) {
            offerManager.applyOffer(offer);
        }
        if (!notification.isValid()) {
            analytics.logIgnored(notification.getId());
            return;
        }
        // Channels exist only from API 26 (O) on; creating an existing channel again keeps the
        // user's settings for it, so this can run on every send.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(channelId, context.getString(channelName),
                            NotificationManager.IMPORTANCE_HIGH));
        }
        // This is the same tag and id that ActionActivity cancels with; notifications with
        // different ids have different tags and appear side by side.
        NotificationManagerCompat.from(context).notify(notification.getId(), NOTIFICATION_ID,
                notification.build(channelId));
        analytics.logShown(notification.getId());
    }
}
