/*
 * Creates a new PremiumFeedback from an AboutScreenHelper and BillingAnalytics each time get()
 * runs. The helper provider is declared with a wildcard, so a provider of any AboutScreenHelper
 * subtype can be passed in. Its result is still handed on as the base type.
 */
package org.fenrevio.common.components.di;

import org.fenrevio.common.components.AboutScreenHelper;
import org.fenrevio.common.components.ragasiyam.BillingAnalytics;
import org.fenrevio.common.components.ragasiyam.PremiumFeedback;

public final class ProvidePremiumFeedbackFactory implements dagger.internal.Factory<PremiumFeedback> {
  private final javax.inject.Provider<? extends AboutScreenHelper> uiLauncherProvider;

  private final javax.inject.Provider<BillingAnalytics> billingAnalyticsProvider;

  public ProvidePremiumFeedbackFactory(javax.inject.Provider<? extends AboutScreenHelper> uiLauncherProvider,
      javax.inject.Provider<BillingAnalytics> billingAnalyticsProvider) {
    this.uiLauncherProvider = uiLauncherProvider;
    this.billingAnalyticsProvider = billingAnalyticsProvider;
  }

  @Override
  public PremiumFeedback get() {
    // The helper is resolved before the analytics object. Both come fresh from their providers on
    // every call, so whether they are shared depends on how those providers are scoped.
    return providePremiumFeedback(uiLauncherProvider.get(), billingAnalyticsProvider.get());
  }

  public static ProvidePremiumFeedbackFactory create(javax.inject.Provider<? extends AboutScreenHelper> uiLauncherProvider,
      javax.inject.Provider<BillingAnalytics> billingAnalyticsProvider) {
    return new ProvidePremiumFeedbackFactory(uiLauncherProvider, billingAnalyticsProvider);
  }

  public static PremiumFeedback providePremiumFeedback(AboutScreenHelper uiLauncher,
      BillingAnalytics billingAnalytics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new PremiumFeedback(uiLauncher,
        billingAnalytics));
  }
}
