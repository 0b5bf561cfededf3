package org.fenrevio.common.components.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public final class ProvideBillingClientFactory implements dagger.internal.Factory<AppUpdateManager> {
  private final javax.inject.Provider<Context> contextProvider;

  public ProvideBillingClientFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideBillingClient(contextProvider.get());
  }

  public static ProvideBillingClientFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ProvideBillingClientFactory(contextProvider);
  }

  public static AppUpdateManager provideBillingClient(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppUpdateManagerFactory.create(context));
  }
}
