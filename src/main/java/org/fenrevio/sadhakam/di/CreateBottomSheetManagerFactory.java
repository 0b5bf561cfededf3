/*
 * Assembles the BottomSheetManager for ProductKind and PromoRemoteConfig from seven inputs: a
 * BottomSheetFactoryProduct, trial status and trial view models, a purchase manager, an
 * InappInventory, a FetchManager and a HomeNavigator. get() resolves the providers and passes the
 * values to the static createBottomSheetManager. That method delegates to
 * BillingModule.Companion.createBottomSheetManager and rejects a null result. Two of its inputs
 * have the types that CreateBottomSheetViewModelFactory and CreateBillingViewModelFactory produce.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.billing.InappInventory;
import org.fenrevio.common.components.bottomsheet.BottomSheetFactoryProduct;
import org.fenrevio.common.components.bottomsheet.BottomSheetManager;
import org.fenrevio.common.components.bottomsheet.BottomSheetTrialStatusViewModel;
import org.fenrevio.common.components.cloud.FetchManager;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.common.components.trial.TrialViewModel;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.settings.ProductKind;

/**
 * Builds a BottomSheetManager from seven providers. Each get() queries all of them once, left to
 * right in constructor order.
 */
public final class CreateBottomSheetManagerFactory
    implements dagger.internal.Factory<BottomSheetManager<ProductKind, PromoRemoteConfig>> {
  /**
   * The type is BottomSheetFactoryProduct itself, although the name says factory; the value goes straight into
   * BillingModule.
   */
  private final javax.inject.Provider<BottomSheetFactoryProduct> bottomSheetFactoryProvider;

  /**
   * Supplies the BottomSheetTrialStatusViewModel, passed as the second argument.
   */
  private final javax.inject.Provider<BottomSheetTrialStatusViewModel> trialStatusModelProvider;

  /**
   * Supplies the TrialViewModel, passed as the third argument.
   */
  private final javax.inject.Provider<TrialViewModel> trialModelProvider;

  /**
   * Supplies a PremiumPurchaseManager; its type arguments must match the manager this factory
   * builds, ProductKind and PromoRemoteConfig.
   */
  private final javax.inject.Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>>
      purchaseManagerProvider;

  /**
   * Supplies an InappInventory, passed as the fifth argument.
   */
  private final javax.inject.Provider<InappInventory> analyticsTrackerProvider;

  /**
   * Supplies a FetchManager over the same two types, passed as the sixth argument.
   */
  private final javax.inject.Provider<FetchManager<ProductKind, PromoRemoteConfig>> fetchManagerProvider;

  /**
   * Supplies a HomeNavigator, the last argument.
   */
  private final javax.inject.Provider<HomeNavigator> skillSourceProvider;

  public CreateBottomSheetManagerFactory(
      javax.inject.Provider<BottomSheetFactoryProduct> bottomSheetFactoryProvider,
      javax.inject.Provider<BottomSheetTrialStatusViewModel> trialStatusModelProvider,
      javax.inject.Provider<TrialViewModel> trialModelProvider,
      javax.inject.Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>>
          purchaseManagerProvider,
      javax.inject.Provider<InappInventory> analyticsTrackerProvider,
      javax.inject.Provider<FetchManager<ProductKind, PromoRemoteConfig>>
          fetchManagerProvider,
      javax.inject.Provider<HomeNavigator> skillSourceProvider) {
    // The providers are only stored; none is called during construction.
    this.bottomSheetFactoryProvider = bottomSheetFactoryProvider;
    this.trialStatusModelProvider = trialStatusModelProvider;
    this.trialModelProvider = trialModelProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.fetchManagerProvider = fetchManagerProvider;
    this.skillSourceProvider = skillSourceProvider;
  }

  /**
   * Nothing is cached here. Two calls pass two separate rounds of provider values into
   * BillingModule, and whatever it builds from them is returned.
   */
  @Override
  public BottomSheetManager<ProductKind, PromoRemoteConfig> get() {
    return createBottomSheetManager(
        bottomSheetFactoryProvider.get(),
        trialStatusModelProvider.get(),
        trialModelProvider.get(),
        purchaseManagerProvider.get(),
        analyticsTrackerProvider.get(),
        fetchManagerProvider.get(),
        skillSourceProvider.get());
  }

  /**
   * Each call returns a fresh factory over the seven providers, taken in constructor order.
   */
  public static CreateBottomSheetManagerFactory create(
      javax.inject.Provider<BottomSheetFactoryProduct> bottomSheetFactoryProvider,
      javax.inject.Provider<BottomSheetTrialStatusViewModel> trialStatusModelProvider,
      javax.inject.Provider<TrialViewModel> trialModelProvider,
      javax.inject.Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>>
          purchaseManagerProvider,
      javax.inject.Provider<InappInventory> analyticsTrackerProvider,
      javax.inject.Provider<FetchManager<ProductKind, PromoRemoteConfig>>
          fetchManagerProvider,
      javax.inject.Provider<HomeNavigator> skillSourceProvider) {
    return new CreateBottomSheetManagerFactory(
        bottomSheetFactoryProvider,
        trialStatusModelProvider,
        trialModelProvider,
        purchaseManagerProvider,
        analyticsTrackerProvider,
        fetchManagerProvider,
        skillSourceProvider);
  }

  /**
   * Static so callers that already hold values can skip the providers. get() delegates here, which
   * keeps a single construction path. The argument order must match
   * BillingModule.Companion.createBottomSheetManager.
   */
  public static BottomSheetManager<ProductKind, PromoRemoteConfig> createBottomSheetManager(
      BottomSheetFactoryProduct bottomSheetFactory,
      BottomSheetTrialStatusViewModel trialStatusModel,
      TrialViewModel trialModel,
      PremiumPurchaseManager<ProductKind, PromoRemoteConfig> purchaseManager,
      InappInventory analyticsTracker,
      FetchManager<ProductKind, PromoRemoteConfig> fetchManager,
      HomeNavigator skillSource) {
    // The arguments are positional: the trial status model comes before the trial model, and the
    // purchase manager before the InappInventory.
    BottomSheetManager<ProductKind, PromoRemoteConfig> bottomSheetManager =
        BillingModule.Companion.createBottomSheetManager(
            bottomSheetFactory,
            trialStatusModel,
            trialModel,
            purchaseManager,
            analyticsTracker,
            fetchManager,
            skillSource);
    // A null from the module throws NullPointerException here instead of reaching the caller.
    dagger.internal.Preconditions.checkNotNullFromProvides(bottomSheetManager);
    return bottomSheetManager;
  }
}
