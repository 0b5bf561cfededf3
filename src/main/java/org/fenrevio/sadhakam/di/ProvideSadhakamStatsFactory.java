/*
 * Supplies ExerciseStats by passing a Training, a ProgressStore and a Gson to AppModule.Companion.
 * create() wraps three providers. get() resolves them in that order and routes through the static
 * provideSadhakamStats, which rejects a null result.
 */
package org.fenrevio.sadhakam.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.fenrevio.sadhakam.bindings.ProgressStore;
import org.fenrevio.sadhakam.stats.ExerciseStats;
import org.fenrevio.sadhakam.training.Training;

/**
 * Builds ExerciseStats from Training, ProgressStore and gson. All three sources are read on every
 * get(), and nothing is cached here.
 */
public final class ProvideSadhakamStatsFactory implements Factory<ExerciseStats> {
  private final Provider<Training> trainingProvider;

  /**
   * Supplies the ProgressStore that is passed on as exerciseConfig.
   */
  private final Provider<ProgressStore> exerciseConfigProvider;

  private final Provider<Gson> gsonProvider;

  public ProvideSadhakamStatsFactory(Provider<Training> trainingProvider,
      Provider<ProgressStore> exerciseConfigProvider, Provider<Gson> gsonProvider) {
    this.trainingProvider = trainingProvider;
    this.exerciseConfigProvider = exerciseConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExerciseStats get() {
    // Providers are resolved left to right: training first, then the progress store, then gson.
    return provideSadhakamStats(trainingProvider.get(), exerciseConfigProvider.get(), gsonProvider.get());
  }

  public static ProvideSadhakamStatsFactory create(Provider<Training> trainingProvider,
      Provider<ProgressStore> exerciseConfigProvider, Provider<Gson> gsonProvider) {
    return new ProvideSadhakamStatsFactory(trainingProvider, exerciseConfigProvider, gsonProvider);
  }

  /**
   * Arguments pass straight to AppModule in the same order. All three types differ, so a swapped
   * argument fails to compile rather than mixing inputs.
   */
  public static ExerciseStats provideSadhakamStats(Training training,
      ProgressStore exerciseConfig, Gson gson) {
    ExerciseStats stats = AppModule.Companion.provideSadhakamStats(training, exerciseConfig, gson);
    // Throws NullPointerException if the module returns null; otherwise the checked reference is
    // the one returned.
    Preconditions.checkNotNullFromProvides(stats);
    return stats;
  }
}
