/*
 * Subclasses supply the mapping from route to screen and the ActionActivity subclass to use. This
 * base builds the tap PendingIntents, which carry id, route and JSON under the EXTRA_ keys that
 * ActionActivity reads back. It also builds the extras for the premium route.
 */
package org.fenrevio.common.components.notification;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Maps a notification's route ("activity" in its payload) to the screen a tap opens, and builds
 * the tap intents, which all go through the app's ActionActivity.
 */
public abstract class NotificationFactory {
    /**
     * These keys are shared with ActionActivity.onCreate, so both sides must use the same strings.
     */
    static final String EXTRA_ID = "notification_id";
    static final String EXTRA_ROUTE = "notification_route";
    static final String EXTRA_DATA = "notification_data";

    public abstract Class<? extends ActionActivity> actionClass();

    public abstract Class<? extends Activity> activityFor(@Nullable String name);

    public abstract Class<? extends Activity> defaultActivity();

    public abstract Class<? extends Activity> premiumActivity();

    /**
     * The extras of the screen for route name; json is the route's data from the payload. The
     * premium route asks its screen for the premium sheet, and no promo.
     */
    public Bundle bundleFor(@Nullable String name, @Nullable String json) {
        Bundle bundle = new Bundle();
        // Any other route, null included, gets an empty bundle.
        if ("premium".equals(name)) {
            bundle.putBoolean("allow_promo", false);
            bundle.putBoolean("show_premium_dialog", true);
        }
        return bundle;
    }

    /**
     * A tap on notification notificationId that opens route; requestCode keeps the intents of
     * one notification's body and buttons apart.
     */
    public PendingIntent tapIntent(Context context, String notificationId, @Nullable String route,
                                   @Nullable String json, int requestCode) {
        Intent intent = new Intent(context, actionClass());
        intent.putExtra(EXTRA_ID, notificationId);
        intent.putExtra(EXTRA_ROUTE, route);
        intent.putExtra(EXTRA_DATA, json);
        // Lets the activity start from a context that is not an activity, such as a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Example: id "sale" with requestCode 2 hashes "sale2". FLAG_UPDATE_CURRENT then replaces
        // the extras of an earlier intent with that code, and FLAG_IMMUTABLE stops other code from
        // changing them.
        return PendingIntent.getActivity(context, (notificationId + requestCode).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
