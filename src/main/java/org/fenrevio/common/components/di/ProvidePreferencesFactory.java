/*
 * Opens the LocalFileStore named "journal" through LocalFileStore.create, passing the
 * MigrationFactory from its provider. Every get() resolves both providers and calls create again.
 */
package org.fenrevio.common.components.di;

import android.content.Context;

import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.common.components.localstorage.migration.MigrationFactory;

/**
 * The "journal" store, which LocalStorage keeps the plan, purchase, trial and offer flags in.
 */
public final class ProvidePreferencesFactory implements dagger.internal.Factory<LocalFileStore> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<MigrationFactory> migrationFactoryProvider;

  public ProvidePreferencesFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MigrationFactory> migrationFactoryProvider) {
    this.contextProvider = contextProvider;
    this.migrationFactoryProvider = migrationFactoryProvider;
  }

  @Override
  public LocalFileStore get() {
    return providePreferences(contextProvider.get(), migrationFactoryProvider.get());
  }

  public static ProvidePreferencesFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MigrationFactory> migrationFactoryProvider) {
    return new ProvidePreferencesFactory(contextProvider, migrationFactoryProvider);
  }

  public static LocalFileStore providePreferences(Context context,
      MigrationFactory migrationFactory) {
    // This is the same call as in the three "prefs" factories except for the name. With four
    // bindings sharing the LocalFileStore type, the name argument alone decides which store a
    // consumer of this binding opens, and renaming it here changes that store for all of them.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LocalFileStore.create(context,
        "journal", true, migrationFactory));
  }
}
