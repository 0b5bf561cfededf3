/*
 * Supplies a TunerConfig from AppModule.Companion.provideTunerConfig, which takes no inputs.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.common.audio.tuner.TunerConfig;

/**
 * Holds no fields, so the shared INSTANCE can serve every caller.
 */
public final class ProvideTunerConfigFactory implements dagger.internal.Factory<TunerConfig> {
  @Override
  public TunerConfig get() {
    return provideTunerConfig();
  }

  /**
   * The factory is created lazily and shared, but each get() still calls AppModule anew.
   */
  public static ProvideTunerConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TunerConfig provideTunerConfig() {
    TunerConfig config = AppModule.Companion.provideTunerConfig();
    // Throws NullPointerException if the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(config);
    return config;
  }

  private static final class InstanceHolder {
    private static final ProvideTunerConfigFactory INSTANCE = new ProvideTunerConfigFactory();
  }
}
