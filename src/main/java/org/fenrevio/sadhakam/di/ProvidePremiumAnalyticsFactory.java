package org.fenrevio.sadhakam.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.sadhakam.base.PremiumAnalytics;

/**
 * Turns the FirebaseAnalytics instance into a PremiumAnalytics through BillingModule.
 */
public final class ProvidePremiumAnalyticsFactory implements Factory<PremiumAnalytics> {
    private final Provider<FirebaseAnalytics> analyticsProvider;

    public ProvidePremiumAnalyticsFactory(Provider<FirebaseAnalytics> firebaseAnalytics) {
        this.analyticsProvider = firebaseAnalytics;
    }

    public static ProvidePremiumAnalyticsFactory create(Provider<FirebaseAnalytics> firebaseAnalytics) {
        return new ProvidePremiumAnalyticsFactory(firebaseAnalytics);
    }

    public static PremiumAnalytics provideAnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        // Throws NullPointerException if the module returns null. Each call uses whatever the
        // FirebaseAnalytics provider currently yields.
        return (PremiumAnalytics) Preconditions.checkNotNullFromProvides(BillingModule.Companion.createAnalytics(firebaseAnalytics));
    }

    @Override
    public PremiumAnalytics get() {
        return provideAnalyticsTracker(this.analyticsProvider.get());
    }
}
