package org.fenrevio.sadhakam.di;

import org.fenrevio.common.audio.tuner.TunerConfig;

public final class TunerEngineFactory implements d.a.c_2<TunerConfig> {
  @Override
  public TunerConfig get() {
    return provideTunerEngine();
  }

  /**
   * The factory is created lazily and shared, but each get() still calls AppModule anew.
   */
  public static TunerEngineFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TunerConfig provideTunerEngine() {
    TunerConfig config = AppModule.Companion.provideTunerEngine();
    d.a.e_2.e(config);
    return config;
  }

  private static final class InstanceHolder {
    private static final TunerEngineFactory INSTANCE = new TunerEngineFactory();
  }
}
