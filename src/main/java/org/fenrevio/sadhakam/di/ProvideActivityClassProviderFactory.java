/*
 * Supplies the NotificationActivityProvider from AppModule.Companion through the static
 * provideActivityClassProvider, which get() also uses, so a direct caller and the graph get the
 * same null check.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fenrevio.sadhakam.notification.NotificationActivityProvider;

/**
 * Stateless provider shared through a lazily created holder instance. Every get() asks AppModule
 * again for the NotificationActivityProvider.
 */
public final class ProvideActivityClassProviderFactory implements Factory<NotificationActivityProvider> {
  @Override
  public NotificationActivityProvider get() {
    return provideActivityClassProvider();
  }

  public static ProvideActivityClassProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationActivityProvider provideActivityClassProvider() {
    NotificationActivityProvider provider =
        AppModule.Companion.provideActivityClassProvider();
    // Throws NullPointerException if AppModule returns null; otherwise the local is returned
    // unchanged, so no caller ever receives null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }

  private static final class InstanceHolder {
    private static final ProvideActivityClassProviderFactory INSTANCE = new ProvideActivityClassProviderFactory();
  }
}
