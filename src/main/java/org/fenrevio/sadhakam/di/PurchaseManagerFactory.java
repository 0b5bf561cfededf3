package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.analytics.AnalyticsTracker;
import org.fenrevio.common.components.analytics.EventLogger;
import org.fenrevio.common.components.localstorage.LocalStore;
import org.fenrevio.common.components.notification.NotificationManager;
import org.fenrevio.common.components.offer.OfferManager;
import org.fenrevio.common.components.ragasiyam.Clock;
import org.fenrevio.common.components.ragasiyam.Notifier;
import org.fenrevio.common.components.ragasiyam.PremiumFeedback;
import org.fenrevio.common.components.ragasiyam.PurchaseManager;
import org.fenrevio.common.components.settings.AppSettings;
import org.fenrevio.sadhakam.cloud.CloudData;
import org.fenrevio.sadhakam.config.SkillSource;
import org.fenrevio.sadhakam.content.ContentData;
import org.fenrevio.sadhakam.subscription.SubscriptionStore;
import org.fenrevio.sadhakam.subscription.TrialConfig;

/**
 * Supplies a PurchaseManager over ContentData and CloudData. The fourteen providers are only
 * stored here and are not queried until get() runs.
 */
public final class PurchaseManagerFactory
    implements d.a.c_2<PurchaseManager<ContentData, CloudData>> {
  private final h.a.a_2<AppSettings> appSettingsProvider;

  private final h.a.a_2<TrialConfig> trialConfigProvider;

  private final h.a.a_2<org.solovyev.android.checkout.f_2> checkoutProvider;

  private final h.a.a_2<AnalyticsTracker> analyticsTrackerProvider;

  private final h.a.a_2<EventLogger> eventLoggerProvider;

  /**
   * Yields a boxed Boolean. get() unboxes it into providePurchaseManager's boolean parameter, so a
   * null from this provider throws NullPointerException at that call.
   */
  private final h.a.a_2<Boolean> premiumEnabledProvider;

  private final h.a.a_2<Clock> clockProvider;

  private final h.a.a_2<SkillSource> skillSourceProvider;

  private final h.a.a_2<Notifier> notifierProvider;

  private final h.a.a_2<LocalStore> localStoreProvider;

  private final h.a.a_2<OfferManager<ContentData, CloudData>> offerManagerProvider;

  private final h.a.a_2<PremiumFeedback> premiumFeedbackProvider;

  private final h.a.a_2<SubscriptionStore> subscriptionStoreProvider;

  private final h.a.a_2<NotificationManager> notificationManagerProvider;

  public PurchaseManagerFactory(
      h.a.a_2<AppSettings> appSettingsProvider,
      h.a.a_2<TrialConfig> trialConfigProvider,
      h.a.a_2<org.solovyev.android.checkout.f_2> checkoutProvider,
      h.a.a_2<AnalyticsTracker> analyticsTrackerProvider,
      h.a.a_2<EventLogger> eventLoggerProvider,
      h.a.a_2<Boolean> premiumEnabledProvider,
      h.a.a_2<Clock> clockProvider,
      h.a.a_2<SkillSource> skillSourceProvider,
      h.a.a_2<Notifier> notifierProvider,
      h.a.a_2<LocalStore> localStoreProvider,
      h.a.a_2<OfferManager<ContentData, CloudData>> offerManagerProvider,
      h.a.a_2<PremiumFeedback> premiumFeedbackProvider,
      h.a.a_2<SubscriptionStore> subscriptionStoreProvider,
      h.a.a_2<NotificationManager> notificationManagerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.trialConfigProvider = trialConfigProvider;
    this.checkoutProvider = checkoutProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.premiumEnabledProvider = premiumEnabledProvider;
    this.clockProvider = clockProvider;
    this.skillSourceProvider = skillSourceProvider;
    this.notifierProvider = notifierProvider;
    this.localStoreProvider = localStoreProvider;
    this.offerManagerProvider = offerManagerProvider;
    this.premiumFeedbackProvider = premiumFeedbackProvider;
    this.subscriptionStoreProvider = subscriptionStoreProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Each call queries every provider exactly once, left to right in the order shown, then builds
   * through providePurchaseManager. Nothing is cached in this class, so whether two calls share an
   * instance depends on the providers and on BillingModule.
   */
  @Override
  public PurchaseManager<ContentData, CloudData> get() {
    return providePurchaseManager(
        appSettingsProvider.get(),
        trialConfigProvider.get(),
        checkoutProvider.get(),
        analyticsTrackerProvider.get(),
        eventLoggerProvider.get(),
        premiumEnabledProvider.get(),
        clockProvider.get(),
        skillSourceProvider.get(),
        notifierProvider.get(),
        localStoreProvider.get(),
        offerManagerProvider.get(),
        premiumFeedbackProvider.get(),
        subscriptionStoreProvider.get(),
        notificationManagerProvider.get());
  }

  /**
   * Static entry point taking the same fourteen providers in the same order as the constructor.
   * Each call returns a new factory object.
   */
  public static PurchaseManagerFactory create(
      h.a.a_2<AppSettings> appSettingsProvider,
      h.a.a_2<TrialConfig> trialConfigProvider,
      h.a.a_2<org.solovyev.android.checkout.f_2> checkoutProvider,
      h.a.a_2<AnalyticsTracker> analyticsTrackerProvider,
      h.a.a_2<EventLogger> eventLoggerProvider,
      h.a.a_2<Boolean> premiumEnabledProvider,
      h.a.a_2<Clock> clockProvider,
      h.a.a_2<SkillSource> skillSourceProvider,
      h.a.a_2<Notifier> notifierProvider,
      h.a.a_2<LocalStore> localStoreProvider,
      h.a.a_2<OfferManager<ContentData, CloudData>> offerManagerProvider,
      h.a.a_2<PremiumFeedback> premiumFeedbackProvider,
      h.a.a_2<SubscriptionStore> subscriptionStoreProvider,
      h.a.a_2<NotificationManager> notificationManagerProvider) {
    return new PurchaseManagerFactory(
        appSettingsProvider,
        trialConfigProvider,
        checkoutProvider,
        analyticsTrackerProvider,
        eventLoggerProvider,
        premiumEnabledProvider,
        clockProvider,
        skillSourceProvider,
        notifierProvider,
        localStoreProvider,
        offerManagerProvider,
        premiumFeedbackProvider,
        subscriptionStoreProvider,
        notificationManagerProvider);
  }

  /**
   * Static so a manager can be built from plain values without any providers. get() also routes
   * through here, so both paths share one construction. Parameter order mirrors
   * BillingModule.Companion.providePurchaseManager one to one.
   */
  public static PurchaseManager<ContentData, CloudData>
      providePurchaseManager(
          AppSettings appSettings,
          TrialConfig trialConfig,
          org.solovyev.android.checkout.f_2 checkout,
          AnalyticsTracker analyticsTracker,
          EventLogger eventLogger,
          boolean premiumEnabled,
          Clock clock,
          SkillSource skillSource,
          Notifier notifier,
          LocalStore localStore,
          OfferManager<ContentData, CloudData> offerManager,
          PremiumFeedback premiumFeedback,
          SubscriptionStore subscriptionStore,
          NotificationManager notificationManager) {
    PurchaseManager<ContentData, CloudData> purchaseManager =
        BillingModule.Companion.providePurchaseManager(
            appSettings,
            trialConfig,
            checkout,
            analyticsTracker,
            eventLogger,
            premiumEnabled,
            clock,
            skillSource,
            notifier,
            localStore,
            offerManager,
            premiumFeedback,
            subscriptionStore,
            notificationManager);
    d.a.e_2.e(purchaseManager);
    return purchaseManager;
  }
}
