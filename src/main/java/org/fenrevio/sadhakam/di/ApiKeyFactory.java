package org.fenrevio.sadhakam.di;

public final class ApiKeyFactory implements d.a.c_2<String> {
  @Override
  public String get() {
    return provideApiKey();
  }

  /**
   * Every call returns the one shared INSTANCE, created when InstanceHolder is first initialized.
   */
  public static ApiKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideApiKey() {
    String apiKey = SkillHomeFetcherModule.Companion.provideApiKey();
    d.a.e_2.e(apiKey);
    return apiKey;
  }

  private static final class InstanceHolder {
    private static final ApiKeyFactory INSTANCE = new ApiKeyFactory();
  }
}
