package org.fenrevio.sadhakam.di;

public final class StringFactory implements d.a.c_2<String> {
  @Override
  public String get() {
    return provideString();
  }

  /**
   * The shared factory is created lazily; the string itself comes from ChallengeModule on each
   * get().
   */
  public static StringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideString() {
    String value = ChallengeModule.INSTANCE.provideString();
    d.a.e_2.e(value);
    return value;
  }

  private static final class InstanceHolder {
    private static final StringFactory INSTANCE = new StringFactory();
  }
}
