package org.fenrevio.sadhakam.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.cloud.ExerciseAnalytics;

/**
 * Both providers are queried on every get(), analytics first and then session, because Java
 * evaluates arguments left to right.
 */
public final class CloudAnalyticsFactory implements d.a.c_2<ExerciseAnalytics> {
  private final h.a.a_2<FirebaseAnalytics> analyticsProvider;

  private final h.a.a_2<SessionViewModel> sessionProvider;

  public CloudAnalyticsFactory(h.a.a_2<FirebaseAnalytics> analyticsProvider,
      h.a.a_2<SessionViewModel> sessionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ExerciseAnalytics get() {
    return provideExerciseAnalytics(analyticsProvider.get(), sessionProvider.get());
  }

  public static CloudAnalyticsFactory create(h.a.a_2<FirebaseAnalytics> analyticsProvider,
      h.a.a_2<SessionViewModel> sessionProvider) {
    return new CloudAnalyticsFactory(analyticsProvider, sessionProvider);
  }

  /**
   * Static form for callers that already hold both objects; argument order mirrors
   * AppModule.Companion.provideExerciseAnalytics.
   */
  public static ExerciseAnalytics provideExerciseAnalytics(FirebaseAnalytics analytics,
      SessionViewModel session) {
    ExerciseAnalytics exerciseAnalytics = AppModule.Companion.provideExerciseAnalytics(analytics, session);
    d.a.e_2.e(exerciseAnalytics);
    return exerciseAnalytics;
  }
}
