package org.fenrevio.sadhakam.di;

import com.google.gson.f_2;

import d.a.c_2;
import d.a.e_2;
import h.a.a_2;

import org.fenrevio.sadhakam.skill.RawResourceLoader;
import org.fenrevio.sadhakam.training.Training;

/**
 * Builds Training from gson and a RawResourceLoader. Both sources are read on every get(), so any
 * sharing comes from those sources.
 */
public final class TrainingProvider implements c_2<Training> {
  private final a_2<f_2> gsonProvider;

  private final a_2<RawResourceLoader> skillStoreProvider;

  public TrainingProvider(a_2<f_2> gsonProvider,
      a_2<RawResourceLoader> skillStoreProvider) {
    this.gsonProvider = gsonProvider;
    this.skillStoreProvider = skillStoreProvider;
  }

  @Override
  public Training get() {
    return provideTraining(gsonProvider.get(), skillStoreProvider.get());
  }

  public static TrainingProvider create(a_2<f_2> gsonProvider,
      a_2<RawResourceLoader> skillStoreProvider) {
    return new TrainingProvider(gsonProvider, skillStoreProvider);
  }

  /**
   * The order is gson then loader. The types differ, so swapping them fails to compile.
   */
  public static Training provideTraining(f_2 gson, RawResourceLoader skillStore) {
    Training training = AppModule.Companion.provideTraining(gson, skillStore);
    e_2.e(training);
    return training;
  }
}
