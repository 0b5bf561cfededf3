/*
 * Turns the PromoRemoteConfig from its provider into a YearRangeSetting through
 * AppModule.Companion.provideConfigSnapshot. get() passes the freshly resolved config to the
 * static provideConfigSnapshot, which refuses a null setting before returning.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.fenrevio.sadhakam.base.YearRangeSetting;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;

/**
 * Supplies a YearRangeSetting that AppModule builds from PromoRemoteConfig. Nothing is cached
 * here, so each get() reads the held source again.
 */
public final class ProvideConfigSnapshotFactory implements Factory<YearRangeSetting> {
  /**
   * Resolved on every get(); construction does not touch the config.
   */
  private final Provider<PromoRemoteConfig> cloudRepositoryProvider;

  public ProvideConfigSnapshotFactory(Provider<PromoRemoteConfig> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public YearRangeSetting get() {
    return provideConfigSnapshot(cloudRepositoryProvider.get());
  }

  public static ProvideConfigSnapshotFactory create(
      Provider<PromoRemoteConfig> cloudRepositoryProvider) {
    return new ProvideConfigSnapshotFactory(cloudRepositoryProvider);
  }

  /**
   * Static so callers can build the setting without an instance.
   */
  public static YearRangeSetting provideConfigSnapshot(PromoRemoteConfig cloudRepository) {
    YearRangeSetting setting = AppModule.Companion.provideConfigSnapshot(cloudRepository);
    // Throws NullPointerException here if AppModule returns null, so no caller gets a null
    // setting.
    Preconditions.checkNotNullFromProvides(setting);
    return setting;
  }
}
