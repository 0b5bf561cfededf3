/*
 * Opens a LocalFileStore named "prefs" through LocalFileStore.create, passing the MigrationFactory
 * from its provider; each get() calls create again. ProvidePromoStorageFactory and
 * ProvideSettingsStorageFactory call create with the same three arguments, so changing the name or
 * flag here alone makes this binding disagree with theirs.
 */
package org.fenrevio.common.components.di;

import android.content.Context;

import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.common.components.localstorage.migration.MigrationFactory;

/**
 * The app's "prefs" store, which the playback options (PdConfig) are kept in.
 */
public final class ProvideLocalFileStoreFactory implements dagger.internal.Factory<LocalFileStore> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<MigrationFactory> migrationFactoryProvider;

  public ProvideLocalFileStoreFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MigrationFactory> migrationFactoryProvider) {
    this.contextProvider = contextProvider;
    this.migrationFactoryProvider = migrationFactoryProvider;
  }

  @Override
  public LocalFileStore get() {
    return provideLocalFileStore(contextProvider.get(), migrationFactoryProvider.get());
  }

  public static ProvideLocalFileStoreFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MigrationFactory> migrationFactoryProvider) {
    return new ProvideLocalFileStoreFactory(contextProvider, migrationFactoryProvider);
  }

  public static LocalFileStore provideLocalFileStore(Context context,
      MigrationFactory migrationFactory) {
    // The Context and MigrationFactory are resolved on each get() before create runs. A null
    // result from create is turned into a NullPointerException by checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LocalFileStore.create(context,
        "prefs", true, migrationFactory));
  }
}
