/*
 * Holds one attempt at an exercise: a list of timed spans, and every answer given, nested as
 * lowercased challenge id, then lowercased question name, then the lowercased answer names in the
 * order they were recorded. Gson writes and reads these two fields directly when ExerciseStats
 * persists its sessions. ExerciseScore and RecentAccuracy read the answers map to score it.
 */
package org.fenrevio.sadhakam.stats;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.common.text.util.TextTools;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.audio.swaram.SwaraLookup;
import org.fenrevio.common.components.TimeSpan;
import org.fenrevio.sadhakam.challenge.Challenge;

@SuppressWarnings("ALL")
class ExerciseSession {

    List<TimeSpan> timestamps;
    Map<String, Map<String, List<String>>> answers;

    ExerciseSession() {
        this.timestamps = new ArrayList<>();
        //challengeId -> question -> answer1, answer2, answer3
        this.answers = new HashMap<>();
    }

    /**
     * Creates the question's list on first use. Lowercasing with a fixed locale keeps keys equal
     * however the name is cased.
     */
    private List<String> answerListFor(@NonNull Map<String, List<String>> answerList, @NonNull Swara question) {
        String id = question.getName().toLowerCase(Locale.ENGLISH);
        if (!answerList.containsKey(id))
            answerList.put(id, new ArrayList<>());
        return answerList.get(id);
    }

    @NonNull
    private Map<String, List<String>> answerMapFor(@Nullable Challenge challenge) {
        // A null challenge or a blank id throws instead of filing answers under an unusable key.
        if (challenge == null || TextTools.isBlank(challenge.getId())) throw new IllegalStateException();
        String id = challenge.getId().toLowerCase(Locale.ENGLISH);
        if (!answers.containsKey(id))
            answers.put(id, new HashMap<>());
        return answers.get(id);
    }

    void addTimestamp(@NonNull TimeSpan stamp) {
        timestamps.add(stamp);
    }

    void recordAnswer(@Nullable Challenge challenge, @NonNull Swara question, @NonNull Swara answer) {
        // Appends, so each list runs oldest to newest; RecentAccuracy reverses it to put the
        // newest first.
        answerListFor(answerMapFor(challenge), question).add(answer.getName().toLowerCase(Locale.ENGLISH));
    }

    /**
     * Gathers answers from every challenge for questions whose name maps to this swara. The match
     * uses ==, so lookupSwara must yield the same instance as swara.
     */
    List<String> getAnswersFor(@NonNull Swara swara) {
        return Stream.of(answers)
                .flatMap(a -> Stream.of(a.getValue()))
                .filter(a -> swara == SwaraLookup.lookupSwara(a.getKey()))
                .flatMap(a -> Stream.of(a.getValue()))
                .toList();
    }

    @Nullable
    TimeSpan lastTimestamp() {
        // Null when no span has been added; ExerciseStats treats that as an invalid state when it
        // ends timing.
        TimeSpan last = null;
        if (timestamps.size() > 0)
            last = timestamps.get(timestamps.size() - 1);
        return last;
    }

    @NonNull
    List<TimeSpan> getTimestamps() {
        // Returns the live list, not a copy, so callers see spans added later.
        return timestamps;
    }
}
