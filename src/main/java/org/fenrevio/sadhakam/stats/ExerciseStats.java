/*
 * Tracks practice time and answers for one skill and training, keeping every session per exercise
 * id and building scores from them. The constructor loads the stored JSON map. The listener
 * callbacks then drive a single currentSession through start or resume, then answers, then pause,
 * abort or completion, and each ending closes the open time span and may save the session. Saving
 * adds the session to its exercise's list, refreshes the cached last and best scores, and writes
 * the full map back through ProgressStore. Progress and duration text are computed on demand from
 * the whole map.
 */
package org.fenrevio.sadhakam.stats;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.annimon.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.components.TimeSpan;
import org.fenrevio.sadhakam.bindings.ProgressStore;
import org.fenrevio.sadhakam.challenge.Challenge;
import org.fenrevio.sadhakam.challenge.ChallengeCounter;
import org.fenrevio.sadhakam.challenge.ChallengeViewModel;
import org.fenrevio.sadhakam.exercise.Exercise;
import org.fenrevio.sadhakam.skill.SkillType;
import org.fenrevio.sadhakam.training.Training;

/**
 * Listens to exercise and challenge events and keeps sessions per exercise id. After every
 * recorded session it persists the whole map as JSON through ProgressStore.
 */
@SuppressWarnings("ALL")
public class ExerciseStats extends BaseObservable implements ChallengeViewModel.ChallengeListener {

    private final Training training;
    private final SkillType skill;
    private final Gson gson;
    private final RecentAccuracy accuracy;
    private final ProgressStore storage;
    /**
     * These caches are keyed by the Exercise object, while sessionsByExercise is keyed by exercise
     * id. Cached scores are updated in place, so bound views keep the same instances.
     */
    private final Map<Exercise, ExerciseScore> scoresByExercise;
    private final Map<Exercise, ExerciseScore> bestScores;
    /**
     * Maps exercise id to its sessions, oldest first, since new sessions are appended. This map is
     * what gets persisted.
     */
    Map<String, List<ExerciseSession>> sessionsByExercise;
    /**
     * The session currently receiving answers and spans; null between an ending and the next start
     * or resume.
     */
    ExerciseSession currentSession;

    public ExerciseStats(@NonNull SkillType skill, @NonNull Training training, @NonNull ProgressStore storage,
                         @NonNull Gson gson) {
        this.skill = skill;
        this.training = training;
        this.storage = storage;
        this.gson = gson;
        // Reads the map in the same shape toJson writes. RecentAccuracy is seeded from it right
        // after, so it needs the loaded sessions.
        sessionsByExercise = gson.fromJson(storage.getStats(skill),
                new TypeToken<Map<String, List<ExerciseSession>>>() {
                }.getType());
        accuracy = new RecentAccuracy(sessionsByExercise);
        scoresByExercise = new HashMap<>();
        bestScores = new HashMap<>();
    }

    private long countCompleted() {
        // An exercise counts once it has any stored session, passed or not. Empty lists created by
        // sessionsFor are skipped.
        return Stream.of(sessionsByExercise)
                .filterNot(e -> e.getValue().isEmpty())
                .count();
    }

    //start timing when exercise is resumed.
    //finish timing when exercise is paused, aborted, completed
    private void endTiming(@NonNull Exercise exercise, boolean isSave) {
        // Requires an open session with at least one span; only its newest span gets an end time.
        if (currentSession == null) throw new IllegalStateException();
        TimeSpan lastTimestamp = currentSession.lastTimestamp();
        if (lastTimestamp == null) throw new IllegalStateException();
        lastTimestamp.setEnd(System.currentTimeMillis());
        // Signals bound views, such as the duration text, before saving.
        notifyChange();
        if (isSave)
            recordSession(exercise, currentSession);
    }

