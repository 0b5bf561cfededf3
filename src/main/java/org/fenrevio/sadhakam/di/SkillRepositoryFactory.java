package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.skill.SkillRepository;

public final class SkillRepositoryFactory implements d.a.c_2<SkillRepository> {
  private final h.a.a_2<App> appContextProvider;

  public SkillRepositoryFactory(h.a.a_2<App> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SkillRepository get() {
    return provideSkillRepository(appContextProvider.get());
  }

  public static SkillRepositoryFactory create(h.a.a_2<App> appContextProvider) {
    return new SkillRepositoryFactory(appContextProvider);
  }

  /**
   * Takes the App instance itself as the context. appContextProvider is queried again on each
   * get() before the repository is built.
   */
  public static SkillRepository provideSkillRepository(App appContext) {
    SkillRepository skillRepository = AppModule.Companion.provideSkillRepository(appContext);
    d.a.e_2.e(skillRepository);
    return skillRepository;
  }
}
