/*
 * Sends the three notification events through AnalyticsBase.logEvent. Each event carries one "Id"
 * parameter holding the notification id.
 */
package org.fenrevio.common.components.notification;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.common.components.AnalyticsBase;

/**
 * Events of the app's notifications, each with the notification's id.
 */
public class NotificationAnalytics extends AnalyticsBase {
    public NotificationAnalytics(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }

    private void log(String event, String notificationId) {
        Bundle params = new Bundle();
        // String.valueOf turns a null id into the text "null", so the event is still logged.
        params.putString("Id", String.valueOf(notificationId));
        logEvent(event, params);
    }

    public void logShown(String notificationId) {
        log("NotificationShown", notificationId);
    }

    public void logOpened(String notificationId) {
        log("NotificationOpened", notificationId);
    }

    public void logIgnored(String notificationId) {
        log("NotificationIgnored", notificationId);
    }
}
