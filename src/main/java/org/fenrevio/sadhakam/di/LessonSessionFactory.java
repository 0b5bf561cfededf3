package org.fenrevio.sadhakam.di;

import java.util.List;

import org.fenrevio.common.audio.player.AudioPlayer;
import org.fenrevio.sadhakam.bindings.HomeViewModels;
import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.challenge.NotePresenter;
import org.fenrevio.sadhakam.skill.SkillHomeViewModel;
import org.fenrevio.sadhakam.stats.ExerciseStats;
import org.fenrevio.sadhakam.training.DisplayBinding;

/**
 * Nine providers, three pairs of which share a type. The compiler cannot catch a swap within a
 * pair, so the constructor, create() and get() must keep the same order.
 */
public final class LessonSessionFactory implements d.a.c_2<HomeViewModels> {
  private final h.a.a_2<SessionViewModel> sessionProvider;

  private final h.a.a_2<SkillHomeViewModel> skillAProvider;

  /**
   * skillAProvider and skillBProvider are both SkillHomeViewModel; swapping them compiles but
   * exchanges the two view models.
   */
  private final h.a.a_2<SkillHomeViewModel> skillBProvider;

  private final h.a.a_2<List<DisplayBinding>> trainingsProvider;

  /**
   * trainingsProvider and trainingsAltProvider are both List<DisplayBinding> and are just as easy
   * to swap.
   */
  private final h.a.a_2<List<DisplayBinding>> trainingsAltProvider;

  private final h.a.a_2<ExerciseStats> statsProvider;

  /**
   * statsProvider and statsAltProvider share ExerciseStats and carry the same swap risk.
   */
  private final h.a.a_2<ExerciseStats> statsAltProvider;

  private final h.a.a_2<NotePresenter> challengeSetProvider;

  private final h.a.a_2<AudioPlayer> recorderProvider;

  public LessonSessionFactory(h.a.a_2<SessionViewModel> sessionProvider,
      h.a.a_2<SkillHomeViewModel> skillAProvider, h.a.a_2<SkillHomeViewModel> skillBProvider,
      h.a.a_2<List<DisplayBinding>> trainingsProvider,
      h.a.a_2<List<DisplayBinding>> trainingsAltProvider, h.a.a_2<ExerciseStats> statsProvider,
      h.a.a_2<ExerciseStats> statsAltProvider, h.a.a_2<NotePresenter> challengeSetProvider,
      h.a.a_2<AudioPlayer> recorderProvider) {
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
    return provideHomeViewModels(sessionProvider.get(), skillAProvider.get(), skillBProvider.get(), trainingsProvider.get(), trainingsAltProvider.get(), statsProvider.get(), statsAltProvider.get(), challengeSetProvider.get(), recorderProvider.get());
  }

  public static LessonSessionFactory create(h.a.a_2<SessionViewModel> sessionProvider,
      h.a.a_2<SkillHomeViewModel> skillAProvider, h.a.a_2<SkillHomeViewModel> skillBProvider,
      h.a.a_2<List<DisplayBinding>> trainingsProvider,
      h.a.a_2<List<DisplayBinding>> trainingsAltProvider, h.a.a_2<ExerciseStats> statsProvider,
      h.a.a_2<ExerciseStats> statsAltProvider, h.a.a_2<NotePresenter> challengeSetProvider,
      h.a.a_2<AudioPlayer> recorderProvider) {
    return new LessonSessionFactory(sessionProvider, skillAProvider, skillBProvider, trainingsProvider, trainingsAltProvider, statsProvider, statsAltProvider, challengeSetProvider, recorderProvider);
  }

  public static HomeViewModels provideHomeViewModels(SessionViewModel session,
      SkillHomeViewModel skillA, SkillHomeViewModel skillB,
      List<DisplayBinding> trainings, List<DisplayBinding> trainingsAlt,
      ExerciseStats stats, ExerciseStats statsAlt, NotePresenter challengeSet,
      AudioPlayer recorder) {
    HomeViewModels viewModels = AppModule.Companion.provideHomeViewModels(session, skillA, skillB, trainings, trainingsAlt, stats, statsAlt, challengeSet, recorder);
    d.a.e_2.e(viewModels);
    return viewModels;
  }
}
