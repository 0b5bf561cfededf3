/*
 * Supplies a HomeNavigator by resolving seven dependencies, a Context, the SessionViewModel,
 * AppInfo, PromoRemoteConfig, PdConfig, ExerciseAnalytics and a PremiumDialogLauncher, and passing
 * them to AppModule.Companion.provideAppViewModel. get() resolves every provider on every call and
 * sends the values through the static provideAppViewModel, the only route to the module here,
 * which refuses a null result. No navigator is kept, so two get() calls reach the module twice.
 */
package org.fenrevio.sadhakam.di;

import android.content.Context;

import org.fenrevio.common.audio.pd.PdConfig;
import org.fenrevio.common.components.pitch.AppInfo;
import org.fenrevio.common.components.ragasiyam.PremiumDialogLauncher;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.cloud.ExerciseAnalytics;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;

/**
 * Construction only stores the seven providers, so a failing provider shows up on the first get(),
 * not here.
 */
public final class ProvideAppViewModelFactory implements dagger.internal.Factory<HomeNavigator> {
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Yields the SessionViewModel, the second module argument.
   */
  private final javax.inject.Provider<SessionViewModel> sessionProvider;

  /**
   * Yields the AppInfo, passed third.
   */
  private final javax.inject.Provider<AppInfo> prefsProvider;

  private final javax.inject.Provider<PromoRemoteConfig> cloudProvider;

  /**
   * Yields the PdConfig, passed fifth, between the remote config and the analytics.
   */
  private final javax.inject.Provider<PdConfig> pdConfigProvider;

  /**
   * cloudProvider and cloudAnalyticsProvider have similar names but different types,
   * PromoRemoteConfig and ExerciseAnalytics, so the compiler catches a mix-up.
   */
  private final javax.inject.Provider<ExerciseAnalytics> cloudAnalyticsProvider;

  /**
   * Yields the PremiumDialogLauncher, the last module argument.
   */
  private final javax.inject.Provider<PremiumDialogLauncher> launcherProvider;

  public ProvideAppViewModelFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SessionViewModel> sessionProvider, javax.inject.Provider<AppInfo> prefsProvider,
      javax.inject.Provider<PromoRemoteConfig> cloudProvider, javax.inject.Provider<PdConfig> pdConfigProvider,
      javax.inject.Provider<ExerciseAnalytics> cloudAnalyticsProvider,
      javax.inject.Provider<PremiumDialogLauncher> launcherProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.prefsProvider = prefsProvider;
    this.cloudProvider = cloudProvider;
    this.pdConfigProvider = pdConfigProvider;
    this.cloudAnalyticsProvider = cloudAnalyticsProvider;
    this.launcherProvider = launcherProvider;
  }

  @Override
  public HomeNavigator get() {
    // Every call repeats all seven lookups, left to right in parameter order.
    return provideAppViewModel(contextProvider.get(), sessionProvider.get(), prefsProvider.get(), cloudProvider.get(), pdConfigProvider.get(), cloudAnalyticsProvider.get(), launcherProvider.get());
  }

  /**
   * Static twin of the constructor with the same parameter order; null providers are accepted here
   * and fail only when get() calls them.
   */
  public static ProvideAppViewModelFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SessionViewModel> sessionProvider, javax.inject.Provider<AppInfo> prefsProvider,
      javax.inject.Provider<PromoRemoteConfig> cloudProvider, javax.inject.Provider<PdConfig> pdConfigProvider,
      javax.inject.Provider<ExerciseAnalytics> cloudAnalyticsProvider,
      javax.inject.Provider<PremiumDialogLauncher> launcherProvider) {
    return new ProvideAppViewModelFactory(contextProvider, sessionProvider, prefsProvider, cloudProvider, pdConfigProvider, cloudAnalyticsProvider, launcherProvider);
  }

  /**
   * Parameter order matches AppModule.Companion.provideAppViewModel, whose counterpart here is
   * provideHomeNavigator. When adding a dependency, change this method, get(), create() and the
   * constructor together.
   */
  public static HomeNavigator provideAppViewModel(Context context, SessionViewModel session,
      AppInfo prefs, PromoRemoteConfig cloud, PdConfig pdConfig, ExerciseAnalytics cloudAnalytics,
      PremiumDialogLauncher launcher) {
    HomeNavigator navigator = AppModule.Companion.provideAppViewModel(context, session, prefs, cloud, pdConfig, cloudAnalytics, launcher);
    // Throws NullPointerException if the module returns null, so neither get() nor a direct caller
    // receives a null navigator.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
