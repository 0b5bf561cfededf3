/*
 * Declares the dagger-android injector subcomponent for ShrutiBoxDroneFragment, created through
 * its nested Builder factory.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.common.components.drone.ShrutiBoxDroneFragment;

public interface ShrutiBoxDroneFragmentSubcomponent extends AndroidInjector<ShrutiBoxDroneFragment> {
  interface Builder extends AndroidInjector.Factory<ShrutiBoxDroneFragment> {
  }
}
