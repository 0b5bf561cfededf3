/*
 * Counts the challenges in one run of an exercise and tracks whether the current one has been
 * answered, with the ceiling set from the exercise's challenge count. The count includes the
 * challenge in progress, so the completed total leaves it out until markAnswered is called.
 * saveState first drops an unanswered current challenge, and restoreState treats any restored
 * nonzero count as answered.
 */
package org.fenrevio.sadhakam.challenge;

import android.os.Bundle;

import java.util.List;

import org.fenrevio.common.components.BaseCounter;
import org.fenrevio.sadhakam.exercise.Exercise;

public class ChallengeCounter extends BaseCounter {
    private boolean answered = false;

    // Twice the number of challenges, rounded up to a multiple of five and capped at 20.
    private static int computeMaxCount(List<Challenge> challenges) {
        // Example: 3 challenges give ceil(6 / 5) * 5 = 10; 12 challenges give ceil(24 / 5) * 5 =
        // 25, which is capped to 20; no challenges give 0.
        int raw = (int) Math.ceil(challenges.size() * 2d / 5) * 5;
        return raw >= 20 ? 20 : raw;
    }

    public static int maxCountFor(Exercise exercise) {
        return exercise != null ? computeMaxCount(exercise.getChallenges()) : 0;
    }

    @Override
    public boolean advance() {
        boolean advanced = super.advance();
        if (advanced) answered = false;
        return advanced;
    }

    void markAnswered() {
        answered = true;
    }

    int getCompletedCount() {
        if (getCount() == 0) return 0;
        return answered ? getCount() : (getCount() - 1);
    }

    boolean hasPending() {
        int count = getCount();
        // Pending means a challenge is in progress: either the count is below the ceiling, or it
        // is at the ceiling and still unanswered.
        return count > 0 && (count < getMax() || (count == getMax() && (!answered)));
    }

    void syncCount() {
        int finished = getCompletedCount();
        if (getCount() > finished) {
            setCount(finished);
            answered = finished > 0;
        }
    }

    public void reset() {
        setCount(0);
        answered = false;
    }

    public void resetFor(Exercise exercise) {
        int max = maxCountFor(exercise);
        setMax(max);
        this.reset();
    }

    void restoreState(Bundle lastUiState, Exercise exercise) {
        resetFor(exercise);
        int count = lastUiState.getInt("challenge_counter_current_count", -1);
        if (count != -1) {
            setCount(count);
            answered = count > 0;
        }
    }

    void saveState(Bundle lastUiState) {
        syncCount();
        lastUiState.putInt("challenge_counter_current_count", getCount());
    }
}
