package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fenrevio.common.audio.pd.AudioConfig;

/**
 * Stateless, so create() always returns the same holder instance. Each get() asks AppModule for an
 * AudioConfig.
 */
public final class ProvidePdEngineFactory implements Factory<AudioConfig> {
  @Override
  public AudioConfig get() {
    return provideAudioEngine();
  }

  public static ProvidePdEngineFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioConfig provideAudioEngine() {
    AudioConfig config = AppModule.Companion.provideAudioConfig();
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }

  private static final class InstanceHolder {
    private static final ProvidePdEngineFactory INSTANCE = new ProvidePdEngineFactory();
  }
}
