/*
 * Hands out the Application from its provider, unchanged, wherever a Context is injected; each
 * get() asks the provider again.
 */
package org.fenrevio.common.components.di;

import android.app.Application;
import android.content.Context;

/**
 * The application is the graph's Context.
 */
public final class ProvideContextFactory implements dagger.internal.Factory<Context> {
  private final javax.inject.Provider<Application> applicationProvider;

  public ProvideContextFactory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static ProvideContextFactory create(javax.inject.Provider<Application> applicationProvider) {
    return new ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    // Application is a Context subclass, so it is returned as is. A null application makes
    // checkNotNullFromProvides throw NullPointerException instead of passing null on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(application);
  }
}
