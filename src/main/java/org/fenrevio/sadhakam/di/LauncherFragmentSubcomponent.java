/*
 * One injector is made per fragment instance through create, and its inject call fills that
 * fragment's injected fields.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.common.components.drone.LauncherFragment;

/**
 * Member injector for LauncherFragment, created through its Builder factory.
 */
public interface LauncherFragmentSubcomponent extends AndroidInjector<LauncherFragment> {
  interface Builder extends AndroidInjector.Factory<LauncherFragment> {
  }
}
