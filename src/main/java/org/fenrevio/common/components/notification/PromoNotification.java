/*
 * Turns a push payload map into an Android notification and, when the payload carries one, an
 * offer. isValid and getOffer read the payload on their own; build assembles the notification from
 * the title, message, subtitle and priority, adds an image only if setImage was called before it,
 * and asks the notification factory for the tap intents of the body and of an optional button.
 * Malformed offer or button data is reported as non-fatal and dropped, so the rest still shows.
 */
package org.fenrevio.common.components.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Map;

import org.fenrevio.common.components.ErrorReporter;
import org.fenrevio.common.components.R;
import org.fenrevio.common.components.cloud.PromoCatalog;
import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.offer.Offer;

/**
 * A notification described by a payload: "id", "title", "message", optional "subtitle",
 * "priority" ("high"), "activity" (the route a tap opens), "action_1" (a JSON button
 * {"id", "activity", "name"}), and, for an offer, "offer_discount" with
 * "offer_expiry_epoch_millis".
 */
public class PromoNotification<PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType, C>> {
    private final Context context;
    private final Map<String, String> payload;
    private final NotificationFactory notificationFactory;
    private final Clock clock;
    /**
     * Null until setImage is called; build adds the large icon and big picture only when it is
     * set, so setImage has to come before build.
     */
    @Nullable
    private Bitmap image;

    public PromoNotification(Context context, Map<String, String> payload, NotificationFactory notificationFactory,
                             Clock clock) {
        this.context = context;
        this.payload = payload;
        this.notificationFactory = notificationFactory;
        this.clock = clock;
    }

    /**
     * A server message, which comes with the app's remote config.
     */
    public PromoNotification(Context context, Map<String, String> payload, NotificationFactory notificationFactory,
                             Clock clock, C config) {
        this(context, payload, notificationFactory, clock);
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getId() {
        return payload.get("id");
    }

    /**
     * Only a payload with an id, a title and a message makes a notification.
     */
    public boolean isValid() {
        return payload.get("id") != null && payload.get("title") != null && payload.get("message") != null;
    }

    /**
     * The offer the payload carries, or null when it names none or a broken one.
     */
    @Nullable
    public Offer getOffer() {
        String discount = payload.get("offer_discount");
        String expiry = payload.get("offer_expiry_epoch_millis");
        // Both keys must be present; a payload with only one of them carries no offer and nothing
        // is reported.
        if (discount == null || expiry == null) {
            return null;
        }
        try {
            int percent = Integer.parseInt(discount);
            // A number that parses but is off the offer grid, such as "25", gives null here
            // without a report; Offer.isValid is checked first, so the Offer constructor's
            // exception is never reached.
            return Offer.isValid(percent) ? new Offer(percent, new Date(Long.parseLong(expiry))) : null;
        } catch (NumberFormatException e) {
            ErrorReporter.reportNonFatal(e, "Bad offer in notification " + getId());
            return null;
        }
    }

    public Notification build(String channelId) {
        String id = getId();
        // The route is also a key into the payload: with "activity" = "article" and "article" =
        // "42", the tap intent is given "42".
        String route = payload.get("activity");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(payload.get("title"))
                .setContentText(payload.get("message"))
                .setSubText(payload.get("subtitle"))
                .setWhen(clock.now().getTime())
                .setAutoCancel(true)
                .setPriority("high".equals(payload.get("priority"))
                        ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(notificationFactory.tapIntent(context, id, route, payload.get(route), 0));
        if (image != null) {
            builder.setLargeIcon(image)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        }
        String action = payload.get("action_1");
        if (action != null) {
            try {
                JSONObject button = new JSONObject(action);
                // A button without its own "activity" opens the notification's route.
                String actionRoute = button.optString("activity", route);
                // getString throws when "name" is missing; the catch below then drops only the
                // button, and the notification is still built.
                builder.addAction(0, button.getString("name"),
                        notificationFactory.tapIntent(context, id, actionRoute, payload.get(actionRoute), 1));
            } catch (JSONException e) {
                ErrorReporter.reportNonFatal(e, "Bad action in notification " + id);
            }
        }
        return builder.build();
    }
}
