package org.fenrevio.sadhakam.di;

import android.content.Context;

import d.a.c_2;
import d.a.e_2;
import h.a.a_2;

import java.util.List;

import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.sadhakam.exercise.SwaraDrawables;
import org.fenrevio.sadhakam.skill.ZeroScoreSkill;
import org.fenrevio.sadhakam.stats.ExerciseStats;
import org.fenrevio.sadhakam.training.DisplayBinding;
import org.fenrevio.sadhakam.training.Training;

/**
 * Builds the list of DisplayBinding items from six sources. Nothing is cached here, so every get()
 * reads all six sources and calls AppModule again.
 */
public final class TrainingItemsProvider implements c_2<List<DisplayBinding>> {
  private final a_2<Context> contextProvider;

  private final a_2<Training> trainingProvider;

  private final a_2<ExerciseStats> statsProvider;

  private final a_2<ZeroScoreSkill> skillProvider;

  private final a_2<User> progressTrackerProvider;

  private final a_2<SwaraDrawables> exerciseStoreProvider;

  /**
   * Keep this parameter order in the constructor, create() and provideTrainingItems. All six types
   * differ, so a mismatch fails to compile.
   */
  public TrainingItemsProvider(a_2<Context> contextProvider,
      a_2<Training> trainingProvider, a_2<ExerciseStats> statsProvider,
      a_2<ZeroScoreSkill> skillProvider, a_2<User> progressTrackerProvider,
      a_2<SwaraDrawables> exerciseStoreProvider) {
    this.contextProvider = contextProvider;
    this.trainingProvider = trainingProvider;
    this.statsProvider = statsProvider;
    this.skillProvider = skillProvider;
    this.progressTrackerProvider = progressTrackerProvider;
    this.exerciseStoreProvider = exerciseStoreProvider;
  }

  @Override
  public List<DisplayBinding> get() {
    return provideTrainingItems(contextProvider.get(), trainingProvider.get(), statsProvider.get(), skillProvider.get(), progressTrackerProvider.get(), exerciseStoreProvider.get());
  }

  public static TrainingItemsProvider create(a_2<Context> contextProvider,
      a_2<Training> trainingProvider, a_2<ExerciseStats> statsProvider,
      a_2<ZeroScoreSkill> skillProvider, a_2<User> progressTrackerProvider,
      a_2<SwaraDrawables> exerciseStoreProvider) {
    return new TrainingItemsProvider(contextProvider, trainingProvider, statsProvider, skillProvider, progressTrackerProvider, exerciseStoreProvider);
  }

  /**
   * Pulls context, training, stats, skill, progress tracker and drawables together. A change in
   * any of them only shows up on the next get().
   */
  public static List<DisplayBinding> provideTrainingItems(Context context, Training training,
      ExerciseStats stats, ZeroScoreSkill skill, User progressTracker,
      SwaraDrawables exerciseStore) {
    List<DisplayBinding> items = AppModule.Companion.provideTrainingItems(context, training, stats, skill, progressTracker, exerciseStore);
    e_2.e(items);
    return items;
  }
}
