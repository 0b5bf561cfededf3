package org.fenrevio.common.audio;

import org.fenrevio.common.audio.playback.PlaybackStatusViewModel;

public final class ProvideAudioFocusFactory implements dagger.internal.Factory<PlaybackStatusViewModel> {
  @Override
  public PlaybackStatusViewModel get() {
    return provideAudioFocus();
  }

  public static ProvideAudioFocusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackStatusViewModel provideAudioFocus() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new PlaybackStatusViewModel());
  }

  private static final class InstanceHolder {
    private static final ProvideAudioFocusFactory INSTANCE = new ProvideAudioFocusFactory();
  }
}
