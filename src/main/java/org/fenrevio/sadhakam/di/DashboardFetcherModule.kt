/*
 * Binds FetcherModuleBase to DashboardActivity and supplies the dashboard's inventory job tag for
 * FetchManager and JobCreator.
 */
package org.fenrevio.sadhakam.di

import dagger.Module
import dagger.Provides
import org.fenrevio.common.components.di.FetcherModuleBase
import org.fenrevio.sadhakam.dashboard.DashboardActivity

@Module
abstract class DashboardFetcherModule : FetcherModuleBase<DashboardActivity>() {
  companion object {
    @Provides
    fun getInventoryJobTag() = "inventory_fetcher_dashboard"
  }
}
