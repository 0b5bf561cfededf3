/*
 * Dagger factory for SubscriptionInventory. Each get() takes the current SkuCatalog from its
 * provider and builds a new inventory around it through the static provideSubscriptionInventory.
 * Code that already holds a catalog can call that static method directly and skip the provider.
 */
package org.fenrevio.common.components.di;

import org.fenrevio.common.components.billing.SkuCatalog;
import org.fenrevio.common.components.billing.SubscriptionInventory;

public final class ProvideSubscriptionInventoryFactory implements dagger.internal.Factory<SubscriptionInventory> {
  private final javax.inject.Provider<SkuCatalog> skuCatalogProvider;

  public ProvideSubscriptionInventoryFactory(javax.inject.Provider<SkuCatalog> skuCatalogProvider) {
    this.skuCatalogProvider = skuCatalogProvider;
  }

  @Override
  public SubscriptionInventory get() {
    // The catalog is fetched anew from the provider on every call, so each call yields a distinct
    // inventory object.
    return provideSubscriptionInventory(skuCatalogProvider.get());
  }

  public static ProvideSubscriptionInventoryFactory create(javax.inject.Provider<SkuCatalog> skuCatalogProvider) {
    return new ProvideSubscriptionInventoryFactory(skuCatalogProvider);
  }

  public static SubscriptionInventory provideSubscriptionInventory(SkuCatalog skuCatalog) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new SubscriptionInventory(skuCatalog));
  }
}
