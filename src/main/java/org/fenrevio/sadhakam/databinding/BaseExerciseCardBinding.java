/*
 * Holds the card view, the pattern view and the exercise model shared by exercise card bindings;
 * the subclass constructor supplies both views and its setter fills mExercise.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.exercise.ExercisePatternView;
import org.fenrevio.sadhakam.exercise.ExerciseViewModel;

public abstract class BaseExerciseCardBinding extends ViewDataBinding {

    public final CardView cardView;

    public final ExercisePatternView exercisePatternView;

    /**
     * Written only by the subclass setter and read both at bind time and at click time, so it may
     * still be null when either happens.
     */
    protected ExerciseViewModel mExercise;

    protected BaseExerciseCardBinding(Object object, View view, int number, CardView cardView, ExercisePatternView exercisePatternView) {
        super(object, view, number);
        this.cardView = cardView;
        this.exercisePatternView = exercisePatternView;
    }

}
