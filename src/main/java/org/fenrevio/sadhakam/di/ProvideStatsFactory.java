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
public final class ProvideStatsFactory implements Factory<ExerciseStats> {
  private final Provider<Training> trainingProvider;

  private final Provider<ProgressStore> exerciseConfigProvider;

  private final Provider<Gson> gsonProvider;

  public ProvideStatsFactory(Provider<Training> trainingProvider,
      Provider<ProgressStore> exerciseConfigProvider, Provider<Gson> gsonProvider) {
    this.trainingProvider = trainingProvider;
    this.exerciseConfigProvider = exerciseConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExerciseStats get() {
    return provideStatsRepository(trainingProvider.get(), exerciseConfigProvider.get(), gsonProvider.get());
  }

  public static ProvideStatsFactory create(Provider<Training> trainingProvider,
      Provider<ProgressStore> exerciseConfigProvider, Provider<Gson> gsonProvider) {
    return new ProvideStatsFactory(trainingProvider, exerciseConfigProvider, gsonProvider);
  }

  /**
   * Arguments pass straight to AppModule in the same order. All three types differ, so a swapped
   * argument fails to compile rather than mixing inputs.
   */
  public static ExerciseStats provideStatsRepository(Training training,
      ProgressStore exerciseConfig, Gson gson) {
    ExerciseStats stats = AppModule.Companion.provideSadhakamStats(training, exerciseConfig, gson);
    Preconditions.checkNotNullFromProvides(stats);
    return stats;
  }
}
