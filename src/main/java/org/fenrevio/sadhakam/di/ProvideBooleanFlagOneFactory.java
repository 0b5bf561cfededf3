package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideBooleanFlagOneFactory implements Factory<Boolean> {
  private static final class InstanceHolder {
    private static final ProvideBooleanFlagOneFactory INSTANCE = new ProvideBooleanFlagOneFactory();
  }

  @Override
  public Boolean get() {
    return provideFlag();
  }

  public static ProvideBooleanFlagOneFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideFlag() {
    return AppModule.Companion.isOfferDisabled();
  }
}
