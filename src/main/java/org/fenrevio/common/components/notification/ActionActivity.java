/*
 * Trampoline activity for notification taps. It reads the id, route and JSON extras that
 * NotificationFactory.tapIntent put in. It then asks the same factory to pick the target screen
 * and fill its extras.
 */
package org.fenrevio.common.components.notification;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import dagger.android.AndroidInjection;

import org.fenrevio.common.components.AboutScreenHelper;

/**
 * Where every notification tap lands: records it, clears the notification and opens the screen
 * of its route (the default screen for the "action" route itself), then closes.
 */
public class ActionActivity extends Activity {
    AboutScreenHelper navigator;
    NotificationAnalytics notificationAnalytics;
    NotificationFactory notificationFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before the injected fields are read below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        String notificationId = getIntent().getStringExtra(NotificationFactory.EXTRA_ID);
        String route = getIntent().getStringExtra(NotificationFactory.EXTRA_ROUTE);
        String json = getIntent().getStringExtra(NotificationFactory.EXTRA_DATA);
        notificationAnalytics.logOpened(notificationId);
        // The tag and id match those NotificationSender passed to notify, so this removes exactly
        // the tapped notification.
        NotificationManagerCompat.from(this).cancel(notificationId, NotificationSender.NOTIFICATION_ID);
        Class<? extends Activity> target = notificationFactory.activityFor(route);
        // A route mapped to this activity or a subclass would open it again, so such a route is
        // sent to the default screen instead.
        if (ActionActivity.class.isAssignableFrom(target)) {
            target = notificationFactory.defaultActivity();
        }
        navigator.openActivityWithBundle(target, notificationFactory.bundleFor(route, json));
        // Finishing right away keeps this screen off the back stack.
        finish();
    }
}
