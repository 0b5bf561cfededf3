/*
 * Dagger Android injector for AboutActivity, whose nested Builder is its AndroidInjector.Factory.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.common.components.about.AboutActivity;

public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
  public interface Builder extends AndroidInjector.Factory<AboutActivity> {}
}
