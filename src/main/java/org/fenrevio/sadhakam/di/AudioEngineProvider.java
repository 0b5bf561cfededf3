package org.fenrevio.sadhakam.di;

import d.a.c_2;
import d.a.e_2;

import org.fenrevio.common.audio.pd.AudioConfig;

/**
 * Stateless, so create() always returns the same holder instance. Each get() asks AppModule for an
 * AudioConfig.
 */
public final class AudioEngineProvider implements c_2<AudioConfig> {
  @Override
  public AudioConfig get() {
    return provideAudioEngine();
  }

  public static AudioEngineProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioConfig provideAudioEngine() {
    AudioConfig config = AppModule.Companion.provideAudioConfig();
    e_2.e(config);
    return config;
  }

  private static final class InstanceHolder {
    private static final AudioEngineProvider INSTANCE = new AudioEngineProvider();
  }
}
