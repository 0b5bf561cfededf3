/*
 * Message service bound to this app's product and config types. The base class asks it for a
 * PromoNotification for each incoming data map and for a NotificationSender. It keeps no state of
 * its own beyond four lateinit collaborators, which must be set before either factory method runs.
 */
package org.fenrevio.sadhakam.notification

import org.fenrevio.common.components.device.Clock
import org.fenrevio.common.components.notification.NotificationSender
import org.fenrevio.common.components.notification.NotificationService
import org.fenrevio.common.components.notification.PromoNotification
import org.fenrevio.common.components.offer.OfferManager
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig
import org.fenrevio.sadhakam.settings.ProductKind

class FCMService: NotificationService<ProductKind,
                                      PromoRemoteConfig,
                                      PromoNotification<ProductKind, PromoRemoteConfig>,
                                      NotificationSender<ProductKind, PromoRemoteConfig, PromoNotification<ProductKind, PromoRemoteConfig>>>() {
    internal lateinit var systemTime: Clock
    internal lateinit var config: PromoRemoteConfig
    internal lateinit var activityClassProvider: NotificationActivityProvider
    internal lateinit var offerManager: OfferManager<ProductKind, PromoRemoteConfig>

    /**
     * Passes config, unlike the four-argument PromoNotification built in OfferNotificationFactory
     * and PracticeReminderJob.
     */
    override fun createMessageHandler(dataMap: Map<String, String>): PromoNotification<ProductKind, PromoRemoteConfig> {
        return PromoNotification(this, dataMap, activityClassProvider, systemTime, config)
    }

    /**
     * Joins the base class's analyticsLogger() with offerManager, so sending can involve the offer
     * state.
     */
    override fun createOfferJob(): NotificationSender<ProductKind, PromoRemoteConfig, PromoNotification<ProductKind, PromoRemoteConfig>> {
        return NotificationSender(this, analyticsLogger(), offerManager)
    }
}
