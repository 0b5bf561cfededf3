/*
 * Provides a ChallengeAnalytics built by ChallengeModule.Companion.createChallengeAnalytics from a
 * FirebaseAnalytics. It can be reached through get() or through the static builder, and both
 * reject a null result.
 */
package org.fenrevio.sadhakam.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.sadhakam.challenge.ChallengeAnalytics;

/**
 * Each get() fetches FirebaseAnalytics from its provider and builds through ChallengeModule; no
 * caching happens here.
 */
public final class CreateChallengeAnalyticsFactory implements dagger.internal.Factory<ChallengeAnalytics> {
  private final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;

  public CreateChallengeAnalyticsFactory(javax.inject.Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChallengeAnalytics get() {
    return createChallengeAnalytics(analyticsProvider.get());
  }

  public static CreateChallengeAnalyticsFactory create(javax.inject.Provider<FirebaseAnalytics> analyticsProvider) {
    // Each call returns a new factory over the given provider.
    return new CreateChallengeAnalyticsFactory(analyticsProvider);
  }

  /**
   * Usable without a factory instance when the analytics object is already at hand.
   */
  public static ChallengeAnalytics createChallengeAnalytics(FirebaseAnalytics analytics) {
    ChallengeAnalytics challengeAnalytics = ChallengeModule.Companion.createChallengeAnalytics(analytics);
    // Throws NullPointerException if ChallengeModule returns null, so get() never yields null.
    dagger.internal.Preconditions.checkNotNullFromProvides(challengeAnalytics);
    return challengeAnalytics;
  }
}
