/*
 * Declares the Dagger Android injector type for ShrutiDroneFragment, whose inject fills a
 * fragment's injected members; the nested Builder, an AndroidInjector.Factory, produces injector
 * instances.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.common.components.drone.ShrutiDroneFragment;

/**
 * Member injector for ShrutiDroneFragment, created through its Builder factory.
 */
public interface ShrutiDroneFragmentSubcomponent extends AndroidInjector<ShrutiDroneFragment> {
  interface Builder extends AndroidInjector.Factory<ShrutiDroneFragment> {
  }
}
