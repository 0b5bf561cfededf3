/*
 * Supplies a new Clock on every get(); create() always returns the same stateless factory object.
 */
package org.fenrevio.common.components.di;

import org.fenrevio.common.components.device.Clock;

public final class ProvideClockFactory implements dagger.internal.Factory<Clock> {
  @Override
  public Clock get() {
    return provideClock();
  }

  public static ProvideClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideClock() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new Clock());
  }

  /**
   * The holder class is loaded only on the first create() call, so the JVM builds INSTANCE once,
   * lazily and without locks.
   */
  private static final class InstanceHolder {
    private static final ProvideClockFactory INSTANCE = new ProvideClockFactory();
  }
}
