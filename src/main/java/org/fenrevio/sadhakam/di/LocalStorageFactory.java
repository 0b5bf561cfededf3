package org.fenrevio.sadhakam.di;

import android.content.Context;

import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.localstorage.config.StorageConfig;

/**
 * Builds LocalStorage from an Android Context and a StorageConfig. Both providers are queried on
 * every get(), the context first.
 */
public final class LocalStorageFactory
    implements d.a.c_2<LocalStorage> {
  private final h.a.a_2<Context> appContextProvider;

  private final h.a.a_2<StorageConfig>
      storageConfigProvider;

  public LocalStorageFactory(
      h.a.a_2<Context> appContextProvider,
      h.a.a_2<StorageConfig> storageConfigProvider) {
    this.appContextProvider = appContextProvider;
    this.storageConfigProvider = storageConfigProvider;
  }

  @Override
  public LocalStorage get() {
    return provideLocalStorage(appContextProvider.get(), storageConfigProvider.get());
  }

  public static LocalStorageFactory create(
      h.a.a_2<Context> appContextProvider,
      h.a.a_2<StorageConfig> storageConfigProvider) {
    return new LocalStorageFactory(appContextProvider, storageConfigProvider);
  }

  /**
   * Static variant for callers that hold plain values. get() routes through it too, so both paths
   * build storage the same way.
   */
  public static LocalStorage provideLocalStorage(
      Context appContext,
      StorageConfig storageConfig) {
    LocalStorage localStorage = AppModule.Companion.provideLocalStorage(appContext, storageConfig);
    d.a.e_2.e(localStorage);
    return localStorage;
  }
}
