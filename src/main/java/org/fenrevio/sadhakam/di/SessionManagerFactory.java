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
public final class SessionManagerFactory implements d.a.c_2<HomeNavigator> {
  private final h.a.a_2<Context> contextProvider;

  private final h.a.a_2<SessionViewModel> sessionProvider;

  private final h.a.a_2<AppInfo> prefsProvider;

  private final h.a.a_2<PromoRemoteConfig> cloudProvider;

  private final h.a.a_2<PdConfig> pdConfigProvider;

  /**
   * cloudProvider and cloudAnalyticsProvider have similar names but different types,
   * PromoRemoteConfig and ExerciseAnalytics, so the compiler catches a mix-up.
   */
  private final h.a.a_2<ExerciseAnalytics> cloudAnalyticsProvider;

  private final h.a.a_2<PremiumDialogLauncher> launcherProvider;

  public SessionManagerFactory(h.a.a_2<Context> contextProvider,
      h.a.a_2<SessionViewModel> sessionProvider, h.a.a_2<AppInfo> prefsProvider,
      h.a.a_2<PromoRemoteConfig> cloudProvider, h.a.a_2<PdConfig> pdConfigProvider,
      h.a.a_2<ExerciseAnalytics> cloudAnalyticsProvider,
      h.a.a_2<PremiumDialogLauncher> launcherProvider) {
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
    return provideHomeNavigator(contextProvider.get(), sessionProvider.get(), prefsProvider.get(), cloudProvider.get(), pdConfigProvider.get(), cloudAnalyticsProvider.get(), launcherProvider.get());
  }

  public static SessionManagerFactory create(h.a.a_2<Context> contextProvider,
      h.a.a_2<SessionViewModel> sessionProvider, h.a.a_2<AppInfo> prefsProvider,
      h.a.a_2<PromoRemoteConfig> cloudProvider, h.a.a_2<PdConfig> pdConfigProvider,
      h.a.a_2<ExerciseAnalytics> cloudAnalyticsProvider,
      h.a.a_2<PremiumDialogLauncher> launcherProvider) {
    return new SessionManagerFactory(contextProvider, sessionProvider, prefsProvider, cloudProvider, pdConfigProvider, cloudAnalyticsProvider, launcherProvider);
  }

  /**
   * Parameter order matches AppModule.Companion.provideHomeViewModels' counterpart here,
   * provideHomeNavigator. When adding a dependency, change this method, get(), create() and the
   * constructor together.
   */
  public static HomeNavigator provideHomeNavigator(Context context, SessionViewModel session,
      AppInfo prefs, PromoRemoteConfig cloud, PdConfig pdConfig, ExerciseAnalytics cloudAnalytics,
      PremiumDialogLauncher launcher) {
    HomeNavigator navigator = AppModule.Companion.provideHomeNavigator(context, session, prefs, cloud, pdConfig, cloudAnalytics, launcher);
    d.a.e_2.e(navigator);
    return navigator;
  }
}
