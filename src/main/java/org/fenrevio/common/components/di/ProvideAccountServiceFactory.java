/*
 * Dagger factory binding BillingHelper under the provideAccountService name, built from the
 * Context provider.
 */
package org.fenrevio.common.components.di;

import android.content.Context;

import org.fenrevio.common.components.device.BillingHelper;

public final class ProvideAccountServiceFactory implements dagger.internal.Factory<BillingHelper> {
  private final javax.inject.Provider<Context> contextProvider;

  public ProvideAccountServiceFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingHelper get() {
    // Each get() builds a new BillingHelper from the provider's current Context.
    return provideAccountService(contextProvider.get());
  }

  public static ProvideAccountServiceFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ProvideAccountServiceFactory(contextProvider);
  }

  public static BillingHelper provideAccountService(Context context) {
    // BillingHelper keeps only the application context, so passing an Activity context here is
    // harmless.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new BillingHelper(context));
  }
}
