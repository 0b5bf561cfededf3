/*
 * Holds the resource loader and the ordered home-screen items. Observer calls reach only the
 * ExerciseViewModel items, so one listener is added to or removed from all exercises together.
 */
package org.fenrevio.sadhakam.skill

import androidx.databinding.BaseObservable
import org.fenrevio.sadhakam.exercise.ExerciseViewModel
import org.fenrevio.sadhakam.training.DisplayBinding

class SkillHomeViewModel(val resource: RawResourceLoader,
                         val trainingItemViewModels: List<DisplayBinding>)
    : BaseObservable() {

    fun addObserver(listener: ExerciseViewModel.ExerciseObserver) {
        // Header and level items are skipped.
        trainingItemViewModels.forEach { item -> item.takeIf { it is ExerciseViewModel }?.also { (it as ExerciseViewModel).addObserver(listener) } }
    }

    fun removeObserver(listener: ExerciseViewModel.ExerciseObserver) {
        trainingItemViewModels.forEach { item -> item.takeIf { it is ExerciseViewModel }?.also { (it as ExerciseViewModel).removeObserver(listener) } }
    }
}
