/*
 * Assembles an InappInventory from four collaborators: the Context, LocalStorage, a Clock and the
 * SkuCatalog. The constructor and create() only keep the providers. get() resolves all four and
 * passes them straight to provideInappInventory, which builds a new inventory each time. Because
 * nothing is cached here, two get() calls give two inventories over whatever storage and catalog
 * the providers hand back.
 */
package org.fenrevio.common.components.di;

import android.content.Context;

import org.fenrevio.common.components.billing.InappInventory;
import org.fenrevio.common.components.billing.SkuCatalog;
import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.localstorage.LocalStorage;

public final class ProvideInappInventoryFactory implements dagger.internal.Factory<InappInventory> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<LocalStorage> localStorageProvider;

  private final javax.inject.Provider<Clock> clockProvider;

  private final javax.inject.Provider<SkuCatalog> skuCatalogProvider;

  public ProvideInappInventoryFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocalStorage> localStorageProvider,
      javax.inject.Provider<Clock> clockProvider,
      javax.inject.Provider<SkuCatalog> skuCatalogProvider) {
    this.contextProvider = contextProvider;
    this.localStorageProvider = localStorageProvider;
    this.clockProvider = clockProvider;
    this.skuCatalogProvider = skuCatalogProvider;
  }

  @Override
  public InappInventory get() {
    // Providers are resolved in argument order, context first and catalog last, matching
    // InappInventory's constructor. Adding a collaborator means changing the constructor, create()
    // and provideInappInventory together.
    return provideInappInventory(contextProvider.get(), localStorageProvider.get(),
        clockProvider.get(), skuCatalogProvider.get());
  }

  public static ProvideInappInventoryFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocalStorage> localStorageProvider,
      javax.inject.Provider<Clock> clockProvider,
      javax.inject.Provider<SkuCatalog> skuCatalogProvider) {
    return new ProvideInappInventoryFactory(contextProvider, localStorageProvider, clockProvider,
        skuCatalogProvider);
  }

  public static InappInventory provideInappInventory(Context context, LocalStorage localStorage,
      Clock clock, SkuCatalog skuCatalog) {
    // The null check never fires here, because new never yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new InappInventory(context,
        localStorage, clock, skuCatalog));
  }
}
