/*
 * Turns the App object into the RawResourceLoader that AppModule returns. get() fetches App from
 * its provider and passes it through the static provideGyanamResource.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.fenrevio.sadhakam.skill.RawResourceLoader;

/**
 * Supplies the RawResourceLoader built from App. Each get() reads the app source again and caches
 * nothing.
 */
public final class ProvideGyanamResourceFactory implements Factory<RawResourceLoader> {
  private final Provider<App> appProvider;

  public ProvideGyanamResourceFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public RawResourceLoader get() {
    return provideGyanamResource(appProvider.get());
  }

  /**
   * Each call builds a separate factory around the given provider.
   */
  public static ProvideGyanamResourceFactory create(Provider<App> appProvider) {
    return new ProvideGyanamResourceFactory(appProvider);
  }

  public static RawResourceLoader provideGyanamResource(App app) {
    RawResourceLoader loader = AppModule.Companion.provideGyanamResource(app);
    // Throws NullPointerException when the module yields no loader, so get() never returns null.
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
