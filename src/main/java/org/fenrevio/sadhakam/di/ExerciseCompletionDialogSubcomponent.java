/*
 * Ties ExerciseCompletionDialog into dagger.android member injection: calling inject with a dialog
 * fills that dialog's injected fields.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.sadhakam.exercise.ExerciseCompletionDialog;

/**
 * Injector for ExerciseCompletionDialog; Builder creates one per dialog instance.
 */
public interface ExerciseCompletionDialogSubcomponent extends AndroidInjector<ExerciseCompletionDialog> {
  public interface Builder extends AndroidInjector.Factory<ExerciseCompletionDialog> {}
}
