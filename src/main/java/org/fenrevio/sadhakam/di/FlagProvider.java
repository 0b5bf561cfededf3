package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlagProvider implements Factory<Boolean> {
  private static final class InstanceHolder {
    private static final FlagProvider INSTANCE = new FlagProvider();
  }

  @Override
  public Boolean get() {
    return provideFlag();
  }

  public static FlagProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideFlag() {
    return AppModule.Companion.provideFlag();
  }
}
