/*
 * Holds the per-skill view models, training items and stats, and looks them up by SkillType. Every
 * map lookup uses !!, so asking for a skill that is missing from a map throws a
 * NullPointerException. The exercise lookup also depends on the skill already set in the session.
 * The static builder pairs an exercise's notes with a challenge key's notes by position and turns
 * each pair into a question item.
 */
package org.fenrevio.sadhakam.bindings

import org.fenrevio.common.audio.kattai.AudioPlayer
import org.fenrevio.sadhakam.challenge.BaseQuestion
import org.fenrevio.sadhakam.challenge.Challenge
import org.fenrevio.sadhakam.challenge.ChoicesViewModel
import org.fenrevio.sadhakam.challenge.Question
import org.fenrevio.sadhakam.challenge.ResolvedQuestion
import org.fenrevio.sadhakam.exercise.Exercise
import org.fenrevio.sadhakam.exercise.ExerciseViewModel
import org.fenrevio.sadhakam.notation.SequencePlayer
import org.fenrevio.sadhakam.skill.SkillHomeViewModel
import org.fenrevio.sadhakam.skill.SkillType
import org.fenrevio.sadhakam.stats.ExerciseStats
import org.fenrevio.sadhakam.training.DisplayBinding

class HomeViewModels(
    private val session: SessionViewModel,
    private val skillViewModelMap: Map<SkillType, SkillHomeViewModel>,
    private val trainingItemViewModelsMap: Map<SkillType, List<DisplayBinding>>,
    val choicesViewModel: ChoicesViewModel,
    private val skillStatsMap: Map<SkillType, ExerciseStats>,
    val kattaiViewModel : AudioPlayer
) {
    fun getSkillViewModel(skill: SkillType) : SkillHomeViewModel =
        skillViewModelMap[skill]!!

    fun getSkillStats(skill: SkillType) : ExerciseStats {
        return skillStatsMap[skill]!!
    }

    /**
     * The match is on exercise id, not on object identity, and only among the current skill's
     * training items. If no item matches, first throws NoSuchElementException.
     */
    fun findExerciseViewModel(exercise: Exercise) : ExerciseViewModel {
        // The session skill is set by HomeNavigator.openSkillHome. Without it there is no list to
        // search.
        if (session.skill == null) {
            throw IllegalStateException()
        }
        return trainingItemViewModelsMap[session.skill!!]!!.first {
            it is ExerciseViewModel && it.exercise.id == exercise.id
        } as ExerciseViewModel
    }

    companion object {
        // Flagged sequence items become questions, the rest are shown resolved.
        @JvmStatic
        fun buildItems(
            exercise: Exercise,
            challenge: Challenge,
            sequencePlayer: SequencePlayer
        ) : List<BaseQuestion> {
            val list = ArrayList<BaseQuestion>()
            val exerciseItems = exercise.source.notes
            val challengeItems = challenge.key.notes
            // The loop runs over the exercise's notes only. The challenge key must have at least
            // as many notes, or the indexed read below throws IndexOutOfBoundsException.
            for ((index, _) in exerciseItems.withIndex()) {
                val exerciseItem = exerciseItems[index]
                val challengeItem = challengeItems[index]
                // Only the exercise note's flag decides the kind. For notes Sa, Ri, Ga where only
                // Ri is flagged, the result is ResolvedQuestion, Question, ResolvedQuestion.
                if (exerciseItems[index].isFlagged) {
                    list.add(
                        Question(
                            exercise,
                            exerciseItem,
                            challengeItem,
                            sequencePlayer
                        )
                    )
                } else {
                    list.add(
                        ResolvedQuestion(
                            exercise,
                            exerciseItem,
                            challengeItem,
                            sequencePlayer
                        )
                    )
                }
            }
            return list
        }
    }
}
