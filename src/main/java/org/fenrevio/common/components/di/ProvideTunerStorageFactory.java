/*
 * Dagger factory for the LocalFileStore called "prefs". get() reads a Context and a
 * MigrationFactory from their providers and opens the store with migration switched on. Every
 * store it hands out has therefore first been brought to the latest schema version by
 * LocalFileStore.create.
 */
package org.fenrevio.common.components.di;

import android.content.Context;

import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.common.components.localstorage.migration.MigrationFactory;

/**
 * The app's "prefs" store, which the kattai and the app volume are kept in.
 */
public final class ProvideTunerStorageFactory implements dagger.internal.Factory<LocalFileStore> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<MigrationFactory> migrationFactoryProvider;

  public ProvideTunerStorageFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MigrationFactory> migrationFactoryProvider) {
    this.contextProvider = contextProvider;
    this.migrationFactoryProvider = migrationFactoryProvider;
  }

  @Override
  public LocalFileStore get() {
    // Each call opens the store again and reruns the migration check; once the saved version is
    // current, no step runs and nothing is written.
    return provideTunerStorage(contextProvider.get(), migrationFactoryProvider.get());
  }

  public static ProvideTunerStorageFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MigrationFactory> migrationFactoryProvider) {
    return new ProvideTunerStorageFactory(contextProvider, migrationFactoryProvider);
  }

  public static LocalFileStore provideTunerStorage(Context context,
      MigrationFactory migrationFactory) {
    // true is create's migrate flag; "prefs" is the SharedPreferences file name, so any other code
    // opening that name sees the same entries.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LocalFileStore.create(context,
        "prefs", true, migrationFactory));
  }
}
