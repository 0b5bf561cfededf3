/*
 * Writes the three package-private fields of ActionActivity from the same package.
 * setNotificationTracker fills notificationAnalytics, and setNotificationScheduler fills
 * notificationFactory. All three must be set before ActionActivity.onCreate reads them after
 * injection.
 */
package org.fenrevio.common.components.notification;

import org.fenrevio.common.components.AboutScreenHelper;

/**
 * Static setters that write ActionActivity's fields.
 */
public final class ActionActivityInjector {
    public static void setNavigator(ActionActivity activity, AboutScreenHelper navigator) {
        activity.navigator = navigator;
    }

    public static void setNotificationTracker(ActionActivity activity, NotificationAnalytics notificationAnalytics) {
        activity.notificationAnalytics = notificationAnalytics;
    }

    public static void setNotificationScheduler(ActionActivity activity, NotificationFactory notificationFactory) {
        activity.notificationFactory = notificationFactory;
    }
}
