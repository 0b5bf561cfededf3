/*
 * Supplies an AudioHelper from AppModule.Companion through a stateless shared factory; every get()
 * asks the module again, and nothing is kept between calls.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.common.audio.util.AudioHelper;

public final class ProvideAudioHelperFactory implements dagger.internal.Factory<AudioHelper> {
  @Override
  public AudioHelper get() {
    return provideAudioHelper();
  }

  /**
   * Returns one shared factory. Class initialization of InstanceHolder creates it at most once,
   * even when the first calls come in concurrently.
   */
  public static ProvideAudioHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioHelper provideAudioHelper() {
    AudioHelper audioManager = AppModule.Companion.provideAudioHelper();
    // A null from the module throws NullPointerException here, so the method never returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(audioManager);
    return audioManager;
  }

  private static final class InstanceHolder {
    private static final ProvideAudioHelperFactory INSTANCE = new ProvideAudioHelperFactory();
  }
}
