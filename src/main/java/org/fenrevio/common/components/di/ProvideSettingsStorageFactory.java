/*
 * Opens a "prefs" LocalFileStore through LocalFileStore.create with the MigrationFactory from its
 * provider, repeating the call on every get(). It is the third factory with exactly these
 * arguments, alongside ProvideLocalFileStoreFactory and ProvidePromoStorageFactory, so all three
 * ask create for the same name and flag.
 */
package org.fenrevio.common.components.di;

import android.content.Context;

import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.common.components.localstorage.migration.MigrationFactory;

/**
 * The app's "prefs" store, which the offer state is kept in.
 */
public final class ProvideSettingsStorageFactory implements dagger.internal.Factory<LocalFileStore> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<MigrationFactory> migrationFactoryProvider;

  public ProvideSettingsStorageFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MigrationFactory> migrationFactoryProvider) {
    this.contextProvider = contextProvider;
    this.migrationFactoryProvider = migrationFactoryProvider;
  }

  @Override
  public LocalFileStore get() {
    return provideSettingsStorage(contextProvider.get(), migrationFactoryProvider.get());
  }

  public static ProvideSettingsStorageFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MigrationFactory> migrationFactoryProvider) {
    return new ProvideSettingsStorageFactory(contextProvider, migrationFactoryProvider);
  }

  public static LocalFileStore provideSettingsStorage(Context context,
      MigrationFactory migrationFactory) {
    // Keep the name and flag in step with the other "prefs" factories. A change here alone sends
    // this binding's consumers to a different store name.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LocalFileStore.create(context,
        "prefs", true, migrationFactory));
  }
}
