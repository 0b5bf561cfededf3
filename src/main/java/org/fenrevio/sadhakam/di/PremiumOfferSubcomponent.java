/*
 * Dagger-android injector for SwaraLessonScreen; its nested Builder serves as the
 * AndroidInjector.Factory producing it.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.sadhakam.settings.SwaraLessonScreen;

public interface PremiumOfferSubcomponent extends AndroidInjector<SwaraLessonScreen> {
  interface Builder extends AndroidInjector.Factory<SwaraLessonScreen> {
  }
}
