package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.cloud.FetchManager;
import org.fenrevio.common.components.localstorage.LocalStore;
import org.fenrevio.common.components.offer.OfferManager;
import org.fenrevio.common.components.ragasiyam.PurchaseManager;
import org.fenrevio.sadhakam.cloud.CloudData;
import org.fenrevio.sadhakam.content.ContentData;

/**
 * Builds a FetchManager from five providers, each queried once per get() in the declared order.
 */
public final class FetchManagerFactory
    implements d.a.c_2<FetchManager<ContentData, CloudData>> {
  private final h.a.a_2<LocalStore> localStoreProvider;

  private final h.a.a_2<PurchaseManager<ContentData, CloudData>>
      purchaseManagerProvider;

  private final h.a.a_2<OfferManager<ContentData, CloudData>>
      offerManagerProvider;

  private final h.a.a_2<com.evernote.android.job.f_2> jobManagerProvider;

  /**
   * This class hands whatever String this provider yields to BillingModule as is.
   */
  private final h.a.a_2<String> apiKeyProvider;

  public FetchManagerFactory(
      h.a.a_2<LocalStore> localStoreProvider,
      h.a.a_2<PurchaseManager<ContentData, CloudData>>
          purchaseManagerProvider,
      h.a.a_2<OfferManager<ContentData, CloudData>>
          offerManagerProvider,
      h.a.a_2<com.evernote.android.job.f_2> jobManagerProvider,
      h.a.a_2<String> apiKeyProvider) {
    this.localStoreProvider = localStoreProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.offerManagerProvider = offerManagerProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public FetchManager<ContentData, CloudData> get() {
    return provideFetchManager(
        localStoreProvider.get(),
        purchaseManagerProvider.get(),
        offerManagerProvider.get(),
        jobManagerProvider.get(),
        apiKeyProvider.get());
  }

  public static FetchManagerFactory create(
      h.a.a_2<LocalStore> localStoreProvider,
      h.a.a_2<PurchaseManager<ContentData, CloudData>>
          purchaseManagerProvider,
      h.a.a_2<OfferManager<ContentData, CloudData>>
          offerManagerProvider,
      h.a.a_2<com.evernote.android.job.f_2> jobManagerProvider,
      h.a.a_2<String> apiKeyProvider) {
    return new FetchManagerFactory(
        localStoreProvider,
        purchaseManagerProvider,
        offerManagerProvider,
        jobManagerProvider,
        apiKeyProvider);
  }

  /**
   * The argument order is fixed by BillingModule.Companion.provideFetchManager: localStore,
   * purchaseManager, offerManager, jobManager, apiKey. get() goes through this same method.
   */
  public static FetchManager<ContentData, CloudData> provideFetchManager(
      LocalStore localStore,
      PurchaseManager<ContentData, CloudData> purchaseManager,
      OfferManager<ContentData, CloudData> offerManager,
      com.evernote.android.job.f_2 jobManager,
      String apiKey) {
    FetchManager<ContentData, CloudData> fetchManager =
        BillingModule.Companion.provideFetchManager(
            localStore, purchaseManager, offerManager, jobManager, apiKey);
    d.a.e_2.e(fetchManager);
    return fetchManager;
  }
}
