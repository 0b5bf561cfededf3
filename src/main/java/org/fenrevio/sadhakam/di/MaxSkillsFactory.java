package org.fenrevio.sadhakam.di;

public final class MaxSkillsFactory implements d.a.c_2<Integer> {
  @Override
  public Integer get() {
    return provideMaxSkills();
  }

  public static MaxSkillsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a primitive int, which get() boxes into an Integer on every call.
   */
  public static int provideMaxSkills() {
    return AppModule.Companion.provideMaxSkills();
  }

  private static final class InstanceHolder {
    private static final MaxSkillsFactory INSTANCE = new MaxSkillsFactory();
  }
}
