/*
 * Binds FetcherModuleBase to SkillHomeActivity and supplies the skill home inventory job tag for
 * FetchManager and JobCreator.
 */
package org.fenrevio.sadhakam.di

import dagger.Module
import dagger.Provides
import org.fenrevio.common.components.di.FetcherModuleBase
import org.fenrevio.sadhakam.skill.SkillHomeActivity

@Module
abstract class SkillHomeFetcherModule : FetcherModuleBase<SkillHomeActivity>() {
  companion object {
    @Provides
    fun getInventoryJobTag() = "inventory_fetcher_skillHome"
  }
}
