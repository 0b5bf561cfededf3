/*
 * Supplies a SequencePlayer from AppModule.Companion using a Context, a TunerAudioEngine and an
 * AppVolumeManager. The constructor and create() only keep the providers. get() resolves them and
 * passes the values through the static provideSequencePlayer, which returns the module's result
 * after a null check.
 */
package org.fenrevio.sadhakam.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fenrevio.common.audio.tuner.TunerAudioEngine;
import org.fenrevio.common.audio.volume.AppVolumeManager;
import org.fenrevio.sadhakam.notation.SequencePlayer;

/**
 * Holds nothing but its three providers, so repeated get() calls share no state inside this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideSequencePlayerFactory implements Factory<SequencePlayer> {
  private final Provider<Context> contextProvider;

  // Supplies the TunerAudioEngine passed on as tuner.
  private final Provider<TunerAudioEngine> tunerProvider;

  // Supplies the AppVolumeManager passed on as recorder.
  private final Provider<AppVolumeManager> recorderProvider;

  public ProvideSequencePlayerFactory(Provider<Context> contextProvider, Provider<TunerAudioEngine> tunerProvider,
      Provider<AppVolumeManager> recorderProvider) {
    this.contextProvider = contextProvider;
    this.tunerProvider = tunerProvider;
    this.recorderProvider = recorderProvider;
  }

  @Override
  public SequencePlayer get() {
    // Each call resolves all three providers again, so it gets whatever values they hand out at
    // that moment.
    return provideSequencePlayer(contextProvider.get(), tunerProvider.get(), recorderProvider.get());
  }

  // Static entry point that wraps the providers without resolving them; nothing is fetched until
  // get runs.
  public static ProvideSequencePlayerFactory create(Provider<Context> contextProvider,
      Provider<TunerAudioEngine> tunerProvider, Provider<AppVolumeManager> recorderProvider) {
    return new ProvideSequencePlayerFactory(contextProvider, tunerProvider, recorderProvider);
  }

  public static SequencePlayer provideSequencePlayer(Context context, TunerAudioEngine tuner,
      AppVolumeManager recorder) {
    // A null from the module becomes a NullPointerException here instead of a null player.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSequencePlayer(context, tuner, recorder));
  }
}
