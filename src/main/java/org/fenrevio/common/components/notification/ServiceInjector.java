/*
 * Sets a NotificationService's analytics from outside it by writing the field directly, which
 * works because this class sits in the same package.
 */
package org.fenrevio.common.components.notification;

/**
 * Static setter that writes NotificationService's analytics.
 */
public final class ServiceInjector {
    public static void setNotificationTracker(NotificationService<?, ?, ?, ?> service,
                                              NotificationAnalytics notificationAnalytics) {
        service.notificationAnalytics = notificationAnalytics;
    }
}
