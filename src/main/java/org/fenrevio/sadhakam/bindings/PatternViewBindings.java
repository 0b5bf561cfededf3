/*
 * Static helper for binding code: it hands an exercise view model to the pattern view that
 * displays it.
 */
package org.fenrevio.sadhakam.bindings;

import org.fenrevio.sadhakam.exercise.ExercisePatternView;
import org.fenrevio.sadhakam.exercise.ExerciseViewModel;

public final class PatternViewBindings {
    public static void bindViewModel(ExercisePatternView view, ExerciseViewModel viewModel) {
        view.setViewModel(viewModel);
    }
}
