/*
 * Returns the default FirebaseRemoteConfig after applying the settings from its provider. Every
 * get() asks for the settings again and reapplies them to the same shared instance.
 */
package org.fenrevio.common.components.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * The app's remote config, with the settings above; PromoCatalog sets its defaults.
 */
public final class ProvideRemoteConfigFactory implements dagger.internal.Factory<FirebaseRemoteConfig> {
  private final javax.inject.Provider<FirebaseRemoteConfigSettings> settingsProvider;

  public ProvideRemoteConfigFactory(javax.inject.Provider<FirebaseRemoteConfigSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(settingsProvider.get());
  }

  public static ProvideRemoteConfigFactory create(javax.inject.Provider<FirebaseRemoteConfigSettings> settingsProvider) {
    return new ProvideRemoteConfigFactory(settingsProvider);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(FirebaseRemoteConfigSettings settings) {
    // getInstance returns one instance for the default app, so the settings applied here affect
    // every holder of the remote config, not just this caller.
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    // The returned Task is not awaited, so the settings may not yet be in force when this method
    // returns.
    remoteConfig.setConfigSettingsAsync(settings);
    return remoteConfig;
  }
}
