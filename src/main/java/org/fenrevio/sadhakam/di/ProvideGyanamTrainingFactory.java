/*
 * Produces the Training that AppModule builds from a Gson instance and a RawResourceLoader. get()
 * resolves both providers, gson first, and passes them to the static provideGyanamTraining, which
 * calls the module and rejects a null result.
 */
package org.fenrevio.sadhakam.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.fenrevio.sadhakam.skill.RawResourceLoader;
import org.fenrevio.sadhakam.training.Training;

/**
 * Builds Training from gson and a RawResourceLoader. Both sources are read on every get(), so any
 * sharing comes from those sources.
 */
public final class ProvideGyanamTrainingFactory implements Factory<Training> {
  private final Provider<Gson> gsonProvider;

  /**
   * Holds the loader that becomes the second module argument.
   */
  private final Provider<RawResourceLoader> skillStoreProvider;

  public ProvideGyanamTrainingFactory(Provider<Gson> gsonProvider,
      Provider<RawResourceLoader> skillStoreProvider) {
    this.gsonProvider = gsonProvider;
    this.skillStoreProvider = skillStoreProvider;
  }

  @Override
  public Training get() {
    return provideGyanamTraining(gsonProvider.get(), skillStoreProvider.get());
  }

  /**
   * Returns a new factory on every call, bound to the given providers.
   */
  public static ProvideGyanamTrainingFactory create(Provider<Gson> gsonProvider,
      Provider<RawResourceLoader> skillStoreProvider) {
    return new ProvideGyanamTrainingFactory(gsonProvider, skillStoreProvider);
  }

  /**
   * The order is gson then loader. The types differ, so swapping them fails to compile.
   */
  public static Training provideGyanamTraining(Gson gson, RawResourceLoader skillStore) {
    Training training = AppModule.Companion.provideGyanamTraining(gson, skillStore);
    // A null Training from AppModule throws NullPointerException rather than being returned from
    // get().
    Preconditions.checkNotNullFromProvides(training);
    return training;
  }
}
