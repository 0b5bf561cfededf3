/*
 * Offer reminder job specialised to this app's types. The constructor arguments go straight to
 * OfferReminderJob, which calls back into the two overrides to get a sender and to build each
 * notification. No state is kept here beyond what the base class holds.
 */
package org.fenrevio.sadhakam.notification

import android.content.Context
import org.fenrevio.common.components.device.Clock
import org.fenrevio.common.components.localstorage.LocalStorage
import org.fenrevio.common.components.notification.NotificationAnalytics
import org.fenrevio.common.components.notification.NotificationFactory
import org.fenrevio.common.components.notification.NotificationSender
import org.fenrevio.common.components.notification.PromoNotification
import org.fenrevio.common.components.offer.OfferReminderJob
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig
import org.fenrevio.sadhakam.settings.ProductKind

internal class OfferNotificationFactory(context: Context,
                                        activityClassProvider: NotificationActivityProvider,
                                        systemTime: Clock,
                                        appInstanceJournal: LocalStorage,
                                        notificationAnalytics: NotificationAnalytics): OfferReminderJob<
        ProductKind,
        PromoRemoteConfig,
        PromoNotification<ProductKind, PromoRemoteConfig>>(context, activityClassProvider, systemTime, appInstanceJournal, notificationAnalytics) {
    /**
     * Built from context and analytics only. FCMService, by contrast, also hands its sender an
     * offer manager.
     */
    override fun createNotificationSender(context: Context, analytics: NotificationAnalytics): NotificationSender<ProductKind, PromoRemoteConfig, PromoNotification<ProductKind, PromoRemoteConfig>> {
        return NotificationSender(context, analytics)
    }

    /**
     * The provider parameter is typed as the general NotificationFactory, so any factory the base
     * passes is accepted. The notification is built without remote config, unlike in FCMService.
     */
    override fun createNotification(context: Context,
                                    dataMap: Map<String, String>,
                                    activityClassProvider: NotificationFactory,
                                    systemTime: Clock): PromoNotification<ProductKind, PromoRemoteConfig> {
        return PromoNotification(context, dataMap, activityClassProvider, systemTime)
    }
}
