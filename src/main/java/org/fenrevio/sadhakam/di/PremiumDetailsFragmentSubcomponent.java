/*
 * Hooks ExerciseRepository into dagger.android member injection: the Builder's create takes the
 * instance and returns an injector whose inject fills its fields.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.sadhakam.base.ExerciseRepository;

/**
 * Member injector for the plan-selection promo dialog (ExerciseRepository), created through its
 * Builder factory.
 */
public interface PremiumDetailsFragmentSubcomponent extends AndroidInjector<ExerciseRepository> {
  interface Builder extends AndroidInjector.Factory<ExerciseRepository> {
  }
}
