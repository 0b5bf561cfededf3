/*
 * Declares a dagger-android subcomponent that injects members into a SadhakamDroneFragment; its
 * nested factory creates the injector for a given fragment instance.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.common.components.drone.SadhakamDroneFragment;

/**
 * Member injector for SadhakamDroneFragment, created through its Builder factory.
 */
public interface SadhakamDroneFragmentSubcomponent extends AndroidInjector<SadhakamDroneFragment> {
  interface Builder extends AndroidInjector.Factory<SadhakamDroneFragment> {
  }
}
