/*
 * Wraps the FirebaseAnalytics from its provider in a new PromoAnalytics on each get(); create()
 * just stores that provider in a new factory.
 */
package org.fenrevio.common.components.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import org.fenrevio.common.components.drone.PromoAnalytics;

public final class ProvidePromoAnalyticsFactory implements dagger.internal.Factory<PromoAnalytics> {
  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ProvidePromoAnalyticsFactory(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public PromoAnalytics get() {
    return providePromoAnalytics(firebaseAnalyticsProvider.get());
  }

  public static ProvidePromoAnalyticsFactory create(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ProvidePromoAnalyticsFactory(firebaseAnalyticsProvider);
  }

  public static PromoAnalytics providePromoAnalytics(FirebaseAnalytics firebaseAnalytics) {
    // Each call makes a new wrapper. A single shared PromoAnalytics depends on the graph scoping
    // this binding, since nothing here caches it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new PromoAnalytics(firebaseAnalytics));
  }
}
