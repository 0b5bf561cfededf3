/*
 * Provides the challenge screen's graph on top of FetcherModuleBase for ChallengeActivity: a
 * counter, analytics, a ChallengePool, the shared ChallengeViewModel and a ChallengePresenter that
 * uses it, plus this screen's inventory job tag. The counter, analytics and view model are
 * singletons, so although the presenter is only @Reusable, each presenter gets the same view model
 * and counter. The view model also takes two Int durations, chosen by the @Challenge and
 * @Countdown qualifiers.
 */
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
import org.fenrevio.sadhakam.challenge.ChallengeViewModel
import org.fenrevio.sadhakam.notation.SequencePlayer

@Module
abstract class ChallengeModule : FetcherModuleBase<ChallengeActivity>() {

  @Module
  companion object {

    /**
     * A singleton, so the view model and anything else asking for it share one count.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun createChallengeCounter() = ChallengeCounter()

    /**
     * One analytics wrapper around the shared FirebaseAnalytics; the presenter receives it.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun createChallengeAnalytics(firebaseAnalytics: FirebaseAnalytics) =
      ChallengeAnalytics(firebaseAnalytics)

    /**
     * One per challenge graph: the activity, the presenter and the completion dialog share it. It
     * sends each challenge event to the current skill's stats itself.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun createChallengeViewModel(
      session: SessionViewModel,
      viewModelManager: HomeViewModels,
      challengeCounter: ChallengeCounter,
      sequencePlayer: SequencePlayer,
      challengeRandomizer: ChallengePool,
      @Challenge challengeSeconds: Int,
      @Countdown advanceDelaySeconds: Int
    ) = ChallengeViewModel(
      session, viewModelManager, challengeRandomizer, challengeCounter,
      sequencePlayer, challengeSeconds, advanceDelaySeconds
    )

    @Provides
    @Reusable
    @JvmStatic
    fun createChallengeRandomizer() = ChallengePool()

    /**
     * The ChallengeViewModel injected here is the challenge graph's one.
     */
    @Provides
    @Reusable
    @JvmStatic
    fun createChallengeController(
      session: SessionViewModel,
      challengeViewModel: ChallengeViewModel,
      sequencePlayer: SequencePlayer,
      sadhakamPreferences: ProgressStore,
      analytics: ChallengeAnalytics
    ) = ChallengePresenter(
      session, challengeViewModel, sequencePlayer, sadhakamPreferences, analytics
    )

    /**
     * Unscoped and constant; FetchManager and the JobCreator both take this value, so their tags
     * match by construction.
     */
    @Provides
    fun getInventoryJobTag() = "inventory_fetcher_challenge"
  }
}
