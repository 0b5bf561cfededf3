package org.fenrevio.sadhakam.di;

import d.a.c_2;
import d.a.e_2;
import h.a.a_2;

import org.fenrevio.sadhakam.base.YearRangeSetting;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;

/**
 * Supplies a YearRangeSetting that AppModule builds from PromoRemoteConfig. Nothing is cached
 * here, so each get() reads the held source again.
 */
public final class SyncManagerProvider implements c_2<YearRangeSetting> {
  private final a_2<PromoRemoteConfig> cloudRepositoryProvider;

  public SyncManagerProvider(a_2<PromoRemoteConfig> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public YearRangeSetting get() {
    return provideSyncManager(cloudRepositoryProvider.get());
  }

  public static SyncManagerProvider create(
      a_2<PromoRemoteConfig> cloudRepositoryProvider) {
    return new SyncManagerProvider(cloudRepositoryProvider);
  }

  /**
   * Static so callers can build the setting without an instance.
   */
  public static YearRangeSetting provideSyncManager(PromoRemoteConfig cloudRepository) {
    YearRangeSetting setting = AppModule.Companion.provideYearRangeSetting(cloudRepository);
    e_2.e(setting);
    return setting;
  }
}
