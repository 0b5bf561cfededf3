/*
 * Supplies ExerciseAnalytics from AppModule.Companion.provideUiAnalytics by combining
 * FirebaseAnalytics with a SessionViewModel. create() wraps the providers. get() resolves them and
 * routes through the static provideUiAnalytics, which rejects a null result. The SessionViewModel
 * it takes is the type ProvideSessionFactory produces.
 */
package org.fenrevio.sadhakam.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.cloud.ExerciseAnalytics;

/**
 * Both providers are queried on every get(), analytics first and then session, because Java
 * evaluates arguments left to right.
 */
public final class ProvideUiAnalyticsFactory implements dagger.internal.Factory<ExerciseAnalytics> {
  private final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * Supplies the SessionViewModel passed on as session.
   */
  private final javax.inject.Provider<SessionViewModel> sessionProvider;

  public ProvideUiAnalyticsFactory(javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
      javax.inject.Provider<SessionViewModel> sessionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ExerciseAnalytics get() {
    return provideUiAnalytics(analyticsProvider.get(), sessionProvider.get());
  }

  public static ProvideUiAnalyticsFactory create(javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
      javax.inject.Provider<SessionViewModel> sessionProvider) {
    return new ProvideUiAnalyticsFactory(analyticsProvider, sessionProvider);
  }

  /**
   * Static form for callers that already hold both objects; argument order mirrors
   * AppModule.Companion.provideExerciseAnalytics.
   */
  public static ExerciseAnalytics provideUiAnalytics(FirebaseAnalytics analytics,
      SessionViewModel session) {
    ExerciseAnalytics exerciseAnalytics = AppModule.Companion.provideUiAnalytics(analytics, session);
    // A null result throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(exerciseAnalytics);
    return exerciseAnalytics;
  }
}
