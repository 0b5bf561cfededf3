/*
 * Provides a PremiumAnalytics built by BillingModule.Companion.createAnalytics from a
 * FirebaseAnalytics. get() pulls the instance from the stored provider on every call. The static
 * createAnalytics serves callers that already hold an instance, and both paths share the same null
 * check.
 */
package org.fenrevio.sadhakam.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.sadhakam.base.PremiumAnalytics;

/**
 * Turns the FirebaseAnalytics instance into a PremiumAnalytics through BillingModule.
 */
public final class CreateAnalyticsFactory implements Factory<PremiumAnalytics> {
    private final Provider<FirebaseAnalytics> analyticsProvider;

    public CreateAnalyticsFactory(Provider<FirebaseAnalytics> firebaseAnalytics) {
        this.analyticsProvider = firebaseAnalytics;
    }

    /**
     * Each call returns a new factory over the given provider; no factory instance is shared.
     */
    public static CreateAnalyticsFactory create(Provider<FirebaseAnalytics> firebaseAnalytics) {
        return new CreateAnalyticsFactory(firebaseAnalytics);
    }

    public static PremiumAnalytics createAnalytics(FirebaseAnalytics firebaseAnalytics) {
        // Throws NullPointerException if the module returns null. Each call uses whatever the
        // FirebaseAnalytics provider currently yields.
        return (PremiumAnalytics) Preconditions.checkNotNullFromProvides(BillingModule.Companion.createAnalytics(firebaseAnalytics));
    }

    @Override
    public PremiumAnalytics get() {
        // Nothing is cached here, so repeated calls return whatever the module builds each time.
        return createAnalytics(this.analyticsProvider.get());
    }
}
