package org.fenrevio.common.components.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * The app's remote config, with the settings above; PromoCatalog sets its defaults.
 */
public final class ProvideRemoteConfigFetcherFactory implements dagger.internal.Factory<FirebaseRemoteConfig> {
  private final javax.inject.Provider<FirebaseRemoteConfigSettings> settingsProvider;

  public ProvideRemoteConfigFetcherFactory(javax.inject.Provider<FirebaseRemoteConfigSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfigFetcher(settingsProvider.get());
  }

  public static ProvideRemoteConfigFetcherFactory create(javax.inject.Provider<FirebaseRemoteConfigSettings> settingsProvider) {
    return new ProvideRemoteConfigFetcherFactory(settingsProvider);
  }

  public static FirebaseRemoteConfig provideRemoteConfigFetcher(FirebaseRemoteConfigSettings settings) {
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    remoteConfig.setConfigSettingsAsync(settings);
    return remoteConfig;
  }
}
