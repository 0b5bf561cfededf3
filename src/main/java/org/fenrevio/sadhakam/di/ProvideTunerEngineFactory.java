/*
 * Supplies a TunerAudioEngine that AppModule.Companion builds from eight inputs: a Context, a
 * PdConfig, a TunerConfig, an AudioPlayer, an AudioAnalytics, two EventBus instances and a
 * PlaybackStatusViewModel. The constructor and create() keep the providers in one fixed order, and
 * get() resolves them in that order. The static provideTunerEngine forwards the values unchanged
 * and then applies a null check. The TunerConfig it takes is the type ProvideTunerConfigFactory
 * supplies, and the engine it returns is the type ProvideSequencePlayerFactory consumes.
 */
package org.fenrevio.sadhakam.di;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.fenrevio.common.audio.pd.PdConfig;
import org.fenrevio.common.audio.tuner.TunerAudioEngine;
import org.fenrevio.common.audio.tuner.TunerConfig;
import org.fenrevio.common.audio.analytics.AudioAnalytics;
import org.fenrevio.common.audio.kattai.AudioPlayer;
import org.fenrevio.common.audio.playback.PlaybackStatusViewModel;

/**
 * Only providers are kept, so nothing is resolved when the factory is built; each get() asks all
 * eight providers again.
 */
public final class ProvideTunerEngineFactory implements dagger.internal.Factory<TunerAudioEngine> {
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Supplies the PdConfig, second in every parameter list.
   */
  private final javax.inject.Provider<PdConfig> pdConfigProvider;

  /**
   * Supplies the TunerConfig passed on as tuner.
   */
  private final javax.inject.Provider<TunerConfig> tunerProvider;

  /**
   * Supplies the AudioPlayer passed on as recorder.
   */
  private final javax.inject.Provider<AudioPlayer> recorderProvider;

  /**
   * Supplies the AudioAnalytics passed on as settings.
   */
  private final javax.inject.Provider<AudioAnalytics> settingsProvider;

  /**
   * First EventBus source, sixth in every parameter list; its same-typed counterpart comes right
   * after it.
   */
  private final javax.inject.Provider<EventBus> eventBusProvider;

  /**
   * eventBusProvider and eventBusAltProvider have the same type. Swapping them in the constructor
   * or create() still compiles but hands the engine the wrong instance.
   */
  private final javax.inject.Provider<EventBus> eventBusAltProvider;

  /**
   * Supplies the PlaybackStatusViewModel passed on as dispatcher, last in every parameter list.
   */
  private final javax.inject.Provider<PlaybackStatusViewModel> dispatcherProvider;

  public ProvideTunerEngineFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PdConfig> pdConfigProvider, javax.inject.Provider<TunerConfig> tunerProvider,
      javax.inject.Provider<AudioPlayer> recorderProvider, javax.inject.Provider<AudioAnalytics> settingsProvider,
      javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<EventBus> eventBusAltProvider,
      javax.inject.Provider<PlaybackStatusViewModel> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.pdConfigProvider = pdConfigProvider;
    this.tunerProvider = tunerProvider;
    this.recorderProvider = recorderProvider;
    this.settingsProvider = settingsProvider;
    // The two EventBus fields are assigned by position, so keep these lines aligned with the
    // parameter list.
    this.eventBusProvider = eventBusProvider;
    this.eventBusAltProvider = eventBusAltProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TunerAudioEngine get() {
    // Java evaluates arguments left to right, so providers are queried in parameter order; keep
    // that order if any provider has side effects.
    return provideTunerEngine(contextProvider.get(), pdConfigProvider.get(), tunerProvider.get(), recorderProvider.get(), settingsProvider.get(), eventBusProvider.get(), eventBusAltProvider.get(), dispatcherProvider.get());
  }

  public static ProvideTunerEngineFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PdConfig> pdConfigProvider, javax.inject.Provider<TunerConfig> tunerProvider,
      javax.inject.Provider<AudioPlayer> recorderProvider, javax.inject.Provider<AudioAnalytics> settingsProvider,
      javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<EventBus> eventBusAltProvider,
      javax.inject.Provider<PlaybackStatusViewModel> dispatcherProvider) {
    // Keeps the constructor's order; no provider is resolved here.
    return new ProvideTunerEngineFactory(contextProvider, pdConfigProvider, tunerProvider, recorderProvider, settingsProvider, eventBusProvider, eventBusAltProvider, dispatcherProvider);
  }

  /**
   * Static so callers that already hold the values can build an engine directly. Parameter order
   * must match AppModule.Companion.provideTunerEngine.
   */
  public static TunerAudioEngine provideTunerEngine(Context context, PdConfig pdConfig,
      TunerConfig tuner, AudioPlayer recorder, AudioAnalytics settings, EventBus eventBus,
      EventBus eventBusAlt, PlaybackStatusViewModel dispatcher) {
    TunerAudioEngine engine = AppModule.Companion.provideTunerEngine(context, pdConfig, tuner, recorder, settings, eventBus, eventBusAlt, dispatcher);
    // A null engine throws NullPointerException here instead of reaching callers.
    dagger.internal.Preconditions.checkNotNullFromProvides(engine);
    return engine;
  }
}
