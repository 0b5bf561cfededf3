package org.fenrevio.common.audio;

import android.content.Context;

import org.fenrevio.common.audio.analytics.AudioAnalytics;
import org.fenrevio.common.audio.volume.AppVolumeManager;
import org.fenrevio.common.components.device.BillingHelper;
import org.fenrevio.common.components.localstorage.LocalFileStore;

/**
 * The app volume is kept in the store; AppVolumeManager does not read the billing helper or the
 * analytics the graph hands in.
 */
public final class ProvideAudioPlayerFactory implements dagger.internal.Factory<AppVolumeManager> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<BillingHelper> billingHelperProvider;

  private final javax.inject.Provider<LocalFileStore> storeProvider;

  private final javax.inject.Provider<AudioAnalytics> audioAnalyticsProvider;

  public ProvideAudioPlayerFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BillingHelper> billingHelperProvider,
      javax.inject.Provider<LocalFileStore> storeProvider,
      javax.inject.Provider<AudioAnalytics> audioAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.billingHelperProvider = billingHelperProvider;
    this.storeProvider = storeProvider;
    this.audioAnalyticsProvider = audioAnalyticsProvider;
  }

  @Override
  public AppVolumeManager get() {
    return provideAudioPlayer(contextProvider.get(), billingHelperProvider.get(),
        storeProvider.get(), audioAnalyticsProvider.get());
  }

  public static ProvideAudioPlayerFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BillingHelper> billingHelperProvider,
      javax.inject.Provider<LocalFileStore> storeProvider,
      javax.inject.Provider<AudioAnalytics> audioAnalyticsProvider) {
    return new ProvideAudioPlayerFactory(contextProvider, billingHelperProvider, storeProvider,
        audioAnalyticsProvider);
  }

  public static AppVolumeManager provideAudioPlayer(Context context, BillingHelper billingHelper,
      LocalFileStore store, AudioAnalytics audioAnalytics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new AppVolumeManager(context,
        store));
  }
}
