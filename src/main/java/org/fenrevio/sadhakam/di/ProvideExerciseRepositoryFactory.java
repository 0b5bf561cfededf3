/*
 * Supplies the ProgressStore that AppModule builds from three LocalFileStore instances. The
 * factory holds three providers. get() pulls one store from each and passes them through the
 * static providePreferences, which delegates to the module and rejects a null result. create() and
 * the constructor are interchangeable ways to wire the providers.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.sadhakam.bindings.ProgressStore;

/**
 * The three providers share the LocalFileStore type and only their position tells them apart. A, B
 * and C must keep the same order in the constructor, create(), get() and the module call.
 */
public final class ProvideExerciseRepositoryFactory implements dagger.internal.Factory<ProgressStore> {
  private final javax.inject.Provider<LocalFileStore> localStoreAProvider;

  private final javax.inject.Provider<LocalFileStore> localStoreBProvider;

  private final javax.inject.Provider<LocalFileStore> localStoreCProvider;

  public ProvideExerciseRepositoryFactory(javax.inject.Provider<LocalFileStore> localStoreAProvider,
      javax.inject.Provider<LocalFileStore> localStoreBProvider,
      javax.inject.Provider<LocalFileStore> localStoreCProvider) {
    this.localStoreAProvider = localStoreAProvider;
    this.localStoreBProvider = localStoreBProvider;
    this.localStoreCProvider = localStoreCProvider;
  }

  @Override
  public ProgressStore get() {
    // The stores are fetched A, B, C on every call; nothing is cached here.
    return providePreferences(localStoreAProvider.get(), localStoreBProvider.get(), localStoreCProvider.get());
  }

  /**
   * Builds a new factory on every call; unlike the no-argument factories there is no shared
   * instance, since each factory holds its own providers.
   */
  public static ProvideExerciseRepositoryFactory create(javax.inject.Provider<LocalFileStore> localStoreAProvider,
      javax.inject.Provider<LocalFileStore> localStoreBProvider,
      javax.inject.Provider<LocalFileStore> localStoreCProvider) {
    return new ProvideExerciseRepositoryFactory(localStoreAProvider, localStoreBProvider, localStoreCProvider);
  }

  /**
   * Usable without a factory instance when the three stores are already at hand.
   */
  public static ProgressStore providePreferences(LocalFileStore localStoreA,
      LocalFileStore localStoreB, LocalFileStore localStoreC) {
    ProgressStore store = AppModule.Companion.providePreferences(localStoreA, localStoreB, localStoreC);
    // A null store from AppModule throws NullPointerException here rather than reaching the
    // caller.
    dagger.internal.Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
