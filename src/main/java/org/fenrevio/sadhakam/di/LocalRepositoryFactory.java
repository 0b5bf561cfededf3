package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.sadhakam.bindings.ProgressStore;

/**
 * The three providers share the LocalFileStore type and only their position tells them apart. A, B
 * and C must keep the same order in the constructor, create(), get() and the module call.
 */
public final class LocalRepositoryFactory implements d.a.c_2<ProgressStore> {
  private final h.a.a_2<LocalFileStore> localStoreAProvider;

  private final h.a.a_2<LocalFileStore> localStoreBProvider;

  private final h.a.a_2<LocalFileStore> localStoreCProvider;

  public LocalRepositoryFactory(h.a.a_2<LocalFileStore> localStoreAProvider,
      h.a.a_2<LocalFileStore> localStoreBProvider,
      h.a.a_2<LocalFileStore> localStoreCProvider) {
    this.localStoreAProvider = localStoreAProvider;
    this.localStoreBProvider = localStoreBProvider;
    this.localStoreCProvider = localStoreCProvider;
  }

  @Override
  public ProgressStore get() {
    // The stores are fetched A, B, C on every call; nothing is cached here.
    return provideProgressStore(localStoreAProvider.get(), localStoreBProvider.get(), localStoreCProvider.get());
  }

  public static LocalRepositoryFactory create(h.a.a_2<LocalFileStore> localStoreAProvider,
      h.a.a_2<LocalFileStore> localStoreBProvider,
      h.a.a_2<LocalFileStore> localStoreCProvider) {
    return new LocalRepositoryFactory(localStoreAProvider, localStoreBProvider, localStoreCProvider);
  }

  public static ProgressStore provideProgressStore(LocalFileStore localStoreA,
      LocalFileStore localStoreB, LocalFileStore localStoreC) {
    ProgressStore store = AppModule.Companion.provideProgressStore(localStoreA, localStoreB, localStoreC);
    d.a.e_2.e(store);
    return store;
  }
}
