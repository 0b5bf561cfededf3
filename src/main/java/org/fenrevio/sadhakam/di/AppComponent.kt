/*
 * Singleton Dagger component for App that joins the app, Android injection, billing, dashboard and
 * skill-home fetcher modules and the challenge module. Its factory creates it from an App
 * instance, which is how App builds its injector.
 */
package org.fenrevio.sadhakam.di

import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component(
  modules = [
    AppModule::class,
    AndroidInjectionModule::class,
    BillingModule::class,
    DashboardFetcherModule::class,
    SkillHomeFetcherModule::class,
    ChallengeModule::class
  ]
)
interface AppComponent : AndroidInjector<App> {

  @Component.Factory
  abstract class AppComponentFactory : AndroidInjector.Factory<App>
}
