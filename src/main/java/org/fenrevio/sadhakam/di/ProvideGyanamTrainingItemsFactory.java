/*
 * Assembles the DisplayBinding list that AppModule builds from an Android Context, a Training,
 * ExerciseStats, a ZeroScoreSkill, a User and SwaramDrawables. The factory stores one provider for
 * each input. get() resolves all six and passes them to the static provideGyanamTrainingItems,
 * which delegates to the module and rejects a null list. The static method can also be called
 * directly when the six values are already at hand.
 */
package org.fenrevio.sadhakam.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.sadhakam.exercise.SwaramDrawables;
import org.fenrevio.sadhakam.skill.ZeroScoreSkill;
import org.fenrevio.sadhakam.stats.ExerciseStats;
import org.fenrevio.sadhakam.training.DisplayBinding;
import org.fenrevio.sadhakam.training.Training;

/**
 * Builds the list of DisplayBinding items from six sources. Nothing is cached here, so every get()
 * reads all six sources and calls AppModule again.
 */
public final class ProvideGyanamTrainingItemsFactory implements Factory<List<DisplayBinding>> {
  private final Provider<Context> contextProvider;

  private final Provider<Training> trainingProvider;

  /**
   * Supplies the ExerciseStats passed as the third module argument.
   */
  private final Provider<ExerciseStats> statsProvider;

  private final Provider<ZeroScoreSkill> skillProvider;

  /**
   * Supplies the User that becomes the fifth module argument.
   */
  private final Provider<User> progressTrackerProvider;

  /**
   * Supplies the SwaramDrawables that becomes the last module argument.
   */
  private final Provider<SwaramDrawables> exerciseStoreProvider;

  /**
   * Keep this parameter order in the constructor, create() and provideTrainingItems. All six types
   * differ, so a mismatch fails to compile.
   */
  public ProvideGyanamTrainingItemsFactory(Provider<Context> contextProvider,
      Provider<Training> trainingProvider, Provider<ExerciseStats> statsProvider,
      Provider<ZeroScoreSkill> skillProvider, Provider<User> progressTrackerProvider,
      Provider<SwaramDrawables> exerciseStoreProvider) {
    this.contextProvider = contextProvider;
    this.trainingProvider = trainingProvider;
    this.statsProvider = statsProvider;
    this.skillProvider = skillProvider;
    this.progressTrackerProvider = progressTrackerProvider;
    this.exerciseStoreProvider = exerciseStoreProvider;
  }

  @Override
  public List<DisplayBinding> get() {
    // Resolves the six providers left to right in parameter order, so any provider that builds on
    // demand runs in that sequence, and an exception in one stops the rest.
    return provideGyanamTrainingItems(contextProvider.get(), trainingProvider.get(), statsProvider.get(), skillProvider.get(), progressTrackerProvider.get(), exerciseStoreProvider.get());
  }

  public static ProvideGyanamTrainingItemsFactory create(Provider<Context> contextProvider,
      Provider<Training> trainingProvider, Provider<ExerciseStats> statsProvider,
      Provider<ZeroScoreSkill> skillProvider, Provider<User> progressTrackerProvider,
      Provider<SwaramDrawables> exerciseStoreProvider) {
    // Creates a new factory each time; no instance is shared.
    return new ProvideGyanamTrainingItemsFactory(contextProvider, trainingProvider, statsProvider, skillProvider, progressTrackerProvider, exerciseStoreProvider);
  }

  /**
   * Pulls context, training, stats, skill, progress tracker and drawables together. A change in
   * any of them only shows up on the next get().
   */
  public static List<DisplayBinding> provideGyanamTrainingItems(Context context, Training training,
      ExerciseStats stats, ZeroScoreSkill skill, User progressTracker,
      SwaramDrawables exerciseStore) {
    List<DisplayBinding> items = AppModule.Companion.provideGyanamTrainingItems(context, training, stats, skill, progressTracker, exerciseStore);
    // Throws NullPointerException if the module returns null; an empty list passes through
    // unchanged.
    Preconditions.checkNotNullFromProvides(items);
    return items;
  }
}
