/*
 * Callback contract that is notified with an Exercise when one is selected.
 */
package org.fenrevio.sadhakam.base;

import org.fenrevio.sadhakam.exercise.Exercise;

public interface ExerciseSelectionListener {
    void onExerciseSelected(Exercise exercise);
}
