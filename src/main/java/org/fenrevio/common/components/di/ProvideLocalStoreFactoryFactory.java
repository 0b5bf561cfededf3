/*
 * Builds the MigrationFactory that the LocalFileStore factories pass to LocalFileStore.create,
 * combining a BaseRegistrar with an AudioHelper. Each get() resolves both providers and creates a
 * new MigrationFactory, so stores opened from separate get() calls receive separate
 * MigrationFactory objects.
 */
package org.fenrevio.common.components.di;

import org.fenrevio.common.audio.registry.BaseRegistrar;
import org.fenrevio.common.audio.util.AudioHelper;
import org.fenrevio.common.components.localstorage.migration.MigrationFactory;

/**
 * Every store opened with migration runs the steps of both registrars: the app's and the audio
 * library's.
 */
public final class ProvideLocalStoreFactoryFactory implements dagger.internal.Factory<MigrationFactory> {
  private final javax.inject.Provider<BaseRegistrar> appRegistrarProvider;

  /**
   * Its value fills MigrationFactory's second constructor argument, after the BaseRegistrar.
   */
  private final javax.inject.Provider<AudioHelper> audioRegistrarProvider;

  public ProvideLocalStoreFactoryFactory(javax.inject.Provider<BaseRegistrar> appRegistrarProvider,
      javax.inject.Provider<AudioHelper> audioRegistrarProvider) {
    this.appRegistrarProvider = appRegistrarProvider;
    this.audioRegistrarProvider = audioRegistrarProvider;
  }

  @Override
  public MigrationFactory get() {
    return provideLocalStoreFactory(appRegistrarProvider.get(), audioRegistrarProvider.get());
  }

  public static ProvideLocalStoreFactoryFactory create(javax.inject.Provider<BaseRegistrar> appRegistrarProvider,
      javax.inject.Provider<AudioHelper> audioRegistrarProvider) {
    return new ProvideLocalStoreFactoryFactory(appRegistrarProvider, audioRegistrarProvider);
  }

  public static MigrationFactory provideLocalStoreFactory(BaseRegistrar appRegistrar,
      AudioHelper audioRegistrar) {
    // The app registrar goes first and the audio one second. The two types differ, so swapping
    // them would not compile.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new MigrationFactory(appRegistrar,
        audioRegistrar));
  }
}