    private String formatDuration(long totalHours, long totalMinutes, long totalSeconds) {
        // For example, (2, 5, 0) gives 2 hours 5 min, (1, 0, 0) gives 1 hour, and all zero gives 0
        // hours. Hours above one use a grouping separator, as in 1,200 hours.
        StringBuilder builder = new StringBuilder();
        if (totalHours == 1)
            builder.append(String.format(Locale.ENGLISH, "%d hour ", totalHours));
        if (totalHours > 1)
            builder.append(String.format(Locale.ENGLISH, "%,d hours ", totalHours));
        if (totalMinutes > 0)
            builder.append(String.format(Locale.ENGLISH, "%d min ", totalMinutes));
        if (totalSeconds > 0)
            builder.append(String.format(Locale.ENGLISH, "%d sec", totalSeconds));
        if (totalHours == 0 && totalMinutes == 0 && totalSeconds == 0)
            builder.append(String.format(Locale.ENGLISH, "%d hours", totalHours));
        return builder.toString().trim();
    }

    private long totalDuration() {
        // Sums the duration of every span of every stored session across all exercises.
        return Stream.of(sessionsByExercise)
                .filterNot(e -> e.getValue().isEmpty())
                .map(Map.Entry::getValue)
                .flatMap(Stream::of)
                .flatMap(s -> Stream.of(s.getTimestamps()))
                .mapToLong(TimeSpan::getDuration)
                .sum();
    }

    private ExerciseSession lastSession(@NonNull Exercise exercise) {
        // The newest stored session for the exercise, or null when there is none.
        ExerciseSession session = null;
        List<ExerciseSession> sessions = sessionsByExercise.get(exercise.getId());
        if (sessions != null && sessions.size() > 0)
            session = sessions.get(sessions.size() - 1);
        return session;
    }

    private void finishRound(@NonNull Exercise exercise, int attempted, int attemptable) {
        // Only partial rounds come here: attempted must not be negative or equal to attemptable,
        // and attemptable must be positive. A round with no attempts is timed but not saved.
        if (currentSession == null || attempted < 0 || attemptable <= 0 || attempted == attemptable)
            throw new IllegalStateException();
        endTiming(exercise, attempted > 0);
    }

    private void recordSession(@NonNull Exercise exercise, @NonNull ExerciseSession session) {
        // The contains check uses identity, since ExerciseSession does not override equals. So a
        // session resumed from the list and ended again is not added twice.
        if (!sessionsFor(exercise).contains(session))
            sessionsFor(exercise).add(session);
        getScore(exercise).update(session);
        // The best score only moves on a passing session, while the plain score always shows the
        // latest one.
        if (ExerciseScore.isPassed(exercise, session))
            getBestScore(exercise).update(session);
        // Writes the whole map each time, not just this session.
        storage.setStats(skill, toJson());
    }

    private int totalExercises() {
        return training.getExercises().size();
    }

    public int getPercentComplete() {
        // The cast applies to the count before multiplying. With 3 of 8 exercises done this gives
        // 37.
        return (int) countCompleted() * 100 / totalExercises();
    }

    public String getProgressText() {
        return String.format(Locale.ENGLISH, "%d of %d", countCompleted(), totalExercises());
    }

    public ExerciseScore getBestScore(@NonNull Exercise exercise) {
        //memoized per exercise; updated when a passing session is recorded
        ExerciseScore bestScore = bestScores.get(exercise);
        if (bestScore == null) {
            bestScore = new ExerciseScore(null);
            bestScores.put(exercise, bestScore);
            List<ExerciseSession> sessions = sessionsByExercise.get(exercise.getId());
            if (sessions != null && sessions.size() != 0) {
                // Walks from the newest session back and stops at the first that passes, so the
                // result is the most recent passing session rather than the highest score. For
                // example, 9 right followed by 6 right gives 6.
                for (int i = sessions.size() - 1; i >= 0; i--) {
                    ExerciseSession session = sessions.get(i);
                    if (ExerciseScore.isPassed(exercise, session)) {
                        bestScore.update(session);
                        break;
                    }
                }
            }
        }

        return bestScore;
    }

    public ExerciseScore getScore(@NonNull Exercise exercise) {
        ExerciseScore score = scoresByExercise.get(exercise);
        if (score == null) {
            // Starts from the newest stored session, or from zeros when there is none.
            // recordSession later updates this same object.
            score = new ExerciseScore(lastSession(exercise));
            scoresByExercise.put(exercise, score);
        }
        return score;
    }

