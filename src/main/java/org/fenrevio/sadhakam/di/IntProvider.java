package org.fenrevio.sadhakam.di;

import d.a.c_2;

/**
 * provideInt returns a primitive, which get() autoboxes to Integer. A primitive can never be null.
 */
public final class IntProvider implements c_2<Integer> {
  @Override
  public Integer get() {
    return provideInt();
  }

  public static IntProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static int provideInt() {
    return AppModule.Companion.provideInt();
  }

  private static final class InstanceHolder {
    private static final IntProvider INSTANCE = new IntProvider();
  }
}
