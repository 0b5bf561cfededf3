package org.fenrevio.sadhakam.di;

import d.a.c_2;
import d.a.e_2;

import org.fenrevio.sadhakam.startup.LocalStorageRegistrar;

/**
 * Stateless, so create() always returns the same holder instance. Each get() asks AppModule for a
 * new LocalStorageRegistrar call.
 */
public final class SettingsStoreProvider implements c_2<LocalStorageRegistrar> {
  @Override
  public LocalStorageRegistrar get() {
    return provideSettingsStore();
  }

  public static SettingsStoreProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalStorageRegistrar provideSettingsStore() {
    LocalStorageRegistrar registrar = AppModule.Companion.provideLocalStorageRegistrar();
    e_2.e(registrar);
    return registrar;
  }

  private static final class InstanceHolder {
    private static final SettingsStoreProvider INSTANCE = new SettingsStoreProvider();
  }
}
