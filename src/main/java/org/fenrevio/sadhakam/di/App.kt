/*
 * Application class that builds its Dagger injector lazily on first use and injects itself with
 * it. After the base config setup, it schedules the practice reminder with the injected
 * PromoRemoteConfig.
 */
package org.fenrevio.sadhakam.di

import dagger.android.AndroidInjector
import javax.inject.Inject
import org.fenrevio.common.components.pitch.BaseApplication
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig
import org.fenrevio.sadhakam.reminder.PracticeReminderJob

open class App : BaseApplication(false) {

  private val injector: AndroidInjector<App> by lazy { AppComponentImpl.builder().create(this) }
  override fun injectMembers() = injector.inject(this)

  @Inject lateinit var config: PromoRemoteConfig

  /**
   * config is lateinit, so this relies on injectMembers having run first; reading it earlier
   * throws UninitializedPropertyAccessException.
   */
  override fun setupConfig() {
    super.setupConfig()
    PracticeReminderJob.schedule(config)
  }
}
