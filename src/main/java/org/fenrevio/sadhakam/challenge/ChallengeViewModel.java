/*
 * Runs one challenge session. It loads the session's exercise, takes challenges from the pool,
 * builds question items, and receives each played note from ChoicesViewModel. Once every question
 * is answered, a timed Rx chain reveals the verdicts and then loads the next question. Events fan
 * out through listenerDispatcher to the current skill's stats and to the registered listeners. The
 * session's exercise and challenge, the progress counter and timeElapsed are shared state.
 * timeElapsed is set from a Timer thread and decides whether loadQuestion starts playback at once
 * or waits for the time-up event.
 */
package org.fenrevio.sadhakam.challenge;

import android.os.Bundle;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.fenrevio.common.audio.kattai.Kattai;
import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.components.BR;
import org.fenrevio.sadhakam.base.ExerciseSelectionListener;
import org.fenrevio.sadhakam.bindings.HomeViewModels;
import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.exercise.Exercise;
import org.fenrevio.sadhakam.exercise.ExerciseCompletionDialog;
import org.fenrevio.sadhakam.notation.SequencePlayer;
import org.fenrevio.sadhakam.swara.SwaraTextFormatter;

public class ChallengeViewModel extends BaseObservable implements
        ChoicesViewModel.NotePlaybackListener, ExerciseCompletionDialog.CompletionListener {

    /**
     * Holds every item built for the current challenge; only the Question entries take answers,
     * and answeredQuestions filters them out in list order.
     */
    public final ObservableList<BaseQuestion> questions = new ObservableArrayList<>();
    /**
     * Holds the time-up subscription and the verdict chain; startChallenge and updateExercise
     * clear it, which cancels any step still waiting.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private final HomeViewModels presenterProvider;
    private final ChallengePool challengeSelector;
    private final ChallengeCounter progress;
    private final SequencePlayer player;
    private final int timeoutSeconds;
    private final int advanceDelaySeconds;
    private final SessionViewModel exerciseManager;
    /**
     * Volatile because the Timer thread writes it and the main thread reads it in loadQuestion and
     * resumeExercise.
     */
    volatile boolean timeElapsed = false;
    private boolean verdictShown;
    private boolean playbackStarted;
    private final io.reactivex.subjects.PublishSubject<Boolean> timeUpSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Only true values pass the filter, and startTimeUpTimer emits only true.
     */
    private final io.reactivex.Observable<Boolean> timeUp = timeUpSubject.filter(returnIt -> returnIt);

    public interface ChallengeListener extends ExerciseSelectionListener {

        void onExerciseAborted(Exercise exercise, int completed, int count);

        void onExerciseCompleted(Exercise exercise, boolean levelEnded, boolean skillEnded);

        void onExerciseFinished();

        void onExercisePaused(Exercise exercise, int completed, int count);

        void onExerciseResumed(Exercise exercise);

        void onExerciseStarted(Exercise exercise);

        /**
         * Called when a student answers a challenge.
         */
        void onChallengeAnswered(Challenge challenge, Swara question, Swara answer);
    }

    public ChallengeViewModel(
            @NonNull SessionViewModel exerciseManager,
            @NonNull HomeViewModels presenterProvider,
            @NonNull ChallengePool challengeSelector,
            @NonNull ChallengeCounter progress,
            @NonNull SequencePlayer player,
            int timeoutSeconds,
            int advanceDelaySeconds) {
        this.presenterProvider = presenterProvider;
        this.challengeSelector = challengeSelector;
        this.progress = progress;
        this.timeoutSeconds = timeoutSeconds;
        this.advanceDelaySeconds = advanceDelaySeconds;
        this.player = player;
        this.exerciseManager = exerciseManager;

        // Loads the initial exercise before the callback is registered. Later exercise changes
        // reload everything, while pause changes only refresh pendingChallenge, which reads the
        // session's paused state.
        refreshExercise();
        exerciseManager.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        if (propertyId == BR.exercise) {
                            ChallengeViewModel.this.refreshExercise();
                        } else if (propertyId == BR.paused) {
                            ChallengeViewModel.this.notifyPropertyChanged(BR.pendingChallenge);
                        }
                    }
                });
        // Makes this the choices panel's NotePlaybackListener, so notes the user plays reach
        // onNotePlayed.
        getPresenter().setListener(this);
    }

    private void subscribeTimeUp() {
        // Nothing is subscribed while no challenge is set. Events are handled on the main thread
        // and errors are dropped.
        if (exerciseManager.getChallenge() != null) {
            Disposable subscription =
                    timeUp.observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTimeUp, ignored -> {});
            disposables.add(subscription);
        }
    }

    private void refreshExercise() {
        // Progress is reset and the pool reloaded even for a null exercise; observers are notified
        // only when one is present.
        progress.resetFor(exerciseManager.getExercise());
        challengeSelector.load(exerciseManager.getExercise());
        loadIfExercisePresent();
    }

    private void loadIfExercisePresent() {
        if (exerciseManager.getExercise() != null) {
            notifyChange();
        }
    }

    /**
     * Both setters notify only on a real change; remainingText is always refreshed because
     * progress may have moved.
     */
    private void resetQuestion() {
        setVerdictShown(false);
        setPlaybackStarted(false);
        notifyPropertyChanged(BR.remainingText);
    }

    private void setPlaybackStarted(boolean playbackStarted) {
        if (this.playbackStarted == playbackStarted) {
            return;
        }
        this.playbackStarted = playbackStarted;
        notifyPropertyChanged(BR.playbackStarted);
    }

    private void abortExercise(Exercise exercise) {
        // Counts are read before progress.reset so listeners see how far the exercise got.
        listenerDispatcher.onExerciseAborted(
                exercise, progress.getCompletedCount(), progress.getMax());
        progress.reset();
    }

    private void setVerdictShown(boolean verdictShown) {
        if (this.verdictShown == verdictShown) {
            return;
        }
        this.verdictShown = verdictShown;
        notifyPropertyChanged(BR.verdictShown);
    }

    /**
     * Used by onRedo to restart the current exercise: the exercise is set again on the session,
     * the start is reported, and a question is loaded.
     */
    private void completeExercise(Exercise exercise) {
        this.exerciseManager.setExercise(exercise);
        listenerDispatcher.onExerciseStarted(exercise);
        loadQuestion();
    }

    /**
     * Gives the grid's column count from the notation's note count. A count of 2, 3 or 4 is used
     * as is, 5 or 6 gives 3, and anything else (0, 1, 7 or more) gives 4. For example, 10 notes
     * give 4 columns and 5 give 3.
     */
    static int countChallenges(Exercise exercise) {
        final int numChallenges = exercise.getSource().getNotes().size();
        switch (numChallenges) {
            case 2:
            case 3:
            case 4:
                return numChallenges;
            case 5:
            case 6:
                return 3;
            default:
                return 4;
        }
    }

    private void notifyExerciseCompleted(Exercise exercise) {
        // levelEnded comes from the training's completion check, and skillEnded is true when the
        // training has no exercise after this one.
        boolean levelEnded = exerciseManager.getTraining().isCompleted(exercise);
        boolean skillEnded = exerciseManager.getTraining().getNextExercise(exercise) == null;
        listenerDispatcher.onExerciseCompleted(exercise, levelEnded, skillEnded);
    }

    private void advanceChallenge() {
        // Last step of the verdict chain: the session release is scheduled and the next question
        // is loaded.
        exerciseManager.scheduleRelease();
        loadQuestion();
    }

    /**
     * Keeps list order, so index i here matches index i of any other list built the same way in
     * onNotePlayed and onAnswered.
     */
    private Stream<Question> answeredQuestions() {
        return Stream
                .of(questions)
                .filter(note -> note instanceof Question)
                .map(note -> (Question) note);
    }

    private Challenge nextChallenge() {
        return challengeSelector.next();
    }

    /**
     * Returns the exercise view model's isPremiumOrBeginner result; onNext and resumeExercise use
     * it to choose between starting an exercise and only reporting it.
     */
    private boolean isExerciseComplete(Exercise exercise) {
        return presenterProvider.findExerciseViewModel(exercise).isPremiumOrBeginner();
    }

    private io.reactivex.ObservableSource<Question> submitAnswer(Question question) {
        // Delays each question by timeoutSeconds on the computation scheduler. Under concatMap
        // these delays add up: with 3 questions and 2 seconds, verdicts appear at 2, 4 and 6
        // seconds.
        return io.reactivex.Observable.just(question)
                .delay(timeoutSeconds, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation());
    }

    private void finishWithVerdict(boolean isPerfect) {
        // The all-correct result is published through playbackStarted, then verdictShown is set.
        setPlaybackStarted(isPerfect);
        setVerdictShown(true);
    }

    private void onTimeUp(Boolean ignored) {
        // A time-up event starts playback of whichever challenge the session holds at that moment.
        startChallenge(exerciseManager.getChallenge());
    }

    /**
     * Clears the current selection and records the note. If a later question exists it becomes
     * selected and the method returns, so with 3 questions only an answer at index 2 leads to the
     * verdict. Otherwise progress is marked and the all-correct result is computed.
     */
    private void onAnswered(int index, Question currentQuestionItem, Swara note) {
        final List<Question> items = answeredQuestions().toList();
        currentQuestionItem.selectedFlag.set(false);
        currentQuestionItem.setSelectedNote(note);

        if (index + 1 < items.size()) {
            // move on to the next question
            items.get(index + 1).selectedFlag.set(true);
            return;
        }

        timber.log.Timber.i(
                "given answers: %s",
                answeredQuestions().map(question -> question.getSelectedNote().getName()).toList().toArray());
        progress.markAnswered();
        // isCorrect needs a selected note, which every question has by now.
        boolean isPlaybackComplete = answeredQuestions().allMatch(Question::isCorrect);

        timber.log.Timber.i("answeredCorrectly: %b", isPlaybackComplete);
        scheduleVerdict(items, isPlaybackComplete);
    }

    /**
     * Releases the session, then chains three parts with concat so they run one after another:
     * each question turns to Verdict, then after timeoutSeconds more the result is shown, then
     * after advanceDelaySeconds the challenge advances. With 2 questions, timeout 2 and delay 3,
     * verdicts land at 2 and 4 seconds, the result at 6 and the advance at 9. Errors are dropped.
     */
    private void scheduleVerdict(List<Question> items, boolean result) {
        exerciseManager.release();

        io.reactivex.Observable<Question> verdictPlayer =
                io.reactivex.Observable.fromIterable(items)
                        .concatMap(this::submitAnswer)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(question -> question.setState(Question.QuestionState.Verdict));

        io.reactivex.Completable playbackComplete =
                io.reactivex.Completable.complete()
                        .delay(timeoutSeconds, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnComplete(() -> finishWithVerdict(result));

        io.reactivex.Completable playerProceed =
                io.reactivex.Completable.complete()
                        .delay(advanceDelaySeconds, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnComplete(this::advanceChallenge);

        Disposable subscription =
                io.reactivex.Observable.concat(verdictPlayer, playbackComplete.toObservable(), playerProceed.toObservable()).subscribe(ignored -> {}, ignored -> {});
        disposables.add(subscription);
    }

    private void pauseExercise(Exercise exercise) {
        listenerDispatcher.onExercisePaused(
                exercise, progress.getCompletedCount(), progress.getMax());
    }

    private void startChallenge(Challenge challenge) {
        // Pending time-up and verdict steps are cancelled before the sequence starts, so a stale
        // chain cannot advance the new playback. Afterwards the choices panel state is reset.
        disposables.clear();
        player.startSequence(challenge.getKey(), questions);
        getPresenter().restartState();
    }

    @Override
    public void onNext() {
        // An exercise must exist after advancing, or IllegalStateException is thrown. Eligible
        // exercises start with a question; others are only reported as selected.
        exerciseManager.advanceExercise();
        if (exerciseManager.getExercise() == null) {
            throw new IllegalStateException();
        }
        if (isExerciseComplete(exerciseManager.getExercise())) {
            listenerDispatcher.onExerciseStarted(exerciseManager.getExercise());
            loadQuestion();
        } else {
            listenerDispatcher.onExerciseSelected(exerciseManager.getExercise());
        }
    }

    public void removeListener(ChallengeListener listener) {
        // Throws on null or on a listener that was never added; addListener throws on null or a
        // duplicate.
        if (listener == null || !listeners.contains(listener)) {
            throw new IllegalStateException();
        }
        listeners.remove(listener);
    }

    public void stopPlayback() {
        player.restartSequence();
    }

    public void saveState(Bundle bundle) {
        progress.saveState(bundle);
    }

    /**
     * Without an exercise the session is reported finished. With a pending challenge the exercise
     * must pass isExerciseComplete or the method throws, then it resumes. If some challenges are
     * done, or the exercise fails that check, only timeElapsed is set, so the next loadQuestion
     * starts playback at once. Otherwise the exercise starts fresh.
     */
    void resumeExercise() {
        if (exerciseManager.getExercise() == null) {
            listenerDispatcher.onExerciseFinished();
            return;
        }

        player.stopPlayback();

        if (progress.hasPending()) {
            if (!isExerciseComplete(exerciseManager.getExercise())) {
                throw new IllegalStateException();
            }
            listenerDispatcher.onExerciseResumed(exerciseManager.getExercise());
            loadQuestion();
        } else if (progress.getCompletedCount() != 0 ||
                !isExerciseComplete(exerciseManager.getExercise())) {
            timeElapsed = true;
        } else {
            listenerDispatcher.onExerciseStarted(exerciseManager.getExercise());
            loadQuestion();
        }
    }

    public void restoreState(Bundle bundle) {
        progress.restoreState(bundle, exerciseManager.getExercise());
    }

    /**
     * Fires once after 1000 ms on the Timer's own thread. timeElapsed is set before timeUpSubject
     * is called, and each call creates a new Timer, whose thread ends once it has fired.
     */
    void startTimeUpTimer() {
        Timer timer = new Timer();
        timer
                .schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                timeElapsed = true;
                                timeUpSubject.onNext(true);
                                timer.cancel();
                            }
                        },
                        1000L);
    }

    /**
     * Registered listeners, kept in order of registration.
     */
    private final List<ChallengeListener> listeners = new ArrayList<>();

    /**
     * The current skill's stats hear every event first, so answers are recorded for the skill the
     * exercise belongs to; the registered listeners follow.
     */
    private List<ChallengeListener> currentListeners() {
        // A fresh list is built for each event, so adding or removing a listener during dispatch
        // does not disturb the loop in progress.
        List<ChallengeListener> all = new ArrayList<>();
        if (exerciseManager.getSkill() != null) {
            all.add(presenterProvider.getSkillStats(exerciseManager.getSkill()));
        }
        all.addAll(listeners);
        return all;
    }
    /**
     * Each event is logged where shown and forwarded in currentListeners order. Every event except
     * onExerciseFinished and onExerciseSelected rejects a null exercise or challenge with
     * IllegalStateException.
     */
    private final ChallengeListener listenerDispatcher =
            new ChallengeListener() {
                private void checkNotNull(Object object) {
                    if (object == null) {
                        throw new IllegalStateException();
                    }
                }

                @Override
                public void onExerciseFinished() {
                    for (ChallengeListener listener : currentListeners()) {
                        listener.onExerciseFinished();
                    }
                    // Progress is reset only after every listener has been told.
                    progress.reset();
                }

                @Override
                public void onExerciseCompleted(Exercise exercise, boolean complete, boolean perfect) {
                    checkNotNull(exercise);
                    timber.log.Timber.i("exercise completed %s", exercise);
                    for (ChallengeListener listener : currentListeners()) {
                        listener.onExerciseCompleted(exercise, complete, perfect);
                    }
                }

                @Override
                public void onChallengeAnswered(Challenge challenge, Swara question, Swara answer) {
                    // Only the challenge is checked; question and answer are dereferenced for the
                    // log line.
                    checkNotNull(challenge);
                    timber.log.Timber.i(
                            "question answered. challenge %s, question %s, answer %s",
                            challenge, question.getName().toLowerCase(Locale.ENGLISH),
                            answer.getName().toLowerCase(Locale.ENGLISH));
                    for (ChallengeListener listener : currentListeners()) {
                        listener.onChallengeAnswered(challenge, question, answer);
                    }
                }

                @Override
                public void onExercisePaused(Exercise exercise, int completed, int count) {
                    checkNotNull(exercise);
                    timber.log.Timber.i(
                            "exercise paused %s. challenges completed:%d total:%d", exercise,
                            completed, count);
                    for (ChallengeListener listener : currentListeners()) {
                        listener.onExercisePaused(exercise, completed, count);
                    }
                }

                @Override
                public void onExerciseResumed(Exercise exercise) {
                    checkNotNull(exercise);
                    timber.log.Timber.i("exercise resumed %s", exercise);
                    for (ChallengeListener listener : currentListeners()) {
                        listener.onExerciseResumed(exercise);
                    }
                }

                @Override
                public void onExerciseAborted(Exercise exercise, int completed, int count) {
                    checkNotNull(exercise);
                    timber.log.Timber.i(
                            "exercise aborted %s. challenges completed:%d total:%d", exercise,
                            completed, count);
                    for (ChallengeListener listener : currentListeners()) {
                        listener.onExerciseAborted(exercise, completed, count);
                    }
                }

                @Override
                public void onExerciseStarted(Exercise exercise) {
                    checkNotNull(exercise);
                    timber.log.Timber.i("exercise started %s", exercise);
                    for (ChallengeListener listener : currentListeners()) {
                        listener.onExerciseStarted(exercise);
                    }
                }

                @Override
                public void onExerciseSelected(Exercise exercise) {
                    for (ChallengeListener listener : currentListeners()) {
                        listener.onExerciseSelected(exercise);
                    }
                }
            };

    public void addListener(ChallengeListener listener) {
        if (listener == null || listeners.contains(listener)) {
            throw new IllegalStateException();
        }
        listeners.add(listener);
    }

    public ChoicesViewModel getPresenter() {
        // Fetched from the provider on each call rather than cached.
        return presenterProvider.getChoicesViewModel();
    }

    public boolean isPlaybackStarted() {
        return playbackStarted;
    }

    public boolean hasPendingChallenge() {
        return !exerciseManager.isPaused();
    }

    public String getRemainingText() {
        // With max 5 and count 3 this gives "2 more to go"; when the count reaches max it gives
        // "Last one!".
        if (progress.getMax() - progress.getCount() == 0) {
            return "Last one!";
        }
        return String.format(
                Locale.ENGLISH, "%d more to go", progress.getMax() - progress.getCount());
    }

    public boolean isVerdictShown() {
        return verdictShown;
    }

    public SpannableString getSpannedText() {
        return SwaraTextFormatter.toSpannable(getCurrentText(), false);
    }

    @Override
    public void onClose() {
        exerciseManager.setExercise(null);
        listenerDispatcher.onExerciseFinished();
    }

    public String getCurrentText() {
        // Empty text without an exercise; newlines in the exercise name become spaces so the title
        // stays on one line.
        if (exerciseManager.getExercise() == null) {
            return "";
        }
        return presenterProvider
                .findExerciseViewModel(exerciseManager.getExercise())
                .getExerciseName()
                .replace("\n", " ");
    }

    void onPlaybackDone(Kattai item, int index) {
        // Pauses the player whenever a playback item finishes.
        player.pausePlayback();
    }

    @Override
    public void onRedo() {
        completeExercise(exerciseManager.getExercise());
    }

    @Override
    public void onPlaybackStopped() {}

    @Override
    public void onNotePlayed(Swara note) {
        final List<Question> items = answeredQuestions().toList();
        // Locates the selected Question; getAsInt throws if no question is selected. The answer is
        // reported with the expected note before onAnswered changes any state.
        int index = IntStream.range(0, items.size())
                .filter(i -> items.get(i).selectedFlag.get())
                .findFirst()
                .getAsInt();
        Question currentQuestionItem = items.get(index);

        listenerDispatcher.onChallengeAnswered(
                exerciseManager.getChallenge(), currentQuestionItem.getAnswerNote(), note);
        onAnswered(index, currentQuestionItem, note);
    }

    @Override
    public void onAction() {
        // Passes a null exercise on purpose; onExerciseSelected is one of the dispatcher events
        // without a null check.
        listenerDispatcher.onExerciseSelected(null);
    }

    /**
     * Always schedules a release, cancels pending steps, clears timeElapsed and requests audio
     * focus. If there is an exercise with a pending challenge, the outcome is reported: completed
     * when the completed count equals max, aborted when canPlay is true or nothing is done, and
     * paused otherwise. With max 5 and 2 done, canPlay false gives paused.
     */
    void updateExercise(boolean canPlay) {
        try {
            exerciseManager.scheduleRelease();
            disposables.clear();
            timeElapsed = false;
            player.requestAudioFocus();

            if (exerciseManager.getExercise() == null || !progress.hasPending()) {
                return;
            }
            boolean isCompleted = progress.getCompletedCount() == progress.getMax();
            if (isCompleted) {
                notifyExerciseCompleted(exerciseManager.getExercise());
            } else if (canPlay || progress.getCompletedCount() == 0) {
                abortExercise(exerciseManager.getExercise());
            } else {
                pauseExercise(exerciseManager.getExercise());
            }
        } finally {
            // Runs even after the early return or an exception, so the counter is synced on every
            // path.
            progress.syncCount();
        }
    }

    void loadQuestion() {
        // State and the question list are cleared first, so observers see an empty challenge even
        // when there is no exercise.
        resetQuestion();
        exerciseManager.setChallenge(null);
        questions.clear();

        if (exerciseManager.getExercise() == null) {
            return;
        }
        // When progress cannot advance there is no challenge left, and completion is reported
        // instead.
        if (!progress.advance()) {
            notifyExerciseCompleted(exerciseManager.getExercise());
            return;
        }

        exerciseManager.release();
        exerciseManager.setChallenge(nextChallenge());
        timber.log.Timber.i("challenge: %s", exerciseManager.getChallenge().getKey().toString());
        questions.addAll(
                HomeViewModels.buildItems(
                        exerciseManager.getExercise(), exerciseManager.getChallenge(),
                        player));
        // The first Question is selected so the first played note fills it; get throws if the
        // built items contain no Question.
        answeredQuestions().findFirst().get().selectedFlag.set(true);

        // If the timer has already fired, playback starts right away; otherwise it waits for the
        // time-up event.
        if (timeElapsed) {
            startChallenge(exerciseManager.getChallenge());
        } else {
            subscribeTimeUp();
        }
    }
}
