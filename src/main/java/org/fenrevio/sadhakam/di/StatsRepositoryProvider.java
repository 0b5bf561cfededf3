package org.fenrevio.sadhakam.di;

import com.google.gson.f_2;

import d.a.c_2;
import d.a.e_2;
import h.a.a_2;

import org.fenrevio.sadhakam.bindings.ProgressStore;
import org.fenrevio.sadhakam.stats.ExerciseStats;
import org.fenrevio.sadhakam.training.Training;

/**
 * Builds ExerciseStats from Training, ProgressStore and gson. All three sources are read on every
 * get(), and nothing is cached here.
 */
public final class StatsRepositoryProvider implements c_2<ExerciseStats> {
  private final a_2<Training> trainingProvider;

  private final a_2<ProgressStore> exerciseConfigProvider;

  private final a_2<f_2> gsonProvider;

  public StatsRepositoryProvider(a_2<Training> trainingProvider,
      a_2<ProgressStore> exerciseConfigProvider, a_2<f_2> gsonProvider) {
    this.trainingProvider = trainingProvider;
    this.exerciseConfigProvider = exerciseConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExerciseStats get() {
    return provideStatsRepository(trainingProvider.get(), exerciseConfigProvider.get(), gsonProvider.get());
  }

  public static StatsRepositoryProvider create(a_2<Training> trainingProvider,
      a_2<ProgressStore> exerciseConfigProvider, a_2<f_2> gsonProvider) {
    return new StatsRepositoryProvider(trainingProvider, exerciseConfigProvider, gsonProvider);
  }

  /**
   * Arguments pass straight to AppModule in the same order. All three types differ, so a swapped
   * argument fails to compile rather than mixing inputs.
   */
  public static ExerciseStats provideStatsRepository(Training training,
      ProgressStore exerciseConfig, f_2 gson) {
    ExerciseStats stats = AppModule.Companion.provideExerciseStats(training, exerciseConfig, gson);
    e_2.e(stats);
    return stats;
  }
}
