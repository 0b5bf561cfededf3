/*
 * Builds FirebaseRemoteConfigSettings whose minimum fetch interval depends on the debug flag from
 * its provider; a new settings object is built on every get().
 */
package org.fenrevio.common.components.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * A debug build fetches the remote config every time; a release build at most every twelve hours.
 */
public final class ProvideRemoteConfigSettingsFactory implements dagger.internal.Factory<FirebaseRemoteConfigSettings> {
  /**
   * This is a boxed flag, unboxed in get(), so a null value from the provider throws
   * NullPointerException.
   */
  private final javax.inject.Provider<Boolean> debugOnlyProvider;

  public ProvideRemoteConfigSettingsFactory(javax.inject.Provider<Boolean> debugOnlyProvider) {
    this.debugOnlyProvider = debugOnlyProvider;
  }

  @Override
  public FirebaseRemoteConfigSettings get() {
    return provideRemoteConfigSettings(debugOnlyProvider.get());
  }

  public static ProvideRemoteConfigSettingsFactory create(javax.inject.Provider<Boolean> debugOnlyProvider) {
    return new ProvideRemoteConfigSettingsFactory(debugOnlyProvider);
  }

  public static FirebaseRemoteConfigSettings provideRemoteConfigSettings(boolean debugOnly) {
    // 12 * 60 * 60 = 43200 seconds. An interval of 0 means the client never throttles fetches.
    return new FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(debugOnly ? 0 : 12 * 60 * 60)
        .build();
  }
}
