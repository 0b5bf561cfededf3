package org.fenrevio.sadhakam.di

import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton
import org.fenrevio.common.components.di.FetcherModuleBase
import org.fenrevio.sadhakam.bindings.HomeViewModels
import org.fenrevio.sadhakam.bindings.ProgressStore
import org.fenrevio.sadhakam.bindings.SessionViewModel
import org.fenrevio.sadhakam.challenge.ChallengeActivity
import org.fenrevio.sadhakam.challenge.ChallengeAnalytics
import org.fenrevio.sadhakam.challenge.ChallengeCounter
import org.fenrevio.sadhakam.challenge.ChallengePool
import org.fenrevio.sadhakam.challenge.ChallengePresenter
import org.fenrevio.sadhakam.challenge.ExercisePresenter
import org.fenrevio.sadhakam.notation.SequencePlayer
import org.fenrevio.sadhakam.stats.ExerciseStats

@Module
abstract class ChallengeModule : FetcherModuleBase<ChallengeActivity>() {

  @Module
  companion object {

    /**
     * Singleton, so every presenter counts against the same shared ChallengeCounter.
     */
    @Provides
    @Singleton
    @JvmStatic
    internal fun createChallengeCounter() = ChallengeCounter()

    @Provides
    @Singleton
    @JvmStatic
    internal fun createChallengeAnalytics(firebaseAnalytics: FirebaseAnalytics) =
      ChallengeAnalytics(firebaseAnalytics)

    /**
     * Reusable rather than Singleton: a new presenter may be built, each with its own rounds and
     * delay settings.
     */
    @Provides
    @Reusable
    @JvmStatic
    internal fun createChallengeViewModel(
      session: SessionViewModel,
      viewModelManager: HomeViewModels,
      challengeCounter: ChallengeCounter,
      sequencePlayer: SequencePlayer,
      swaraGyanamStats: ExerciseStats,
      challengeRandomizer: ChallengePool,
      @Challenge totalRounds: Int,
      @Countdown advanceDelaySeconds: Int
    ) = ExercisePresenter(
      session, viewModelManager, challengeRandomizer, challengeCounter,
      sequencePlayer, totalRounds, advanceDelaySeconds
    ).apply {
      // Every newly built presenter registers the stats listener, so stats follow whichever
      // instance is in use.
      addListener(swaraGyanamStats)
    }

    @Provides
    @Reusable
    @JvmStatic
    internal fun createChallengeRandomizer() = ChallengePool()

    /**
     * The ExercisePresenter injected here is not guaranteed to be the same instance as one
     * injected elsewhere.
     */
    @Provides
    @Reusable
    @JvmStatic
    internal fun createChallengeController(
      session: SessionViewModel,
      challengeViewModel: ExercisePresenter,
      sequencePlayer: SequencePlayer,
      sadhakamPreferences: ProgressStore,
      analytics: ChallengeAnalytics
    ) = ChallengePresenter(
      session, challengeViewModel, sequencePlayer, sadhakamPreferences, analytics
    )

    /**
     * Must differ from the other screens' inventory tags so their jobs stay distinct.
     */
    fun getInventoryJobTag() = "inventory_fetcher_challenge"
  }
}
