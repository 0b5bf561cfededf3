/*
 * Builds the ChallengeViewModel through ChallengeModule.Companion.createChallengeViewModel. Its
 * inputs are session, HomeViewModels, counter, SequencePlayer and pool objects, plus two integers,
 * a level and a count. get() is the provider path and the static createChallengeViewModel is the
 * direct one; both end in the same null check. The counter and pool inputs have the types produced
 * by CreateChallengeCounterFactory and CreateChallengeRandomizerFactory.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.challenge.ChallengeCounter;
import org.fenrevio.sadhakam.challenge.ChallengePool;
import org.fenrevio.sadhakam.challenge.ChallengeViewModel;
import org.fenrevio.sadhakam.bindings.HomeViewModels;
import org.fenrevio.sadhakam.notation.SequencePlayer;

/**
 * The constructor only stores providers; nothing is resolved until get(), and each call asks every
 * provider again.
 */
public final class CreateChallengeViewModelFactory implements dagger.internal.Factory<ChallengeViewModel> {
  private final javax.inject.Provider<SessionViewModel> sessionProvider;

  /**
   * Supplies the HomeViewModels, passed as the second argument, lesson.
   */
  private final javax.inject.Provider<HomeViewModels> lessonProvider;

  /**
   * Supplies a ChallengeCounter, passed as the third argument.
   */
  private final javax.inject.Provider<ChallengeCounter> questionProvider;

  /**
   * Supplies a SequencePlayer, passed as the fourth argument.
   */
  private final javax.inject.Provider<SequencePlayer> progressProvider;

  /**
   * Supplies a ChallengePool, passed as the fifth argument.
   */
  private final javax.inject.Provider<ChallengePool> challengeProvider;

  /**
   * Supplies the level, the sixth argument, which comes before count.
   */
  private final javax.inject.Provider<Integer> levelProvider;

  /**
   * levelProvider and countProvider are both Integer providers; swapping them compiles fine but
   * passes level as count.
   */
  private final javax.inject.Provider<Integer> countProvider;

  public CreateChallengeViewModelFactory(javax.inject.Provider<SessionViewModel> sessionProvider,
      javax.inject.Provider<HomeViewModels> lessonProvider, javax.inject.Provider<ChallengeCounter> questionProvider,
      javax.inject.Provider<SequencePlayer> progressProvider,
      javax.inject.Provider<ChallengePool> challengeProvider, javax.inject.Provider<Integer> levelProvider,
      javax.inject.Provider<Integer> countProvider) {
    this.sessionProvider = sessionProvider;
    this.lessonProvider = lessonProvider;
    this.questionProvider = questionProvider;
    this.progressProvider = progressProvider;
    this.challengeProvider = challengeProvider;
    this.levelProvider = levelProvider;
    this.countProvider = countProvider;
  }

  @Override
  public ChallengeViewModel get() {
    // Both Integer values are unboxed to int here, so a null from either provider throws
    // NullPointerException before the module is called. Providers are queried in parameter order.
    return createChallengeViewModel(sessionProvider.get(), lessonProvider.get(), questionProvider.get(), progressProvider.get(), challengeProvider.get(), levelProvider.get(), countProvider.get());
  }

  public static CreateChallengeViewModelFactory create(javax.inject.Provider<SessionViewModel> sessionProvider,
      javax.inject.Provider<HomeViewModels> lessonProvider, javax.inject.Provider<ChallengeCounter> questionProvider,
      javax.inject.Provider<SequencePlayer> progressProvider,
      javax.inject.Provider<ChallengePool> challengeProvider, javax.inject.Provider<Integer> levelProvider,
      javax.inject.Provider<Integer> countProvider) {
    // Each call returns a new factory, with the providers in constructor order, level before
    // count.
    return new CreateChallengeViewModelFactory(sessionProvider, lessonProvider, questionProvider, progressProvider, challengeProvider, levelProvider, countProvider);
  }

  /**
   * Takes primitives, so callers of this static form cannot pass a null level or count.
   */
  public static ChallengeViewModel createChallengeViewModel(SessionViewModel session,
      HomeViewModels lesson, ChallengeCounter question, SequencePlayer progress,
      ChallengePool challenge, int level, int count) {
    // Level comes before count here as well; both are positional ints, so their order must match
    // the module's parameter list.
    ChallengeViewModel presenter = ChallengeModule.Companion.createChallengeViewModel(session, lesson, question, progress, challenge, level, count);
    // A null view model from the module throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
