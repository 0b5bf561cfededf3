/*
 * Dagger factory wrapping FirebaseAnalytics in BillingAnalytics.
 */
package org.fenrevio.common.components.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import org.fenrevio.common.components.ragasiyam.BillingAnalytics;

public final class ProvideBillingAnalyticsFactory implements dagger.internal.Factory<BillingAnalytics> {
  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ProvideBillingAnalyticsFactory(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public BillingAnalytics get() {
    // The analytics instance is taken from the provider on each call.
    return provideBillingAnalytics(firebaseAnalyticsProvider.get());
  }

  public static ProvideBillingAnalyticsFactory create(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ProvideBillingAnalyticsFactory(firebaseAnalyticsProvider);
  }

  public static BillingAnalytics provideBillingAnalytics(FirebaseAnalytics firebaseAnalytics) {
    // A new BillingAnalytics is created per get(), with no caching in this factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new BillingAnalytics(firebaseAnalytics));
  }
}
