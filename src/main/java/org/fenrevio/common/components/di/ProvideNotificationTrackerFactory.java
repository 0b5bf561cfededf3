/*
 * Creates a new NotificationAnalytics around the FirebaseAnalytics from its provider on every
 * get(); create() makes a factory that only stores that provider.
 */
package org.fenrevio.common.components.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import org.fenrevio.common.components.notification.NotificationAnalytics;

public final class ProvideNotificationTrackerFactory implements dagger.internal.Factory<NotificationAnalytics> {
  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ProvideNotificationTrackerFactory(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public NotificationAnalytics get() {
    return provideNotificationTracker(firebaseAnalyticsProvider.get());
  }

  public static ProvideNotificationTrackerFactory create(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ProvideNotificationTrackerFactory(firebaseAnalyticsProvider);
  }

  public static NotificationAnalytics provideNotificationTracker(FirebaseAnalytics firebaseAnalytics) {
    // If the analytics provider is ProvideFirebaseAnalyticsFactory, this wrapper and the other
    // analytics wrappers all report through the same per-process FirebaseAnalytics, though each
    // injection still gets its own NotificationAnalytics.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new NotificationAnalytics(firebaseAnalytics));
  }
}
