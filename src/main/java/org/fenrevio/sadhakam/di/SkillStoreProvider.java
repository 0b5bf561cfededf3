package org.fenrevio.sadhakam.di;

import d.a.c_2;
import d.a.e_2;
import h.a.a_2;

import org.fenrevio.sadhakam.skill.RawResourceLoader;

/**
 * Supplies the RawResourceLoader built from App. Each get() reads the app source again and caches
 * nothing.
 */
public final class SkillStoreProvider implements c_2<RawResourceLoader> {
  private final a_2<App> appProvider;

  public SkillStoreProvider(a_2<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public RawResourceLoader get() {
    return provideSkillStore(appProvider.get());
  }

  public static SkillStoreProvider create(a_2<App> appProvider) {
    return new SkillStoreProvider(appProvider);
  }

  public static RawResourceLoader provideSkillStore(App app) {
    RawResourceLoader loader = AppModule.Companion.provideRawResourceLoader(app);
    e_2.e(loader);
    return loader;
  }
}
