/*
 * Hands out an exercise's challenges in random order, with each one appearing twice per cycle
 * because load adds the list two times. next walks the shuffled list and reshuffles it when the
 * end is reached. It throws IllegalStateException if nothing is loaded, including after
 * load(null).
 */
package org.fenrevio.sadhakam.challenge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.fenrevio.sadhakam.exercise.Exercise;

public class ChallengePool {
    private final List<Challenge> challenges = new ArrayList<>();
    private int nextIndex;

    private void reset() {
        challenges.clear();
        nextIndex = 0;
    }

    public Challenge next() {
        if (challenges.size() == 0) {
            throw new IllegalStateException();
        }
        // Reshuffle once every challenge has been handed out.
        if (nextIndex >= challenges.size()) {
            Collections.shuffle(challenges);
            nextIndex = 0;
        }
        return challenges.get(nextIndex++);
    }

    public void load(Exercise exercise) {
        reset();

        if (exercise == null) {
            return;
        }
        challenges.addAll(exercise.getChallenges());
        challenges.addAll(exercise.getChallenges());
        Collections.shuffle(challenges);
    }
}
