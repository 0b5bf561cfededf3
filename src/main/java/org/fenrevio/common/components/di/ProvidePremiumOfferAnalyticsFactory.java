/*
 * Builds a new PremiumOfferAnalytics around the FirebaseAnalytics from its provider on each get();
 * the static provider method can be used on its own.
 */
package org.fenrevio.common.components.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import org.fenrevio.common.components.drone.PremiumOfferAnalytics;

public final class ProvidePremiumOfferAnalyticsFactory implements dagger.internal.Factory<PremiumOfferAnalytics> {
  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ProvidePremiumOfferAnalyticsFactory(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public PremiumOfferAnalytics get() {
    return providePremiumOfferAnalytics(firebaseAnalyticsProvider.get());
  }

  public static ProvidePremiumOfferAnalyticsFactory create(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ProvidePremiumOfferAnalyticsFactory(firebaseAnalyticsProvider);
  }

  public static PremiumOfferAnalytics providePremiumOfferAnalytics(FirebaseAnalytics firebaseAnalytics) {
    // Nothing is cached here, so every injection of PremiumOfferAnalytics gets its own wrapper,
    // even when the underlying FirebaseAnalytics is one process-wide instance.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new PremiumOfferAnalytics(firebaseAnalytics));
  }
}
