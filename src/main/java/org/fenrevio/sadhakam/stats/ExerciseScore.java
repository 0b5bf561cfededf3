/*
 * Turns a recorded ExerciseSession into counts of right and total results, and derives the
 * percent, tier and verdict string shown for it. buildResults compares each stored answer with its
 * question within each challenge, flattenResults merges all challenges into one list, and update
 * stores that list's size and its true count in the two fields. isPassed runs the same flattening
 * without touching any instance, so ExerciseStats can test a session before choosing which score
 * object to update. After each non-null recompute, update signals bound views through
 * BaseObservable.
 */
package org.fenrevio.sadhakam.stats;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.BaseObservable;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.challenge.ChallengeCounter;
import org.fenrevio.sadhakam.exercise.Exercise;

public class ExerciseScore extends BaseObservable {

    /**
     * Number of true entries in the flattened results; total is that list's size. Both stay 0
     * until a non-null session is given.
     */
    private int correct;
    private int total;

    ExerciseScore(@Nullable ExerciseSession session) {
        update(session);
    }

    /**
     * Returns, per challenge id, one boolean per answer position, true only when every question in
     * that challenge was answered right at that position. For example, question lists sa:[t,t,f]
     * and ri:[t,f,f] reduce to [t,f,f].
     */
    private static Map<String, List<Boolean>> buildResults(@NonNull ExerciseSession session) {
        Map<String, List<Boolean>> results = new HashMap<>();
        Map<String, List<List<Boolean>>> grouped = new HashMap<>();

        //[q1:[[t,f],[t,t],[f,f]], q2:[[t],[f],[t]]]
        for (Map.Entry<String, Map<String, List<String>>> qAnswers : session.answers.entrySet()) {
            String question = qAnswers.getKey();
            grouped.put(question, new ArrayList<>());
            for (Map.Entry<String, List<String>> answers : qAnswers.getValue().entrySet()) {
                String swara = answers.getKey();
                List<Boolean> correctness = new ArrayList<>();
                for (String answer : answers.getValue()) {
                    // The key is the question name and each entry is a given answer name, so a
                    // match means that answer was right.
                    correctness.add(swara.equalsIgnoreCase(answer));
                }
                grouped.get(question).add(correctness);
            }
        }
        //[q1:[[t,t,f],[t,t,f],[t,f,f]], q2:[[f],[t],[f]]]
        for (Map.Entry<String, List<List<Boolean>>> qResults : grouped.entrySet()) {
            List<Boolean> reducedResults = new ArrayList<>();
            results.put(qResults.getKey(), reducedResults);
            // The number of positions comes from the first question's list. The break below stops
            // at the first wrong answer because the AND cannot turn true again.
            for (int i = 0; i < qResults.getValue().get(0).size(); i++) {
                boolean want = true;
                for (List<Boolean> iteration : qResults.getValue()) {
                    want =((want && iteration.get(i)));
                    if (!want) break;
                }
                reducedResults.add(want);
            }
            //[q1:[true, false, false], q2:[false]]
        }
        return results;
    }

    private static List<Boolean> flattenResults(@NonNull ExerciseSession session) {
        Map<String, List<Boolean>> results = ExerciseScore.buildResults(session);
        //[true,false,false]
        return Stream.of(results.entrySet())
                .map(Map.Entry::getValue)
                .flatMap(Stream::of)
                .toList();
    }

    /**
     * Passes with 6 or more right results, or right results for at least 60% of maxCountFor. For
     * example, 3 right of 5 gives 60, which passes. When fewer than 6 are right, maxCount must be
     * non-zero.
     */
    static boolean isPassed(@Nullable Exercise exercise, @Nullable ExerciseSession session) {
        if (exercise == null || session == null) return false;
        // Counts right results across every challenge of the session. Integer division below means
        // 2 right of 4 gives 50, which fails.
        int scored = (int) Stream.of(flattenResults(session)).filter(b -> b).count();
        int maxCount = ChallengeCounter.maxCountFor(exercise);
        return scored >= 6 || (scored * 100 / maxCount) >= 60;
    }

    public int getTotal() {
        return total;
    }

    public int getCorrect() {
        return correct;
    }

    public String describe() {
        return String.format(Locale.ENGLISH, "Score: %d / %d", correct, total);
    }

    /**
     * Buckets the percent: 0 gives tier 0, 1 to 30 gives tier 1, 31 to 79 gives tier 2, and 80 or
     * more gives tier 3. For example, 7 of 9 is 77, which is tier 2.
     */
    public int getTier() {
        int percent = getPercent();
        if (percent == 0) return 0;
        if (percent > 0 && percent <= 30) return 1;
        if (percent > 30 && percent < 80) return 2;
        return 3;
    }

    public int getPercent() {
        // Integer division truncates, so 2 of 3 gives 66. With no results the percent is 0.
        if (total == 0) return 0;
        return correct * 100 / total;
    }

    @StringRes
    public int getVerdictResId() {
        return switch (getTier()) {
            case 0, 1 -> R.string.exercise_completion_verdict_mostly_wrong;
            case 2 -> R.string.exercise_completion_verdict_some_wrong;
            // Tier 3 splits into a perfect score and any score from 80 to 99 percent.
            case 3 -> getPercent() == 100 ? R.string.exercise_completion_verdict_all_correct : R.string.exercise_completion_verdict_mostly_right;
            default ->
                //this won't happen
                    throw new IllegalStateException();
        };
    }

    /**
     * A null session zeroes both counts and returns before notifyChange. Otherwise both counts are
     * recomputed from scratch, so calling again with the same session after more answers replaces
     * the earlier values.
     */
    void update(@Nullable ExerciseSession session) {
        if (session == null) {
            total = 0;
            correct = 0;
            return;
        }
        List<Boolean> results = ExerciseScore.flattenResults(session);
        total = results.size();
        correct = (int) Stream.of(results).filter(b -> b).count();
        notifyChange();
    }

}
