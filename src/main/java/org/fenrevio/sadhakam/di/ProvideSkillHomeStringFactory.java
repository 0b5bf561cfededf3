/*
 * Supplies a String from SkillHomeFetcherModule.Companion.getInventoryJobTag. It needs no inputs,
 * so one lazily created factory instance is shared by all callers.
 */
package org.fenrevio.sadhakam.di;

/**
 * Has no fields, so sharing the single instance carries no state between callers.
 */
public final class ProvideSkillHomeStringFactory implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getInventoryJobTag();
  }

  /**
   * Every call returns the one shared INSTANCE, created when InstanceHolder is first initialized.
   */
  public static ProvideSkillHomeStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getInventoryJobTag() {
    // A null tag throws NullPointerException at the next line.
    String apiKey = SkillHomeFetcherModule.Companion.getInventoryJobTag();
    dagger.internal.Preconditions.checkNotNullFromProvides(apiKey);
    return apiKey;
  }

  private static final class InstanceHolder {
    private static final ProvideSkillHomeStringFactory INSTANCE = new ProvideSkillHomeStringFactory();
  }
}
