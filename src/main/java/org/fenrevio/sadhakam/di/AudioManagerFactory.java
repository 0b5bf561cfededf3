package org.fenrevio.sadhakam.di;

import org.fenrevio.common.audio.playback.AudioManager;

public final class AudioManagerFactory implements d.a.c_2<AudioManager> {
  @Override
  public AudioManager get() {
    return provideAudioManager();
  }

  /**
   * Returns one shared factory. Class initialization of InstanceHolder creates it at most once,
   * even when the first calls come in concurrently.
   */
  public static AudioManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioManager provideAudioManager() {
    AudioManager audioManager = AppModule.Companion.provideAudioManager();
    d.a.e_2.e(audioManager);
    return audioManager;
  }

  private static final class InstanceHolder {
    private static final AudioManagerFactory INSTANCE = new AudioManagerFactory();
  }
}
