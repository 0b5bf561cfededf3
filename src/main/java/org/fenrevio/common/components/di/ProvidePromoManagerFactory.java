/*
 * Builds a new PromoManager from a LocalFileStore and a Clock each time get() runs. Which of the
 * four LocalFileStore bindings supplies the store is decided where this factory is created, not
 * here.
 */
package org.fenrevio.common.components.di;

import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.drone.PromoManager;
import org.fenrevio.common.components.localstorage.LocalFileStore;

public final class ProvidePromoManagerFactory implements dagger.internal.Factory<PromoManager> {
  private final javax.inject.Provider<LocalFileStore> localFileStoreProvider;

  private final javax.inject.Provider<Clock> clockProvider;

  public ProvidePromoManagerFactory(javax.inject.Provider<LocalFileStore> localFileStoreProvider,
      javax.inject.Provider<Clock> clockProvider) {
    this.localFileStoreProvider = localFileStoreProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public PromoManager get() {
    // The store is resolved first, then the clock, matching PromoManager's constructor order. Both
    // are resolved on each call, so PromoManager receives a new Clock when its provider is
    // ProvideClockFactory.
    return providePromoManager(localFileStoreProvider.get(), clockProvider.get());
  }

  public static ProvidePromoManagerFactory create(javax.inject.Provider<LocalFileStore> localFileStoreProvider,
      javax.inject.Provider<Clock> clockProvider) {
    return new ProvidePromoManagerFactory(localFileStoreProvider, clockProvider);
  }

  public static PromoManager providePromoManager(LocalFileStore localFileStore, Clock clock) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new PromoManager(localFileStore,
        clock));
  }
}
