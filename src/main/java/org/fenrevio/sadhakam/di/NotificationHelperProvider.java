package org.fenrevio.sadhakam.di;

import d.a.c_2;
import d.a.e_2;

import org.fenrevio.sadhakam.notification.NotificationActivityProvider;

/**
 * Stateless provider shared through a lazily created holder instance. Every get() asks AppModule
 * again for the NotificationActivityProvider.
 */
public final class NotificationHelperProvider implements c_2<NotificationActivityProvider> {
  @Override
  public NotificationActivityProvider get() {
    return provideNotificationHelper();
  }

  public static NotificationHelperProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationActivityProvider provideNotificationHelper() {
    NotificationActivityProvider provider =
        AppModule.Companion.provideNotificationActivityProvider();
    e_2.e(provider);
    return provider;
  }

  private static final class InstanceHolder {
    private static final NotificationHelperProvider INSTANCE = new NotificationHelperProvider();
  }
}
