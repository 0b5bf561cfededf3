package org.fenrevio.sadhakam.di

import dagger.Module
import org.fenrevio.common.components.di.FetcherModuleBase
import org.fenrevio.sadhakam.dashboard.DashboardActivity

@Module
abstract class DashboardFetcherModule : FetcherModuleBase<DashboardActivity>() {
  companion object {
    fun getInventoryJobTag() = "inventory_fetcher_dashboard"
  }
}
