/*
 * Static setters that each write one dependency into a field of the given FCMService, with no
 * checks or return value. The method names don't follow the fields: setStatusListener fills
 * systemTime with a Clock, and setReceiver fills activityClassProvider.
 */
package org.fenrevio.sadhakam.notification;

import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.offer.OfferManager;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.settings.ProductKind;

public final class FCMServiceInjector {

    public static void setStatusListener(FCMService fcmService, Clock clock) {
        fcmService.systemTime = clock;
    }

    public static void setOfferFetcher(FCMService fcmService, OfferManager<ProductKind, PromoRemoteConfig> dataFetchManager) {
        fcmService.offerManager = dataFetchManager;
    }

    public static void setReceiver(FCMService fcmService, NotificationActivityProvider activityClassProvider) {
        fcmService.activityClassProvider = activityClassProvider;
    }

    public static void setCloudResult(FCMService fcmService, PromoRemoteConfig cloudResult) {
        fcmService.config = cloudResult;
    }

}
