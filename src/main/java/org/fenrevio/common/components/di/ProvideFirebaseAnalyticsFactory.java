/*
 * Resolves FirebaseAnalytics for the Context taken from its provider, asking that provider again
 * each time get() runs.
 */
package org.fenrevio.common.components.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ProvideFirebaseAnalyticsFactory implements dagger.internal.Factory<FirebaseAnalytics> {
  private final javax.inject.Provider<Context> contextProvider;

  public ProvideFirebaseAnalyticsFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(contextProvider.get());
  }

  public static ProvideFirebaseAnalyticsFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ProvideFirebaseAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    // FirebaseAnalytics.getInstance keeps one instance per process, so repeated calls return the
    // same object; the null check never replaces it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FirebaseAnalytics.getInstance(context));
  }
}
