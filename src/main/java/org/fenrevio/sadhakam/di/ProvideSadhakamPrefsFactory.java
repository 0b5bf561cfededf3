/*
 * Supplies the LocalFileStore from AppModule.Companion, which receives an application Context and
 * a MigrationFactory. create() builds the factory from two providers. Values flow from get()
 * through the static provideSadhakamPrefs, which also guards against a null result.
 */
package org.fenrevio.sadhakam.di;

import android.content.Context;

import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.common.components.localstorage.migration.MigrationFactory;

/**
 * Builds LocalFileStore from an Android Context and a MigrationFactory. Both providers are queried on
 * every get(), the context first.
 */
public final class ProvideSadhakamPrefsFactory
    implements dagger.internal.Factory<LocalFileStore> {
  private final javax.inject.Provider<Context> appContextProvider;

  private final javax.inject.Provider<MigrationFactory>
      storageConfigProvider;

  public ProvideSadhakamPrefsFactory(
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<MigrationFactory> storageConfigProvider) {
    this.appContextProvider = appContextProvider;
    this.storageConfigProvider = storageConfigProvider;
  }

  @Override
  public LocalFileStore get() {
    return provideSadhakamPrefs(appContextProvider.get(), storageConfigProvider.get());
  }

  public static ProvideSadhakamPrefsFactory create(
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<MigrationFactory> storageConfigProvider) {
    // Only wraps the providers; neither one is resolved until get().
    return new ProvideSadhakamPrefsFactory(appContextProvider, storageConfigProvider);
  }

  /**
   * Static variant for callers that hold plain values. get() routes through it too, so both paths
   * build storage the same way.
   */
  public static LocalFileStore provideSadhakamPrefs(
      Context appContext,
      MigrationFactory storageConfig) {
    LocalFileStore localStorage = AppModule.Companion.provideSadhakamPrefs(appContext, storageConfig);
    // Throws NullPointerException when AppModule returns null, rather than handing a null store to
    // callers.
    dagger.internal.Preconditions.checkNotNullFromProvides(localStorage);
    return localStorage;
  }
}
