/*
 * Turns five dependencies into one FetchManager for ProductKind and PromoRemoteConfig by handing
 * them to BillingModule.Companion.createFetchManager. The constructor and create() only store
 * providers, so nothing is resolved or built until get() runs. Every get() resolves all five again
 * and calls the module again, so this class never keeps a FetchManager and two calls to get()
 * reach the module twice.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.cloud.FetchManager;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.offer.OfferManager;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.settings.ProductKind;

/**
 * Builds a FetchManager from five providers, each queried once per get() in the declared order.
 */
public final class CreateFetchManagerFactory
    implements dagger.internal.Factory<FetchManager<ProductKind, PromoRemoteConfig>> {
  /**
   * Yields the LocalStorage passed first to the module.
   */
  private final javax.inject.Provider<LocalStorage> localStoreProvider;

  /**
   * Yields the purchase manager, passed second; its type arguments must match those of the
   * FetchManager being built.
   */
  private final javax.inject.Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>>
      purchaseManagerProvider;

  /**
   * Yields the offer manager, passed third, with the same ProductKind and PromoRemoteConfig type
   * arguments.
   */
  private final javax.inject.Provider<OfferManager<ProductKind, PromoRemoteConfig>>
      offerManagerProvider;

  /**
   * Yields the JobCreator passed fourth to the module.
   */
  private final javax.inject.Provider<com.evernote.android.job.JobCreator> jobManagerProvider;

  /**
   * This class hands whatever String this provider yields to BillingModule as is.
   */
  private final javax.inject.Provider<String> apiKeyProvider;

  public CreateFetchManagerFactory(
      javax.inject.Provider<LocalStorage> localStoreProvider,
      javax.inject.Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>>
          purchaseManagerProvider,
      javax.inject.Provider<OfferManager<ProductKind, PromoRemoteConfig>>
          offerManagerProvider,
      javax.inject.Provider<com.evernote.android.job.JobCreator> jobManagerProvider,
      javax.inject.Provider<String> apiKeyProvider) {
    this.localStoreProvider = localStoreProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.offerManagerProvider = offerManagerProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public FetchManager<ProductKind, PromoRemoteConfig> get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order; if one
    // throws, the later ones are never asked and the module is not called.
    return createFetchManager(
        localStoreProvider.get(),
        purchaseManagerProvider.get(),
        offerManagerProvider.get(),
        jobManagerProvider.get(),
        apiKeyProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order; it checks nothing, so a
   * null provider only fails when get() calls it.
   */
  public static CreateFetchManagerFactory create(
      javax.inject.Provider<LocalStorage> localStoreProvider,
      javax.inject.Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>>
          purchaseManagerProvider,
      javax.inject.Provider<OfferManager<ProductKind, PromoRemoteConfig>>
          offerManagerProvider,
      javax.inject.Provider<com.evernote.android.job.JobCreator> jobManagerProvider,
      javax.inject.Provider<String> apiKeyProvider) {
    return new CreateFetchManagerFactory(
        localStoreProvider,
        purchaseManagerProvider,
        offerManagerProvider,
        jobManagerProvider,
        apiKeyProvider);
  }

  /**
   * The argument order is fixed by BillingModule.Companion.createFetchManager: localStore,
   * purchaseManager, offerManager, jobManager, apiKey. get() goes through this same method.
   */
  public static FetchManager<ProductKind, PromoRemoteConfig> createFetchManager(
      LocalStorage localStore,
      PremiumPurchaseManager<ProductKind, PromoRemoteConfig> purchaseManager,
      OfferManager<ProductKind, PromoRemoteConfig> offerManager,
      com.evernote.android.job.JobCreator jobManager,
      String apiKey) {
    FetchManager<ProductKind, PromoRemoteConfig> fetchManager =
        BillingModule.Companion.createFetchManager(
            localStore, purchaseManager, offerManager, jobManager, apiKey);
    // Throws NullPointerException if the module returns null, so neither get() nor a direct caller
    // ever receives null.
    dagger.internal.Preconditions.checkNotNullFromProvides(fetchManager);
    return fetchManager;
  }
}
