/*
 * Supplies the PremiumDialogLauncher that AppModule builds with no inputs. get() delegates to the
 * static providePremiumDialogLauncher, and create() hands out one shared factory.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.ragasiyam.PremiumDialogLauncher;

/**
 * Each get() calls AppModule again, so whether launchers are shared depends only on that module
 * method.
 */
public final class ProvidePremiumDialogLauncherFactory implements dagger.internal.Factory<PremiumDialogLauncher> {
  @Override
  public PremiumDialogLauncher get() {
    return providePremiumDialogLauncher();
  }

  /**
   * Returns one shared factory; the holder class is created on first call, and the JVM makes that
   * thread-safe.
   */
  public static ProvidePremiumDialogLauncherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callable without a factory instance, since the module method takes no arguments.
   */
  public static PremiumDialogLauncher providePremiumDialogLauncher() {
    PremiumDialogLauncher launcher = AppModule.Companion.providePremiumDialogLauncher();
    // Throws NullPointerException if the module returns null, so get() never yields null.
    dagger.internal.Preconditions.checkNotNullFromProvides(launcher);
    return launcher;
  }

  private static final class InstanceHolder {
    private static final ProvidePremiumDialogLauncherFactory INSTANCE = new ProvidePremiumDialogLauncherFactory();
  }
}
