package org.fenrevio.sadhakam.di;

import org.fenrevio.common.audio.util.AudioHelper;

public final class ProvideChallengeRepositoryFactory implements dagger.internal.Factory<AudioHelper> {
  @Override
  public AudioHelper get() {
    return provideAudioManager();
  }

  /**
   * Returns one shared factory. Class initialization of InstanceHolder creates it at most once,
   * even when the first calls come in concurrently.
   */
  public static ProvideChallengeRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioHelper provideAudioManager() {
    AudioHelper audioManager = AppModule.Companion.provideAudioHelper();
    dagger.internal.Preconditions.checkNotNullFromProvides(audioManager);
    return audioManager;
  }

  private static final class InstanceHolder {
    private static final ProvideChallengeRepositoryFactory INSTANCE = new ProvideChallengeRepositoryFactory();
  }
}
