package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.fenrevio.sadhakam.skill.RawResourceLoader;

/**
 * Supplies the RawResourceLoader built from App. Each get() reads the app source again and caches
 * nothing.
 */
public final class ProvideSkillLocalSourceFactory implements Factory<RawResourceLoader> {
  private final Provider<App> appProvider;

  public ProvideSkillLocalSourceFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public RawResourceLoader get() {
    return provideSkillStore(appProvider.get());
  }

  public static ProvideSkillLocalSourceFactory create(Provider<App> appProvider) {
    return new ProvideSkillLocalSourceFactory(appProvider);
  }

  public static RawResourceLoader provideSkillStore(App app) {
    RawResourceLoader loader = AppModule.Companion.provideGyanamResource(app);
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
