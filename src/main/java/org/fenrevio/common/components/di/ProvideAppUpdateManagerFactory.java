/*
 * Dagger factory for the Play Core in-app update manager.
 */
package org.fenrevio.common.components.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public final class ProvideAppUpdateManagerFactory implements dagger.internal.Factory<AppUpdateManager> {
  private final javax.inject.Provider<Context> contextProvider;

  public ProvideAppUpdateManagerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    // The Context comes from the graph on each get(), and a new manager is created each time.
    return provideAppUpdateManager(contextProvider.get());
  }

  public static ProvideAppUpdateManagerFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ProvideAppUpdateManagerFactory(contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(Context context) {
    // Play Core's static factory builds the manager from the supplied context.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppUpdateManagerFactory.create(context));
  }
}
