package org.fenrevio.sadhakam.di;

/**
 * Supplies AppModule.Companion.provideMinSkills, boxed to Integer on each get().
 */
public final class ProviderIntFactory implements d.a.c_2<Integer> {
  @Override
  public Integer get() {
    return provideMinSkills();
  }

  public static ProviderIntFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static int provideMinSkills() {
    return AppModule.Companion.provideMinSkills();
  }

  private static final class InstanceHolder {
    private static final ProviderIntFactory INSTANCE = new ProviderIntFactory();
  }
}
