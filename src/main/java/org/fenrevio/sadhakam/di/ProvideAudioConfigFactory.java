/*
 * Supplies an AudioConfig from AppModule.Companion; provideAudioConfig is the shared route for
 * get() and direct callers, and it throws NullPointerException on a null result, so no caller
 * receives null.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fenrevio.common.audio.pd.AudioConfig;

/**
 * Stateless, so create() always returns the same holder instance. Each get() asks AppModule for an
 * AudioConfig.
 */
public final class ProvideAudioConfigFactory implements Factory<AudioConfig> {
  @Override
  public AudioConfig get() {
    return provideAudioConfig();
  }

  public static ProvideAudioConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioConfig provideAudioConfig() {
    AudioConfig config = AppModule.Companion.provideAudioConfig();
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }

  private static final class InstanceHolder {
    private static final ProvideAudioConfigFactory INSTANCE = new ProvideAudioConfigFactory();
  }
}
