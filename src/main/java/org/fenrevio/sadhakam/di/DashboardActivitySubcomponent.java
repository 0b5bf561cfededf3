/*
 * Dagger-android injector for DashboardActivity; its nested Builder serves as the
 * AndroidInjector.Factory producing it.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.sadhakam.dashboard.DashboardActivity;

public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {
  interface Builder extends AndroidInjector.Factory<DashboardActivity> {
  }
}
