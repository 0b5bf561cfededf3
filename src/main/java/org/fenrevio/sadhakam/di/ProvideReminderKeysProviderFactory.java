package org.fenrevio.sadhakam.di;

public final class ProvideReminderKeysProviderFactory implements dagger.internal.Factory<Integer> {
  @Override
  public Integer get() {
    return provideMaxSkills();
  }

  public static ProvideReminderKeysProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a primitive int, which get() boxes into an Integer on every call.
   */
  public static int provideMaxSkills() {
    return AppModule.Companion.getAdvanceDelaySeconds();
  }

  private static final class InstanceHolder {
    private static final ProvideReminderKeysProviderFactory INSTANCE = new ProvideReminderKeysProviderFactory();
  }
}
