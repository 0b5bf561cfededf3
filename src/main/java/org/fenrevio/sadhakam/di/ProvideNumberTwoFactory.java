package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

/**
 * provideInt returns a primitive, which get() autoboxes to Integer. A primitive can never be null.
 */
public final class ProvideNumberTwoFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    return provideInt();
  }

  public static ProvideNumberTwoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static int provideInt() {
    return AppModule.Companion.getAppVersionCode();
  }

  private static final class InstanceHolder {
    private static final ProvideNumberTwoFactory INSTANCE = new ProvideNumberTwoFactory();
  }
}
