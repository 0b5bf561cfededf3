package org.fenrevio.sadhakam.di;

import android.content.Context;

import org.greenrobot.eventbus.c_2;
import org.fenrevio.common.audio.pd.PdConfig;
import org.fenrevio.common.audio.tuner.TunerAudioEngine;
import org.fenrevio.common.audio.tuner.TunerConfig;
import org.fenrevio.common.audio.analytics.AudioAnalytics;
import org.fenrevio.common.audio.player.AudioPlayer;
import org.fenrevio.common.audio.status.PlaybackStatusViewModel;

/**
 * Only providers are kept, so nothing is resolved when the factory is built; each get() asks all
 * eight providers again.
 */
public final class AudioTunerFactory implements d.a.c_2<TunerAudioEngine> {
  private final h.a.a_2<Context> contextProvider;

  private final h.a.a_2<PdConfig> pdConfigProvider;

  private final h.a.a_2<TunerConfig> tunerProvider;

  private final h.a.a_2<AudioPlayer> recorderProvider;

  private final h.a.a_2<AudioAnalytics> settingsProvider;

  private final h.a.a_2<c_2> eventBusProvider;

  /**
   * eventBusProvider and eventBusAltProvider have the same type. Swapping them in the constructor
   * or create() still compiles but hands the engine the wrong instance.
   */
  private final h.a.a_2<c_2> eventBusAltProvider;

  private final h.a.a_2<PlaybackStatusViewModel> dispatcherProvider;

  public AudioTunerFactory(h.a.a_2<Context> contextProvider,
      h.a.a_2<PdConfig> pdConfigProvider, h.a.a_2<TunerConfig> tunerProvider,
      h.a.a_2<AudioPlayer> recorderProvider, h.a.a_2<AudioAnalytics> settingsProvider,
      h.a.a_2<c_2> eventBusProvider, h.a.a_2<c_2> eventBusAltProvider,
      h.a.a_2<PlaybackStatusViewModel> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.pdConfigProvider = pdConfigProvider;
    this.tunerProvider = tunerProvider;
    this.recorderProvider = recorderProvider;
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
    this.eventBusAltProvider = eventBusAltProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TunerAudioEngine get() {
    // Java evaluates arguments left to right, so providers are queried in parameter order; keep
    // that order if any provider has side effects.
    return provideAudioTuner(contextProvider.get(), pdConfigProvider.get(), tunerProvider.get(), recorderProvider.get(), settingsProvider.get(), eventBusProvider.get(), eventBusAltProvider.get(), dispatcherProvider.get());
  }

  public static AudioTunerFactory create(h.a.a_2<Context> contextProvider,
      h.a.a_2<PdConfig> pdConfigProvider, h.a.a_2<TunerConfig> tunerProvider,
      h.a.a_2<AudioPlayer> recorderProvider, h.a.a_2<AudioAnalytics> settingsProvider,
      h.a.a_2<c_2> eventBusProvider, h.a.a_2<c_2> eventBusAltProvider,
      h.a.a_2<PlaybackStatusViewModel> dispatcherProvider) {
    return new AudioTunerFactory(contextProvider, pdConfigProvider, tunerProvider, recorderProvider, settingsProvider, eventBusProvider, eventBusAltProvider, dispatcherProvider);
  }

  /**
   * Static so callers that already hold the values can build an engine directly. Parameter order
   * must match AppModule.Companion.provideAudioTuner.
   */
  public static TunerAudioEngine provideAudioTuner(Context context, PdConfig pdConfig,
      TunerConfig tuner, AudioPlayer recorder, AudioAnalytics settings, c_2 eventBus,
      c_2 eventBusAlt, PlaybackStatusViewModel dispatcher) {
    TunerAudioEngine engine = AppModule.Companion.provideAudioTuner(context, pdConfig, tuner, recorder, settings, eventBus, eventBusAlt, dispatcher);
    d.a.e_2.e(engine);
    return engine;
  }
}