    public String getDurationText() {
        long totalMillis = totalDuration();
        long totalHours = 0;
        long totalMinutes = 0;
        long totalSeconds = 0;

        if (totalMillis == 0)
            return formatDuration(totalHours, totalMinutes, totalSeconds);

        // Under a minute, only seconds are shown. From a minute up, hours keep the minute
        // remainder and drop seconds, while under an hour, minutes keep the second remainder. For
        // example, 3,725,000 ms gives 1 hour 2 min, and 125,000 ms gives 2 min 5 sec.
        if (TimeUnit.MILLISECONDS.toSeconds(totalMillis) < 60) {
            totalSeconds = TimeUnit.MILLISECONDS.toSeconds(totalMillis);
        } else {
            totalHours = TimeUnit.MILLISECONDS.toHours(totalMillis);
            totalMinutes = TimeUnit.MILLISECONDS.toMinutes(totalMillis);

            if (totalHours > 0)
                totalMinutes = totalMinutes - totalHours * 60;
            else if (totalMinutes > 0)
                totalSeconds = TimeUnit.MILLISECONDS.toSeconds(totalMillis) - totalMinutes * 60;
            else totalSeconds = TimeUnit.MILLISECONDS.toSeconds(totalMillis);
        }
        return formatDuration(totalHours, totalMinutes, totalSeconds);
    }

    @NonNull
    List<ExerciseSession> sessionsFor(@NonNull Exercise exercise) {
        // Creates and stores an empty list on demand, so the returned list is the one that gets
        // persisted.
        if (!sessionsByExercise.containsKey(exercise.getId()))
            sessionsByExercise.put(exercise.getId(), new ArrayList<>());
        return sessionsByExercise.get(exercise.getId());
    }

    @NonNull
    public RecentAccuracy getAccuracy() {
        return accuracy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onExerciseStarted(@Nullable Exercise exercise) {
        if (exercise == null) return;
        // Every start begins a fresh session with an open span, replacing any session not yet
        // ended.
        currentSession = new ExerciseSession();
        currentSession.addTimestamp(TimeSpan.now());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onExerciseSelected(@Nullable Exercise exercise) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onExercisePaused(@NonNull Exercise exercise, int attempted, int attemptable) {
        finishRound(exercise, attempted, attemptable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onExerciseResumed(@NonNull Exercise exercise) {
        if (currentSession == null) {
            //resume the last session while its score has fewer results than the exercise's maximum
            if (getScore(exercise).getTotal() < ChallengeCounter.maxCountFor(exercise))
                currentSession = lastSession(exercise);
            // Throws when there is no stored session, or when the last one already holds the
            // maximum number of results.
            if (currentSession == null)
                throw new IllegalStateException();
        }
        // Each resume opens a new span; a session kept from a pause gets its next span here.
        currentSession.addTimestamp(TimeSpan.now());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onExerciseAborted(@NonNull Exercise exercise, int attempted, int attemptable) {
        try {
            // The finally block clears the session even when finishRound throws, so a later start
            // or resume does not reuse it.
            finishRound(exercise, attempted, attemptable);
        } finally {
            currentSession = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onExerciseCompleted(@NonNull Exercise exercise, boolean retry, boolean abort) {
        if (currentSession == null)
            throw new IllegalStateException();
        try {
            // Completion always saves, whatever the retry and abort flags say, and then clears the
            // session.
            endTiming(exercise, true);
        } finally {
            currentSession = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onChallengeAnswered(@Nullable Challenge challenge, @NonNull Swara question, @NonNull Swara correctAnswer) {
        if (currentSession == null) throw new IllegalStateException();
        // The third argument is stored as the given answer for question, both in the session and
        // in the recent window. Rightness is judged later by comparing names.
        currentSession.recordAnswer(challenge, question, correctAnswer);
        accuracy.recordAnswer(question, correctAnswer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onExerciseFinished() {

    }

    String toJson() {
        // Produces the same shape that the constructor reads back through Gson.
        return gson.toJson(sessionsByExercise);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return toJson();
    }
}
