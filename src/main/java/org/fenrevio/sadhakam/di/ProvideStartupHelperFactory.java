/*
 * Supplies a LocalStorageRegistrar from AppModule.Companion.provideStartupHelper, which takes no
 * inputs.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fenrevio.sadhakam.startup.LocalStorageRegistrar;

/**
 * Stateless, so create() always returns the same holder instance. Each get() asks AppModule for a
 * new LocalStorageRegistrar call.
 */
public final class ProvideStartupHelperFactory implements Factory<LocalStorageRegistrar> {
  @Override
  public LocalStorageRegistrar get() {
    return provideStartupHelper();
  }

  public static ProvideStartupHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalStorageRegistrar provideStartupHelper() {
    LocalStorageRegistrar registrar = AppModule.Companion.provideStartupHelper();
    // A null registrar throws NullPointerException instead of reaching callers.
    Preconditions.checkNotNullFromProvides(registrar);
    return registrar;
  }

  /**
   * Java initializes this holder on first access from create(), so INSTANCE is built lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final ProvideStartupHelperFactory INSTANCE = new ProvideStartupHelperFactory();
  }
}
