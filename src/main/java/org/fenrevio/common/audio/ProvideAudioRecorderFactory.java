package org.fenrevio.common.audio;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import org.fenrevio.common.audio.analytics.AudioAnalytics;

/**
 * AudioAnalytics logs through FirebaseAnalytics alone; the context is not read.
 */
public final class ProvideAudioRecorderFactory implements dagger.internal.Factory<AudioAnalytics> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ProvideAudioRecorderFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AudioAnalytics get() {
    return provideAudioRecorder(contextProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static ProvideAudioRecorderFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ProvideAudioRecorderFactory(contextProvider, firebaseAnalyticsProvider);
  }

  public static AudioAnalytics provideAudioRecorder(Context context,
      FirebaseAnalytics firebaseAnalytics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new AudioAnalytics(firebaseAnalytics));
  }
}
