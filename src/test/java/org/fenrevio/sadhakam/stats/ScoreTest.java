/*
 * Checks ExerciseScore and RecentAccuracy on sessions built by the session helper, which files
 * every answer under one challenge whose right swara is Ri2. The first test checks percent, tier,
 * verdict string and score text for a full and a partial score. It also checks that a null session
 * gives tier 0, and the pass rule against one exercise parsed from JSON. The second test feeds one
 * session to RecentAccuracy, then checks per-swara figures and a pooled pair figure after one more
 * answer.
 */
package org.fenrevio.sadhakam.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import java.util.Collections;

import org.fenrevio.common.audio.swaram.SwaraPair;
import org.fenrevio.common.audio.swaram.SwaraVariant;
import org.fenrevio.common.components.TimeSpan;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.challenge.Challenge;
import org.fenrevio.sadhakam.exercise.Exercise;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Scores of a session and the recent per-swara accuracy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScoreTest {

    /**
     * Each argument names the variant answered, and the expected one is always Ri2, so the
     * argument count is the session's answer count. For example, session("Ri2", "Ri1") has two
     * answers, one right.
     */
    private static ExerciseSession session(String... answers) {
        ExerciseSession session = new ExerciseSession();
        session.addTimestamp(TimeSpan.now());
        Challenge challenge = new Challenge("sa-ri2-ga3");
        for (String answer : answers) {
            session.recordAnswer(challenge, SwaraVariant.Ri2, SwaraVariant.valueOf(answer));
        }
        return session;
    }

    @Test
    public void scoreTiersAndVerdicts() {
        ExerciseScore perfect = new ExerciseScore(session("Ri2", "Ri2", "Ri2"));
        assertEquals(100, perfect.getPercent());
        assertEquals(3, perfect.getTier());
        assertEquals(R.string.exercise_completion_verdict_all_correct, perfect.getVerdictResId());
        assertEquals("Score: 3 / 3", perfect.describe());

        ExerciseScore some = new ExerciseScore(session("Ri2", "Ri1", "Ri3"));
        // One right of three gives 33, so the percent is a whole number with the fraction dropped.
        assertEquals(33, some.getPercent());
        assertEquals(2, some.getTier());
        assertEquals(R.string.exercise_completion_verdict_some_wrong, some.getVerdictResId());

        // A null session is accepted and lands in the lowest tier.
        assertEquals(0, new ExerciseScore(null).getTier());

        // a session passes on right answers: six, or 60% of the exercise's rounds
        Exercise exercise = new Gson().fromJson("{\"id\":\"Sa-Ri2?-Ga3\"}", Exercise.class);
        // Six answers, all wrong, fail, so the number of rounds played alone does not pass a
        // session.
        assertFalse(ExerciseScore.isPassed(exercise, session("Ri1", "Ri1", "Ri1", "Ri1", "Ri1", "Ri1")));
        // Three right answers of four pass here, so this exercise needs no more than three right
        // answers.
        assertTrue(ExerciseScore.isPassed(exercise, session("Ri2", "Ri1", "Ri2", "Ri2")));
    }

    @Test
    public void accuracyCountsRecentAnswersAndPoolsPairs() {
        RecentAccuracy accuracy = new RecentAccuracy(
                Collections.singletonMap("sa-ri2-ga3", Collections.singletonList(session("Ri2", "Ri1", "Ri2", "Ri3"))));
        // Ri2 was expected four times and answered right twice, giving 50 percent.
        assertEquals(50, accuracy.getAccuracyPercent(SwaraVariant.Ri2));
        assertEquals("5/10", accuracy.getAccuracyText(SwaraVariant.Ri2));
        // Ri1 was only given as a wrong answer, never expected, so it has no attempts: answers
        // count under the expected swara.
        assertEquals("0/0", accuracy.getAccuracyText(SwaraVariant.Ri1));

        accuracy.recordAnswer(SwaraVariant.Ga1, SwaraVariant.Ga1);
        // The pair pools both swaras: Ri2 has 2 right of 4 and Ga1 has 1 right of 1, so 3 of 5
        // gives 60.
        assertEquals(3 * 100 / 5, accuracy.getGroupAccuracyPercent(SwaraPair.Ri2Ga1));
    }
}
