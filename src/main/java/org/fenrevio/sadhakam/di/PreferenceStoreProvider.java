package org.fenrevio.sadhakam.di;

import android.content.Context;

import d.a.c_2;
import d.a.e_2;
import h.a.a_2;

import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.common.components.localstorage.migration.MigrationFactory;

/**
 * Builds a LocalFileStore from a Context and a MigrationFactory. Both sources are read on every
 * get(), and nothing is cached here.
 */
public final class PreferenceStoreProvider implements c_2<LocalFileStore> {
  private final a_2<Context> contextProvider;

  private final a_2<MigrationFactory> preferenceSourceProvider;

  public PreferenceStoreProvider(a_2<Context> contextProvider,
      a_2<MigrationFactory> preferenceSourceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceSourceProvider = preferenceSourceProvider;
  }

  @Override
  public LocalFileStore get() {
    return providePreferenceStore(contextProvider.get(), preferenceSourceProvider.get());
  }

  public static PreferenceStoreProvider create(a_2<Context> contextProvider,
      a_2<MigrationFactory> preferenceSourceProvider) {
    return new PreferenceStoreProvider(contextProvider, preferenceSourceProvider);
  }

  /**
   * The argument order is Context then MigrationFactory. These types differ, so swapping them
   * fails to compile.
   */
  public static LocalFileStore providePreferenceStore(Context context,
      MigrationFactory preferenceSource) {
    LocalFileStore store = AppModule.Companion.provideLocalFileStore(context, preferenceSource);
    e_2.e(store);
    return store;
  }
}
