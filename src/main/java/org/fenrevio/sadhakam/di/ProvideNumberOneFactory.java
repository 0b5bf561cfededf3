package org.fenrevio.sadhakam.di;

public final class ProvideNumberOneFactory implements dagger.internal.Factory<Integer> {
  @Override
  public Integer get() {
    return provideInt();
  }

  public static ProvideNumberOneFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a primitive int, which get() autoboxes to Integer on every call.
   */
  public static int provideInt() {
    return AppModule.Companion.getSchemaVersion();
  }

  private static final class InstanceHolder {
    private static final ProvideNumberOneFactory INSTANCE = new ProvideNumberOneFactory();
  }
}
