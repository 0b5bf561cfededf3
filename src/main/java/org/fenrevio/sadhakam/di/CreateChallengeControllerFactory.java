/*
 * Builds the ChallengePresenter from a SessionViewModel, a ChallengeViewModel, a SequencePlayer, a
 * ProgressStore and a ChallengeAnalytics. get() queries the five providers and passes the values
 * to the static createChallengeController. That method hands them to
 * ChallengeModule.Companion.createChallengeController and rejects a null result. The constructor
 * and create() only store the providers.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.bindings.ProgressStore;
import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.challenge.ChallengeAnalytics;
import org.fenrevio.sadhakam.challenge.ChallengePresenter;
import org.fenrevio.sadhakam.challenge.ChallengeViewModel;
import org.fenrevio.sadhakam.notation.SequencePlayer;

/**
 * Depends on a ChallengeViewModel, the type CreateChallengeViewModelFactory produces. Taking it as a
 * provider delays that construction until get().
 */
public final class CreateChallengeControllerFactory implements dagger.internal.Factory<ChallengePresenter> {
  private final javax.inject.Provider<SessionViewModel> sessionProvider;

  /**
   * Supplies the ChallengeViewModel, passed as the second argument.
   */
  private final javax.inject.Provider<ChallengeViewModel> challengeProvider;

  /**
   * Supplies a SequencePlayer, passed as the third argument.
   */
  private final javax.inject.Provider<SequencePlayer> progressProvider;

  /**
   * Supplies a ProgressStore, passed as the fourth argument.
   */
  private final javax.inject.Provider<ProgressStore> storageProvider;

  /**
   * Supplies the ChallengeAnalytics, the type CreateChallengeAnalyticsFactory produces, passed
   * last.
   */
  private final javax.inject.Provider<ChallengeAnalytics> analyticsChallengeProvider;

  public CreateChallengeControllerFactory(javax.inject.Provider<SessionViewModel> sessionProvider,
      javax.inject.Provider<ChallengeViewModel> challengeProvider, javax.inject.Provider<SequencePlayer> progressProvider,
      javax.inject.Provider<ProgressStore> storageProvider,
      javax.inject.Provider<ChallengeAnalytics> analyticsChallengeProvider) {
    this.sessionProvider = sessionProvider;
    this.challengeProvider = challengeProvider;
    this.progressProvider = progressProvider;
    this.storageProvider = storageProvider;
    this.analyticsChallengeProvider = analyticsChallengeProvider;
  }

  @Override
  public ChallengePresenter get() {
    // Each call queries all five providers in order, so a ChallengeViewModel is requested every
    // time unless its provider caches one.
    return createChallengeController(sessionProvider.get(), challengeProvider.get(), progressProvider.get(), storageProvider.get(), analyticsChallengeProvider.get());
  }

  public static CreateChallengeControllerFactory create(javax.inject.Provider<SessionViewModel> sessionProvider,
      javax.inject.Provider<ChallengeViewModel> challengeProvider, javax.inject.Provider<SequencePlayer> progressProvider,
      javax.inject.Provider<ProgressStore> storageProvider,
      javax.inject.Provider<ChallengeAnalytics> analyticsChallengeProvider) {
    // Each call returns a new factory over the five providers, kept in the same order.
    return new CreateChallengeControllerFactory(sessionProvider, challengeProvider, progressProvider, storageProvider, analyticsChallengeProvider);
  }

  /**
   * Static form for callers holding ready objects; argument order must match
   * ChallengeModule's createChallengeController.
   */
  public static ChallengePresenter createChallengeController(SessionViewModel session,
      ChallengeViewModel challenge, SequencePlayer progress, ProgressStore storage,
      ChallengeAnalytics analyticsChallenge) {
    ChallengePresenter presenter = ChallengeModule.Companion.createChallengeController(session, challenge, progress, storage, analyticsChallenge);
    // A null presenter from the module throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
