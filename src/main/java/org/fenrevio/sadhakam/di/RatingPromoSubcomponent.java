/*
 * Dagger-android injector for RatingPromptDialog; its nested Builder serves as the
 * AndroidInjector.Factory producing it.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.common.components.drone.RatingPromptDialog;

public interface RatingPromoSubcomponent extends AndroidInjector<RatingPromptDialog> {
  interface Builder extends AndroidInjector.Factory<RatingPromptDialog> {
  }
}
