/*
 * Opens a "prefs" LocalFileStore with the MigrationFactory from its provider, calling
 * LocalFileStore.create again on each get(). Its arguments match ProvideLocalFileStoreFactory and
 * ProvideSettingsStorageFactory exactly, so these three bindings differ only in how the graph
 * hands them out.
 */
package org.fenrevio.common.components.di;

import android.content.Context;

import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.common.components.localstorage.migration.MigrationFactory;

/**
 * The app's "prefs" store, which PromoManager counts the promos' turns in.
 */
public final class ProvidePromoStorageFactory implements dagger.internal.Factory<LocalFileStore> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<MigrationFactory> migrationFactoryProvider;

  public ProvidePromoStorageFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MigrationFactory> migrationFactoryProvider) {
    this.contextProvider = contextProvider;
    this.migrationFactoryProvider = migrationFactoryProvider;
  }

  @Override
  public LocalFileStore get() {
    return providePromoStorage(contextProvider.get(), migrationFactoryProvider.get());
  }

  public static ProvidePromoStorageFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MigrationFactory> migrationFactoryProvider) {
    return new ProvidePromoStorageFactory(contextProvider, migrationFactoryProvider);
  }

  public static LocalFileStore providePromoStorage(Context context,
      MigrationFactory migrationFactory) {
    // Changing "prefs" or the flag here alone leaves the other two "prefs" factories on the old
    // values. A null from create surfaces as NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LocalFileStore.create(context,
        "prefs", true, migrationFactory));
  }
}
