/*
 * Supplies the RawResourceLoader from AppModule.Companion, which is built from the App object
 * itself rather than from a plain Context.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.skill.RawResourceLoader;

/**
 * Keeps only the App provider; the constructor and create() resolve nothing.
 */
public final class ProvideSwaraSadhakamResourceFactory implements dagger.internal.Factory<RawResourceLoader> {
  private final javax.inject.Provider<App> appContextProvider;

  public ProvideSwaraSadhakamResourceFactory(javax.inject.Provider<App> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RawResourceLoader get() {
    return provideSwaraSadhakamResource(appContextProvider.get());
  }

  public static ProvideSwaraSadhakamResourceFactory create(javax.inject.Provider<App> appContextProvider) {
    return new ProvideSwaraSadhakamResourceFactory(appContextProvider);
  }

  /**
   * Takes the App instance itself as the context. appContextProvider is queried again on each
   * get() before the repository is built.
   */
  public static RawResourceLoader provideSwaraSadhakamResource(App appContext) {
    RawResourceLoader skillRepository = AppModule.Companion.provideSwaraSadhakamResource(appContext);
    // A null loader throws NullPointerException, guarding both get() and direct callers.
    dagger.internal.Preconditions.checkNotNullFromProvides(skillRepository);
    return skillRepository;
  }
}
