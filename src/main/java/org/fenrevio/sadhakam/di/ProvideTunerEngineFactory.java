package org.fenrevio.sadhakam.di;

import org.fenrevio.common.audio.tuner.TunerConfig;

public final class ProvideTunerEngineFactory implements dagger.internal.Factory<TunerConfig> {
  @Override
  public TunerConfig get() {
    return provideTunerEngine();
  }

  /**
   * The factory is created lazily and shared, but each get() still calls AppModule anew.
   */
  public static ProvideTunerEngineFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TunerConfig provideTunerEngine() {
    TunerConfig config = AppModule.Companion.provideTunerConfig();
    dagger.internal.Preconditions.checkNotNullFromProvides(config);
    return config;
  }

  private static final class InstanceHolder {
    private static final ProvideTunerEngineFactory INSTANCE = new ProvideTunerEngineFactory();
  }
}
