/*
 * Provides the LocalFileStore built by AppModule from an Android Context and a MigrationFactory.
 * get() fetches both inputs from their providers and hands them to the static provideGyanamPrefs,
 * which calls the module and refuses a null store.
 */
package org.fenrevio.sadhakam.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.common.components.localstorage.migration.MigrationFactory;

/**
 * Builds a LocalFileStore from a Context and a MigrationFactory. Both sources are read on every
 * get(), and nothing is cached here.
 */
public final class ProvideGyanamPrefsFactory implements Factory<LocalFileStore> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the MigrationFactory passed as the second module argument.
   */
  private final Provider<MigrationFactory> preferenceSourceProvider;

  public ProvideGyanamPrefsFactory(Provider<Context> contextProvider,
      Provider<MigrationFactory> preferenceSourceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceSourceProvider = preferenceSourceProvider;
  }

  @Override
  public LocalFileStore get() {
    // The context is fetched before the migration source, matching the module parameter order.
    return provideGyanamPrefs(contextProvider.get(), preferenceSourceProvider.get());
  }

  public static ProvideGyanamPrefsFactory create(Provider<Context> contextProvider,
      Provider<MigrationFactory> preferenceSourceProvider) {
    return new ProvideGyanamPrefsFactory(contextProvider, preferenceSourceProvider);
  }

  /**
   * The argument order is Context then MigrationFactory. These types differ, so swapping them
   * fails to compile.
   */
  public static LocalFileStore provideGyanamPrefs(Context context,
      MigrationFactory preferenceSource) {
    LocalFileStore store = AppModule.Companion.provideGyanamPrefs(context, preferenceSource);
    // A null from AppModule throws NullPointerException here instead of being returned.
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
