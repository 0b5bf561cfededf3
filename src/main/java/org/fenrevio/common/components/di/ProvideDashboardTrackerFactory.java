/*
 * Creates a new PitchRenderer around the FirebaseAnalytics taken from its provider on each get().
 * The static provideDashboardTracker does the same for callers that already hold an analytics
 * instance.
 */
package org.fenrevio.common.components.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import org.fenrevio.common.components.pitch.PitchRenderer;

public final class ProvideDashboardTrackerFactory implements dagger.internal.Factory<PitchRenderer> {
  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ProvideDashboardTrackerFactory(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public PitchRenderer get() {
    // Each call yields a fresh PitchRenderer; only the analytics object can be shared, depending
    // on how its provider is scoped.
    return provideDashboardTracker(firebaseAnalyticsProvider.get());
  }

  public static ProvideDashboardTrackerFactory create(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ProvideDashboardTrackerFactory(firebaseAnalyticsProvider);
  }

  public static PitchRenderer provideDashboardTracker(FirebaseAnalytics firebaseAnalytics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new PitchRenderer(firebaseAnalytics));
  }
}
