/*
 * Wraps a LocalFileStore in a new LocalStorage together with a trial flag, building a fresh
 * LocalStorage on every get(). The store comes from storeProvider, so which file backs
 * LocalStorage is decided by how that provider is bound, not here.
 */
package org.fenrevio.common.components.di;

import android.content.Context;

import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.common.components.localstorage.LocalStorage;

/**
 * LocalStorage reads and writes its store only; the context is not read.
 */
public final class ProvideLocalStorageFactory implements dagger.internal.Factory<LocalStorage> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<LocalFileStore> storeProvider;

  /**
   * This is a boxed flag, and get() unboxes it, so a null from this provider fails with
   * NullPointerException before LocalStorage is built.
   */
  private final javax.inject.Provider<Boolean> trialEnabledProvider;

  public ProvideLocalStorageFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocalFileStore> storeProvider,
      javax.inject.Provider<Boolean> trialEnabledProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.trialEnabledProvider = trialEnabledProvider;
  }

  @Override
  public LocalStorage get() {
    // contextProvider is still resolved on each call even though its value goes unused, so any
    // cost or failure in producing the Context still happens here.
    return provideLocalStorage(contextProvider.get(), storeProvider.get(),
        trialEnabledProvider.get());
  }

  public static ProvideLocalStorageFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocalFileStore> storeProvider,
      javax.inject.Provider<Boolean> trialEnabledProvider) {
    return new ProvideLocalStorageFactory(contextProvider, storeProvider, trialEnabledProvider);
  }

  public static LocalStorage provideLocalStorage(Context context, LocalFileStore store,
      boolean trialEnabled) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new LocalStorage(store,
        trialEnabled));
  }
}
