package org.fenrevio.sadhakam.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.sadhakam.challenge.ChallengeAnalytics;

/**
 * Each get() fetches FirebaseAnalytics from its provider and builds through ChallengeModule; no
 * caching happens here.
 */
public final class ChallengeAnalyticsFactory implements d.a.c_2<ChallengeAnalytics> {
  private final h.a.a_2<FirebaseAnalytics> analyticsProvider;

  public ChallengeAnalyticsFactory(h.a.a_2<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChallengeAnalytics get() {
    return provideChallengeAnalytics(analyticsProvider.get());
  }

  public static ChallengeAnalyticsFactory create(h.a.a_2<FirebaseAnalytics> analyticsProvider) {
    return new ChallengeAnalyticsFactory(analyticsProvider);
  }

  /**
   * Usable without a factory instance when the analytics object is already at hand.
   */
  public static ChallengeAnalytics provideChallengeAnalytics(FirebaseAnalytics analytics) {
    ChallengeAnalytics challengeAnalytics = ChallengeModule.INSTANCE.provideChallengeAnalytics(analytics);
    d.a.e_2.e(challengeAnalytics);
    return challengeAnalytics;
  }
}
