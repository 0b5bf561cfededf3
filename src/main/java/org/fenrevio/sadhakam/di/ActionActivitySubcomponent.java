/*
 * Dagger Android injector for ActionActivity, whose nested Builder serves as the
 * AndroidInjector.Factory that creates it.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.common.components.notification.ActionActivity;

public interface ActionActivitySubcomponent extends AndroidInjector<ActionActivity> {
  public interface Builder extends AndroidInjector.Factory<ActionActivity> {}
}
