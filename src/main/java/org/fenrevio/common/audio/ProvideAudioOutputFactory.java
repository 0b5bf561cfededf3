package org.fenrevio.common.audio;

import com.google.firebase.analytics.FirebaseAnalytics;
import org.fenrevio.common.audio.kattai.AudioOutput;

public final class ProvideAudioOutputFactory implements dagger.internal.Factory<AudioOutput> {
  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ProvideAudioOutputFactory(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AudioOutput get() {
    return provideAudioOutput(firebaseAnalyticsProvider.get());
  }

  public static ProvideAudioOutputFactory create(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ProvideAudioOutputFactory(firebaseAnalyticsProvider);
  }

  public static AudioOutput provideAudioOutput(FirebaseAnalytics firebaseAnalytics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new AudioOutput(firebaseAnalytics));
  }
}
