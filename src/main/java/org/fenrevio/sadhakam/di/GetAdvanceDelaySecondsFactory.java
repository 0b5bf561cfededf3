/*
 * Supplies the advance delay seconds as an Integer, read from AppModule.Companion on every get();
 * the factory holds no state, so one shared instance serves all callers.
 */
package org.fenrevio.sadhakam.di;

public final class GetAdvanceDelaySecondsFactory implements dagger.internal.Factory<Integer> {
  @Override
  public Integer get() {
    return getAdvanceDelaySeconds();
  }

  public static GetAdvanceDelaySecondsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a primitive int, which get() boxes into an Integer on every call.
   */
  public static int getAdvanceDelaySeconds() {
    return AppModule.Companion.getAdvanceDelaySeconds();
  }

  private static final class InstanceHolder {
    private static final GetAdvanceDelaySecondsFactory INSTANCE = new GetAdvanceDelaySecondsFactory();
  }
}
