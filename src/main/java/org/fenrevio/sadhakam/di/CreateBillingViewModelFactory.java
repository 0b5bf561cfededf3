/*
 * Builds the PremiumPurchaseManager for ProductKind and PromoRemoteConfig by handing fourteen
 * values to BillingModule.Companion.createBillingViewModel. get() takes the values from the stored
 * providers and passes them into the static providePurchaseManager, which calls the module and
 * rejects a null result. create() and the constructor only wire up providers. The argument
 * position, not the field name, decides what each value becomes, so every parameter list here must
 * keep the same order.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.billing.InappInventory;
import org.fenrevio.common.components.billing.SubscriptionInventory;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.notification.NotificationHandler;
import org.fenrevio.common.components.offer.OfferManager;
import org.fenrevio.common.components.ragasiyam.TokenGenerator;
import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.common.components.ragasiyam.PremiumFeedback;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.common.components.pitch.AppInfo;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.settings.ProductKind;
import org.fenrevio.sadhakam.base.PremiumAnalytics;
import org.fenrevio.sadhakam.base.YearRangeSetting;

/**
 * Supplies a PremiumPurchaseManager over ProductKind and PromoRemoteConfig. The fourteen providers are only
 * stored here and are not queried until get() runs.
 */
public final class CreateBillingViewModelFactory
    implements dagger.internal.Factory<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>> {
  /**
   * Supplies the AppInfo, which becomes the first argument.
   */
  private final javax.inject.Provider<AppInfo> appSettingsProvider;

  /**
   * Supplies a YearRangeSetting, passed as the second argument.
   */
  private final javax.inject.Provider<YearRangeSetting> trialConfigProvider;

  /**
   * Supplies the checkout library's Billing object, passed as the third argument.
   */
  private final javax.inject.Provider<org.solovyev.android.checkout.Billing> checkoutProvider;

  /**
   * Supplies an InappInventory, passed as the fourth argument.
   */
  private final javax.inject.Provider<InappInventory> analyticsTrackerProvider;

  /**
   * Supplies a SubscriptionInventory, passed as the fifth argument.
   */
  private final javax.inject.Provider<SubscriptionInventory> eventLoggerProvider;

  /**
   * Yields a boxed Boolean. get() unboxes it into providePurchaseManager's boolean parameter, so a
   * null from this provider throws NullPointerException at that call.
   */
  private final javax.inject.Provider<Boolean> premiumEnabledProvider;

  /**
   * Supplies a TokenGenerator, the seventh argument, which comes right after the Boolean.
   */
  private final javax.inject.Provider<TokenGenerator> clockProvider;

  /**
   * Supplies a HomeNavigator, passed as the eighth argument.
   */
  private final javax.inject.Provider<HomeNavigator> skillSourceProvider;

  /**
   * Supplies a User, passed as the ninth argument.
   */
  private final javax.inject.Provider<User> notifierProvider;

  /**
   * Supplies the LocalStorage, passed as the tenth argument.
   */
  private final javax.inject.Provider<LocalStorage> localStoreProvider;

  /**
   * Supplies an OfferManager with the same ProductKind and PromoRemoteConfig type arguments as the
   * manager it feeds; it is the eleventh argument.
   */
  private final javax.inject.Provider<OfferManager<ProductKind, PromoRemoteConfig>> offerManagerProvider;

  /**
   * Supplies the PremiumFeedback, passed as the twelfth argument.
   */
  private final javax.inject.Provider<PremiumFeedback> premiumFeedbackProvider;

  /**
   * Supplies a PremiumAnalytics, the type CreateAnalyticsFactory provides, passed as the
   * thirteenth argument.
   */
  private final javax.inject.Provider<PremiumAnalytics> subscriptionStoreProvider;

  /**
   * Supplies the NotificationHandler, the fourteenth and last argument.
   */
  private final javax.inject.Provider<NotificationHandler> notificationManagerProvider;

  public CreateBillingViewModelFactory(
      javax.inject.Provider<AppInfo> appSettingsProvider,
      javax.inject.Provider<YearRangeSetting> trialConfigProvider,
      javax.inject.Provider<org.solovyev.android.checkout.Billing> checkoutProvider,
      javax.inject.Provider<InappInventory> analyticsTrackerProvider,
      javax.inject.Provider<SubscriptionInventory> eventLoggerProvider,
      javax.inject.Provider<Boolean> premiumEnabledProvider,
      javax.inject.Provider<TokenGenerator> clockProvider,
      javax.inject.Provider<HomeNavigator> skillSourceProvider,
      javax.inject.Provider<User> notifierProvider,
      javax.inject.Provider<LocalStorage> localStoreProvider,
      javax.inject.Provider<OfferManager<ProductKind, PromoRemoteConfig>> offerManagerProvider,
      javax.inject.Provider<PremiumFeedback> premiumFeedbackProvider,
      javax.inject.Provider<PremiumAnalytics> subscriptionStoreProvider,
      javax.inject.Provider<NotificationHandler> notificationManagerProvider) {
    // These are plain assignments with no null checks, so a null provider only shows up when get()
    // calls it.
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
  public PremiumPurchaseManager<ProductKind, PromoRemoteConfig> get() {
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
  public static CreateBillingViewModelFactory create(
      javax.inject.Provider<AppInfo> appSettingsProvider,
      javax.inject.Provider<YearRangeSetting> trialConfigProvider,
      javax.inject.Provider<org.solovyev.android.checkout.Billing> checkoutProvider,
      javax.inject.Provider<InappInventory> analyticsTrackerProvider,
      javax.inject.Provider<SubscriptionInventory> eventLoggerProvider,
      javax.inject.Provider<Boolean> premiumEnabledProvider,
      javax.inject.Provider<TokenGenerator> clockProvider,
      javax.inject.Provider<HomeNavigator> skillSourceProvider,
      javax.inject.Provider<User> notifierProvider,
      javax.inject.Provider<LocalStorage> localStoreProvider,
      javax.inject.Provider<OfferManager<ProductKind, PromoRemoteConfig>> offerManagerProvider,
      javax.inject.Provider<PremiumFeedback> premiumFeedbackProvider,
      javax.inject.Provider<PremiumAnalytics> subscriptionStoreProvider,
      javax.inject.Provider<NotificationHandler> notificationManagerProvider) {
    return new CreateBillingViewModelFactory(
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
   * BillingModule.Companion.createBillingViewModel one to one.
   */
  public static PremiumPurchaseManager<ProductKind, PromoRemoteConfig>
      providePurchaseManager(
          AppInfo appSettings,
          YearRangeSetting trialConfig,
          org.solovyev.android.checkout.Billing checkout,
          InappInventory analyticsTracker,
          SubscriptionInventory eventLogger,
          boolean premiumEnabled,
          TokenGenerator clock,
          HomeNavigator skillSource,
          User notifier,
          LocalStorage localStore,
          OfferManager<ProductKind, PromoRemoteConfig> offerManager,
          PremiumFeedback premiumFeedback,
          PremiumAnalytics subscriptionStore,
          NotificationHandler notificationManager) {
    // The manager comes entirely from the module; this method adds nothing but the null check
    // below.
    PremiumPurchaseManager<ProductKind, PromoRemoteConfig> purchaseManager =
        BillingModule.Companion.createBillingViewModel(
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
    // Throws NullPointerException if the module returned null, so callers never receive null
    // through either path.
    dagger.internal.Preconditions.checkNotNullFromProvides(purchaseManager);
    return purchaseManager;
  }
}
