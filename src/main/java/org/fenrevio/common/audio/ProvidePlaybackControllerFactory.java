package org.fenrevio.common.audio;

import android.content.Context;

import org.fenrevio.common.audio.pd.PdConfig;
import org.fenrevio.common.audio.pd.PlaybackController;

public final class ProvidePlaybackControllerFactory implements dagger.internal.Factory<PlaybackController> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<PdConfig> pdConfigProvider;

  public ProvidePlaybackControllerFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PdConfig> pdConfigProvider) {
    this.contextProvider = contextProvider;
    this.pdConfigProvider = pdConfigProvider;
  }

  @Override
  public PlaybackController get() {
    return providePlaybackController(contextProvider.get(), pdConfigProvider.get());
  }

  public static ProvidePlaybackControllerFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PdConfig> pdConfigProvider) {
    return new ProvidePlaybackControllerFactory(contextProvider, pdConfigProvider);
  }

  public static PlaybackController providePlaybackController(Context context, PdConfig pdConfig) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new PlaybackController(context,
        pdConfig));
  }
}
