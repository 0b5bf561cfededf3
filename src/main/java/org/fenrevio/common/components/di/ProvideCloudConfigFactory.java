/*
 * Makes a new CloudConfig around the LocalStorage taken from its provider each time get() runs.
 * The static provideCloudConfig performs the same construction without needing a factory instance.
 */
package org.fenrevio.common.components.di;

import org.fenrevio.common.components.cloud.CloudConfig;
import org.fenrevio.common.components.localstorage.LocalStorage;

public final class ProvideCloudConfigFactory implements dagger.internal.Factory<CloudConfig> {
  private final javax.inject.Provider<LocalStorage> localStorageProvider;

  public ProvideCloudConfigFactory(javax.inject.Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public CloudConfig get() {
    // The provider is asked again on each call, so whether two CloudConfigs share one LocalStorage
    // depends on how that provider is scoped, not on this class.
    return provideCloudConfig(localStorageProvider.get());
  }

  public static ProvideCloudConfigFactory create(javax.inject.Provider<LocalStorage> localStorageProvider) {
    return new ProvideCloudConfigFactory(localStorageProvider);
  }

  public static CloudConfig provideCloudConfig(LocalStorage localStorage) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new CloudConfig(localStorage));
  }
}
