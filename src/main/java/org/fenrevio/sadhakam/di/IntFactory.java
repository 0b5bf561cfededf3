package org.fenrevio.sadhakam.di;

public final class IntFactory implements d.a.c_2<Integer> {
  @Override
  public Integer get() {
    return provideInt();
  }

  public static IntFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a primitive int, which get() autoboxes to Integer on every call.
   */
  public static int provideInt() {
    return AppModule.Companion.provideInt();
  }

  private static final class InstanceHolder {
    private static final IntFactory INSTANCE = new IntFactory();
  }
}
