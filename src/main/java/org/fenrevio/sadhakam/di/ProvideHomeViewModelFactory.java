/*
 * Gathers nine inputs into the HomeViewModels object that AppModule builds: a SessionViewModel,
 * two SkillHomeViewModel values, two DisplayBinding lists, two ExerciseStats, a ChoicesViewModel
 * and an AudioPlayer. The factory stores one provider per input. get() resolves them all and
 * passes them to the static provideHomeViewModel, which delegates to the module and rejects a null
 * result. Within each repeated type pair, only position links a provider to its module parameter.
 */
package org.fenrevio.sadhakam.di;

import java.util.List;

import org.fenrevio.common.audio.kattai.AudioPlayer;
import org.fenrevio.sadhakam.bindings.HomeViewModels;
import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.challenge.ChoicesViewModel;
import org.fenrevio.sadhakam.skill.SkillHomeViewModel;
import org.fenrevio.sadhakam.stats.ExerciseStats;
import org.fenrevio.sadhakam.training.DisplayBinding;

/**
 * Nine providers, three pairs of which share a type. The compiler cannot catch a swap within a
 * pair, so the constructor, create() and get() must keep the same order.
 */
public final class ProvideHomeViewModelFactory implements dagger.internal.Factory<HomeViewModels> {
  /**
   * Supplies the SessionViewModel passed first.
   */
  private final javax.inject.Provider<SessionViewModel> sessionProvider;

  /**
   * Feeds the first SkillHomeViewModel parameter, skillA.
   */
  private final javax.inject.Provider<SkillHomeViewModel> skillAProvider;

  /**
   * skillAProvider and skillBProvider are both SkillHomeViewModel; swapping them compiles but
   * exchanges the two view models.
   */
  private final javax.inject.Provider<SkillHomeViewModel> skillBProvider;

  /**
   * Feeds the trainings parameter, the first of the two lists.
   */
  private final javax.inject.Provider<List<DisplayBinding>> trainingsProvider;

  /**
   * trainingsProvider and trainingsAltProvider are both List<DisplayBinding> and are just as easy
   * to swap.
   */
  private final javax.inject.Provider<List<DisplayBinding>> trainingsAltProvider;

  /**
   * Feeds the stats parameter, the first of the two ExerciseStats.
   */
  private final javax.inject.Provider<ExerciseStats> statsProvider;

  /**
   * statsProvider and statsAltProvider share ExerciseStats and carry the same swap risk.
   */
  private final javax.inject.Provider<ExerciseStats> statsAltProvider;

  /**
   * Supplies the ChoicesViewModel passed eighth.
   */
  private final javax.inject.Provider<ChoicesViewModel> challengeSetProvider;

  /**
   * Supplies the AudioPlayer passed last.
   */
  private final javax.inject.Provider<AudioPlayer> recorderProvider;

  /**
   * Stores the nine providers without resolving any. For example, passing the trainingsAlt
   * provider in the trainingsProvider slot compiles and silently exchanges the two lists in the
   * built HomeViewModels.
   */
  public ProvideHomeViewModelFactory(javax.inject.Provider<SessionViewModel> sessionProvider,
      javax.inject.Provider<SkillHomeViewModel> skillAProvider, javax.inject.Provider<SkillHomeViewModel> skillBProvider,
      javax.inject.Provider<List<DisplayBinding>> trainingsProvider,
      javax.inject.Provider<List<DisplayBinding>> trainingsAltProvider, javax.inject.Provider<ExerciseStats> statsProvider,
      javax.inject.Provider<ExerciseStats> statsAltProvider, javax.inject.Provider<ChoicesViewModel> challengeSetProvider,
      javax.inject.Provider<AudioPlayer> recorderProvider) {
    this.sessionProvider = sessionProvider;
    this.skillAProvider = skillAProvider;
    this.skillBProvider = skillBProvider;
    this.trainingsProvider = trainingsProvider;
    this.trainingsAltProvider = trainingsAltProvider;
    this.statsProvider = statsProvider;
    this.statsAltProvider = statsAltProvider;
    this.challengeSetProvider = challengeSetProvider;
    this.recorderProvider = recorderProvider;
  }

  @Override
  public HomeViewModels get() {
    // All nine providers are queried on each call, left to right, in the parameter order of
    // provideHomeViewModels.
    return provideHomeViewModel(sessionProvider.get(), skillAProvider.get(), skillBProvider.get(), trainingsProvider.get(), trainingsAltProvider.get(), statsProvider.get(), statsAltProvider.get(), challengeSetProvider.get(), recorderProvider.get());
  }

  /**
   * Forwards its arguments to the constructor in the same order, so a swap here has the same
   * effect as a swap there.
   */
  public static ProvideHomeViewModelFactory create(javax.inject.Provider<SessionViewModel> sessionProvider,
      javax.inject.Provider<SkillHomeViewModel> skillAProvider, javax.inject.Provider<SkillHomeViewModel> skillBProvider,
      javax.inject.Provider<List<DisplayBinding>> trainingsProvider,
      javax.inject.Provider<List<DisplayBinding>> trainingsAltProvider, javax.inject.Provider<ExerciseStats> statsProvider,
      javax.inject.Provider<ExerciseStats> statsAltProvider, javax.inject.Provider<ChoicesViewModel> challengeSetProvider,
      javax.inject.Provider<AudioPlayer> recorderProvider) {
    return new ProvideHomeViewModelFactory(sessionProvider, skillAProvider, skillBProvider, trainingsProvider, trainingsAltProvider, statsProvider, statsAltProvider, challengeSetProvider, recorderProvider);
  }

  /**
   * Callable without a factory when the nine values are already resolved; the arguments go to
   * AppModule in the order received.
   */
  public static HomeViewModels provideHomeViewModel(SessionViewModel session,
      SkillHomeViewModel skillA, SkillHomeViewModel skillB,
      List<DisplayBinding> trainings, List<DisplayBinding> trainingsAlt,
      ExerciseStats stats, ExerciseStats statsAlt, ChoicesViewModel challengeSet,
      AudioPlayer recorder) {
    HomeViewModels viewModels = AppModule.Companion.provideHomeViewModel(session, skillA, skillB, trainings, trainingsAlt, stats, statsAlt, challengeSet, recorder);
    // Throws NullPointerException if the module returns null, so get() never yields null.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModels);
    return viewModels;
  }
}
