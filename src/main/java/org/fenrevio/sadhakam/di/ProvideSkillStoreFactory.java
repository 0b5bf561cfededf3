package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.skill.RawResourceLoader;

public final class ProvideSkillStoreFactory implements dagger.internal.Factory<RawResourceLoader> {
  private final javax.inject.Provider<App> appContextProvider;

  public ProvideSkillStoreFactory(javax.inject.Provider<App> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RawResourceLoader get() {
    return provideSkillRepository(appContextProvider.get());
  }

  public static ProvideSkillStoreFactory create(javax.inject.Provider<App> appContextProvider) {
    return new ProvideSkillStoreFactory(appContextProvider);
  }

  /**
   * Takes the App instance itself as the context. appContextProvider is queried again on each
   * get() before the repository is built.
   */
  public static RawResourceLoader provideSkillRepository(App appContext) {
    RawResourceLoader skillRepository = AppModule.Companion.provideSwaraSadhakamResource(appContext);
    dagger.internal.Preconditions.checkNotNullFromProvides(skillRepository);
    return skillRepository;
  }
}
