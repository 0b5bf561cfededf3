package org.fenrevio.sadhakam.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.sadhakam.challenge.ChallengeAnalytics;

/**
 * Each get() fetches FirebaseAnalytics from its provider and builds through ChallengeModule; no
 * caching happens here.
 */
public final class ProvideChallengeAnalyticsFactory implements dagger.internal.Factory<ChallengeAnalytics> {
  private final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;

  public ProvideChallengeAnalyticsFactory(javax.inject.Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChallengeAnalytics get() {
    return provideChallengeAnalytics(analyticsProvider.get());
  }

  public static ProvideChallengeAnalyticsFactory create(javax.inject.Provider<FirebaseAnalytics> analyticsProvider) {
    return new ProvideChallengeAnalyticsFactory(analyticsProvider);
  }

  /**
   * Usable without a factory instance when the analytics object is already at hand.
   */
  public static ChallengeAnalytics provideChallengeAnalytics(FirebaseAnalytics analytics) {
    ChallengeAnalytics challengeAnalytics = ChallengeModule.Companion.createChallengeAnalytics(analytics);
    dagger.internal.Preconditions.checkNotNullFromProvides(challengeAnalytics);
    return challengeAnalytics;
  }
}
