package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.bindings.ProgressStore;
import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.challenge.ChallengeAnalytics;
import org.fenrevio.sadhakam.challenge.ChallengePresenter;
import org.fenrevio.sadhakam.challenge.ExercisePresenter;
import org.fenrevio.sadhakam.notation.SequencePlayer;

/**
 * Depends on an ExercisePresenter, the type ChallengeSessionFactory produces. Taking it as a
 * provider delays that construction until get().
 */
public final class ChallengeResultFactory implements d.a.c_2<ChallengePresenter> {
  private final h.a.a_2<SessionViewModel> sessionProvider;

  private final h.a.a_2<ExercisePresenter> challengeProvider;

  private final h.a.a_2<SequencePlayer> progressProvider;

  private final h.a.a_2<ProgressStore> storageProvider;

  private final h.a.a_2<ChallengeAnalytics> analyticsChallengeProvider;

  public ChallengeResultFactory(h.a.a_2<SessionViewModel> sessionProvider,
      h.a.a_2<ExercisePresenter> challengeProvider, h.a.a_2<SequencePlayer> progressProvider,
      h.a.a_2<ProgressStore> storageProvider,
      h.a.a_2<ChallengeAnalytics> analyticsChallengeProvider) {
    this.sessionProvider = sessionProvider;
    this.challengeProvider = challengeProvider;
    this.progressProvider = progressProvider;
    this.storageProvider = storageProvider;
    this.analyticsChallengeProvider = analyticsChallengeProvider;
  }

  @Override
  public ChallengePresenter get() {
    // Each call queries all five providers in order, so an ExercisePresenter is requested every
    // time unless its provider caches one.
    return provideChallengePresenter(sessionProvider.get(), challengeProvider.get(), progressProvider.get(), storageProvider.get(), analyticsChallengeProvider.get());
  }

  public static ChallengeResultFactory create(h.a.a_2<SessionViewModel> sessionProvider,
      h.a.a_2<ExercisePresenter> challengeProvider, h.a.a_2<SequencePlayer> progressProvider,
      h.a.a_2<ProgressStore> storageProvider,
      h.a.a_2<ChallengeAnalytics> analyticsChallengeProvider) {
    return new ChallengeResultFactory(sessionProvider, challengeProvider, progressProvider, storageProvider, analyticsChallengeProvider);
  }

  /**
   * Static form for callers holding ready objects; argument order must match
   * ChallengeModule.provideChallengePresenter.
   */
  public static ChallengePresenter provideChallengePresenter(SessionViewModel session,
      ExercisePresenter challenge, SequencePlayer progress, ProgressStore storage,
      ChallengeAnalytics analyticsChallenge) {
    ChallengePresenter presenter = ChallengeModule.INSTANCE.provideChallengePresenter(session, challenge, progress, storage, analyticsChallenge);
    d.a.e_2.e(presenter);
    return presenter;
  }
}
