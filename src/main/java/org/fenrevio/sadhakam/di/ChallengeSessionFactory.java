package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.challenge.ChallengeCounter;
import org.fenrevio.sadhakam.challenge.ChallengePool;
import org.fenrevio.sadhakam.challenge.ExercisePresenter;
import org.fenrevio.sadhakam.bindings.HomeViewModels;
import org.fenrevio.sadhakam.notation.SequencePlayer;
import org.fenrevio.sadhakam.stats.ExerciseStats;

/**
 * The constructor only stores providers; nothing is resolved until get(), and each call asks every
 * provider again.
 */
public final class ChallengeSessionFactory implements d.a.c_2<ExercisePresenter> {
  private final h.a.a_2<SessionViewModel> sessionProvider;

  private final h.a.a_2<HomeViewModels> lessonProvider;

  private final h.a.a_2<ChallengeCounter> questionProvider;

  private final h.a.a_2<SequencePlayer> progressProvider;

  private final h.a.a_2<ExerciseStats> statsProvider;

  private final h.a.a_2<ChallengePool> challengeProvider;

  private final h.a.a_2<Integer> levelProvider;

  /**
   * levelProvider and countProvider are both Integer providers; swapping them compiles fine but
   * passes level as count.
   */
  private final h.a.a_2<Integer> countProvider;

  public ChallengeSessionFactory(h.a.a_2<SessionViewModel> sessionProvider,
      h.a.a_2<HomeViewModels> lessonProvider, h.a.a_2<ChallengeCounter> questionProvider,
      h.a.a_2<SequencePlayer> progressProvider, h.a.a_2<ExerciseStats> statsProvider,
      h.a.a_2<ChallengePool> challengeProvider, h.a.a_2<Integer> levelProvider,
      h.a.a_2<Integer> countProvider) {
    this.sessionProvider = sessionProvider;
    this.lessonProvider = lessonProvider;
    this.questionProvider = questionProvider;
    this.progressProvider = progressProvider;
    this.statsProvider = statsProvider;
    this.challengeProvider = challengeProvider;
    this.levelProvider = levelProvider;
    this.countProvider = countProvider;
  }

  @Override
  public ExercisePresenter get() {
    // Both Integer values are unboxed to int here, so a null from either provider throws
    // NullPointerException before the module is called. Providers are queried in parameter order.
    return provideChallengeViewModel(sessionProvider.get(), lessonProvider.get(), questionProvider.get(), progressProvider.get(), statsProvider.get(), challengeProvider.get(), levelProvider.get(), countProvider.get());
  }

  public static ChallengeSessionFactory create(h.a.a_2<SessionViewModel> sessionProvider,
      h.a.a_2<HomeViewModels> lessonProvider, h.a.a_2<ChallengeCounter> questionProvider,
      h.a.a_2<SequencePlayer> progressProvider, h.a.a_2<ExerciseStats> statsProvider,
      h.a.a_2<ChallengePool> challengeProvider, h.a.a_2<Integer> levelProvider,
      h.a.a_2<Integer> countProvider) {
    return new ChallengeSessionFactory(sessionProvider, lessonProvider, questionProvider, progressProvider, statsProvider, challengeProvider, levelProvider, countProvider);
  }

  /**
   * Takes primitives, so callers of this static form cannot pass a null level or count.
   */
  public static ExercisePresenter provideChallengeViewModel(SessionViewModel session,
      HomeViewModels lesson, ChallengeCounter question, SequencePlayer progress,
      ExerciseStats stats, ChallengePool challenge, int level, int count) {
    ExercisePresenter presenter = ChallengeModule.INSTANCE.provideChallengeViewModel(session, lesson, question, progress, stats, challenge, level, count);
    d.a.e_2.e(presenter);
    return presenter;
  }
}
