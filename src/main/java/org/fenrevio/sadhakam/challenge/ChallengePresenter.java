/*
 * Drives a first-run guide made of five bottom sheets over the practice screen and logs each
 * answer as a GuideEvent. After attach wires the sheets and bind registers for playback and
 * challenge events, the first foreground sequence end shows the Prompt sheet, unless the
 * ProgressStore already marks the guide as shown. Tapping the prompt opens Hear, where yes goes to
 * Answer and no to Volume; in Volume, yes goes to Answer and no to Video. Answer leads to Video,
 * where yes runs the DemoAction and both choices hide everything. Reaching Video or completing an
 * exercise marks the guide as shown.
 */
package org.fenrevio.sadhakam.challenge;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.bindings.ProgressStore;
import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.databinding.PracticeScreenBinding;
import org.fenrevio.sadhakam.exercise.Exercise;
import org.fenrevio.sadhakam.notation.NotationFormatter;
import org.fenrevio.sadhakam.notation.NotationNote;
import org.fenrevio.sadhakam.notation.SequencePlayer;

public class ChallengePresenter implements ChallengeViewModel.ChallengeListener, SequencePlayer.PlaybackListener {
    private final SessionViewModel session;
    private final ProgressStore audioController;
    private final ChallengeViewModel sessionManager;
    private final SequencePlayer challengeManager;
    private final ChallengeAnalytics analytics;
    /**
     * Held weakly, so the presenter does not keep the binding alive. attach sets it, and attach
     * must run before any sheet is shown.
     */
    private WeakReference<PracticeScreenBinding> viewRef;
    /**
     * Set on the first foreground sequence end, so the prompt is considered at most once per
     * presenter, even when it ends up not being shown.
     */
    private boolean promptShown;
    /**
     * Unformatted answer text loaded in setupAnswerButtons; updateAnswerText compares against it
     * to tell whether the text is still unfilled.
     */
    private String answerTemplate;
    private DemoAction demoAction = DemoAction.NO_OP;

    /**
     * Only stores the collaborators; no listener is registered until bind is called.
     */
    public ChallengePresenter(
        SessionViewModel session,
        ChallengeViewModel challengeManager,
        SequencePlayer sequencePlayer,
        ProgressStore progressStore,
        ChallengeAnalytics analytics) {
        this.session = session;
        this.audioController = progressStore;
        this.sessionManager = challengeManager;
        this.challengeManager = sequencePlayer;
        this.analytics = analytics;
    }

    private void onDemoNo(View x) {
        analytics.logGuideEvent(ChallengeAnalytics.GuideEvent.ChallengeGuideNeededDemoNo);
        hideAllSheets();
    }

    private void onHeardAfterVolumeUpYes(View x) {
        analytics.logGuideEvent(ChallengeAnalytics.GuideEvent.ChallengeGuideHeardAfterVolumeUpYes);
        showSheet(Step.Answer);
    }

    private void onHeardAfterVolumeUpNo(View x) {
        analytics.logGuideEvent(ChallengeAnalytics.GuideEvent.ChallengeGuideHeardAfterVolumeUpNo);
        showSheet(Step.Video);
    }

    /**
     * Makes the sheet hideable and starts it hidden (BottomSheetBehavior state 5), then wires the
     * buttons for its step. attach calls this once for each of the five steps.
     */
    private void setupSheet(Step step, Activity activity) {
        final BottomSheetBehavior sheet = getSheet(step);

        sheet.setHideable(true);
        sheet.setState(5);
        // Keep the sheet expanded when the user starts dragging it.
        sheet.setBottomSheetCallback(
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == 1) {
                        sheet.setState(3);
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }
            }
        );

        switch (step) {
            case Prompt:
                setupPromptButtons();
                break;
            case Hear:
                setupHearButtons();
                break;
            case Volume:
                setupVolumeButtons();
                break;
            case Answer:
                setupAnswerButtons(activity);
                break;
            case Video:
                setupVideoButtons();
                break;
        }
    }

    private void setupAnswerButtons(Activity activity) {
        viewRef.get().exerciseHeader.answerYes.setOnClickListener(this::onAnsweringUnderstoodYes);
        viewRef.get().exerciseHeader.answerNo.setOnClickListener(this::onAnsweringUnderstoodNo);
        answerTemplate = activity.getString(R.string.challenge_guidance_answer);
    }

    private void setupHearButtons() {
        viewRef.get().challengeHeader.yesButton.setOnClickListener(this::onHeardSoundYes);
        viewRef.get().challengeHeader.noButton.setOnClickListener(this::onHeardSoundNo);
    }

    private void setupPromptButtons() {
        viewRef.get().playerControls.promptText.setOnClickListener(this::onPromptClick);
    }

    private void setupVideoButtons() {
        viewRef.get().timerView.yesButton.setOnClickListener(this::onNeededDemoYes);
        viewRef.get().timerView.noButton.setOnClickListener(this::onDemoNo);
    }

    private void setupVolumeButtons() {
        viewRef.get().progressView.yesButton.setOnClickListener(this::onHeardAfterVolumeUpYes);
        viewRef.get().progressView.noButton.setOnClickListener(this::onHeardAfterVolumeUpNo);
    }

    /**
     * Expands only the requested sheet and hides the other four, so only one guide sheet is left
     * expanded.
     */
    private void showSheet(Step step) {
        for (Step anotherStep : Step.values()) {
            if (anotherStep == step) {
                getSheet(anotherStep).setState(3);
            } else {
                getSheet(anotherStep).setState(5);
            }
        }

        // Marking the guide as shown here stops onSequenceEnded from showing the prompt again
        // while the store keeps that flag.
        if (step == Step.Video) {
            audioController.setChallengeGuidanceShown(true);
        } else if (step == Step.Answer) {
            updateAnswerText();
        }
    }

    /**
     * Fills the template's two placeholders with the first unflagged note of the exercise source
     * and with the choices text, such as "A, B or C". The text stays unchanged if the view is
     * already gone.
     */
    private void updateAnswerText() {
        if (viewRef.get() == null) return;
        TextView text = viewRef.get().exerciseHeader.answerText;

        // Fill in the template only once.
        if (!text.getText().equals(answerTemplate)) {
            return;
        }
        // Needs an exercise with at least one unflagged note and at least one choice, since both
        // lists are read from index 0.
        String notes =
            NotationFormatter.formatNote(session.getExercise().getSource().getUnflaggedNotes().get(0));
        String choices = Choice.describeChoices(session.getExercise().getChoices());

        text.setText(String.format(Locale.ENGLISH, answerTemplate, notes, choices));
    }

    private BottomSheetBehavior getSheet(Step step) {
        return BottomSheetBehavior.from(getSheetView(step));
    }

    /**
     * Maps each step to the root view of its part of the binding; the cast is unchecked. The final
     * throw is reached only by a step that the switch does not list.
     */
    private <V extends View> V getSheetView(Step x) {
        switch (x) {
            case Prompt:
                return (V) viewRef.get().playerControls.getRoot();
            case Hear:
                return (V) viewRef.get().challengeHeader.getRoot();
            case Volume:
                return (V) viewRef.get().progressView.getRoot();
            case Answer:
                return (V) viewRef.get().exerciseHeader.getRoot();
            case Video:
                return (V) viewRef.get().timerView.getRoot();
        }

        throw new IllegalStateException();
    }

    private void hideAllSheets() {
        for (Step step : Step.values()) getSheet(step).setState(5);
    }

    private void onAnsweringUnderstoodYes(View x) {
        analytics.logGuideEvent(ChallengeAnalytics.GuideEvent.ChallengeGuideAnsweringUnderstoodYes);
        showSheet(Step.Video);
    }

    private void onAnsweringUnderstoodNo(View x) {
        analytics.logGuideEvent(ChallengeAnalytics.GuideEvent.ChallengeGuideAnsweringUnderstoodNo);
        showSheet(Step.Video);
    }

    private void onHeardSoundYes(View x) {
        analytics.logGuideEvent(ChallengeAnalytics.GuideEvent.ChallengeGuideHeardSoundYes);
        showSheet(Step.Answer);
    }

    private void onHeardSoundNo(View x) {
        analytics.logGuideEvent(ChallengeAnalytics.GuideEvent.ChallengeGuideHeardSoundNo);
        showSheet(Step.Volume);
    }

    private void onPromptClick(View x) {
        start();
    }

    /**
     * Runs the demo before hiding the sheets; demoAction is never null because setDemoAction
     * substitutes NO_OP.
     */
    private void onNeededDemoYes(View x) {
        analytics.logGuideEvent(ChallengeAnalytics.GuideEvent.ChallengeGuideNeededDemoYes);
        demoAction.run();
        hideAllSheets();
    }

    void start() {
        analytics.logGuideEvent(ChallengeAnalytics.GuideEvent.ChallengeGuideLaunched);
        showSheet(Step.Hear);
    }

    /**
     * Undoes bind and drops the caller's demo action, so it cannot run after unbinding.
     */
    void unbind() {
        challengeManager.removeListener(this);
        sessionManager.removeListener(this);
        setDemoAction(DemoAction.NO_OP);
    }

    /**
     * Sets the action before registering listeners, so any callback that arrives after
     * registration already sees it.
     */
    void bind(DemoAction aDemoAction) {
        setDemoAction(aDemoAction);
        sessionManager.addListener(this);
        challengeManager.addListener(this);
    }

    void setDemoAction(DemoAction action) {
        demoAction = (action == null) ? DemoAction.NO_OP : action;
    }

    void attach(ChallengeActivity challengeActivity, PracticeScreenBinding view) {
        viewRef = new WeakReference<>(view);

        for (Step step : Step.values()) {
            setupSheet(step, challengeActivity);
        }
    }

    /**
     * Finishing an exercise counts as having seen the guide, so the prompt will not follow.
     */
    @Override
    public void onExerciseCompleted(Exercise exercise, boolean current, boolean last) {
        audioController.setChallengeGuidanceShown(true);
        hideAllSheets();
    }

    /**
     * Background endings are ignored without using up promptShown. The flag is set before the
     * ProgressStore check, so a prompt skipped here is not retried later.
     */
    @Override
    public void onSequenceEnded(boolean fromBackground) {
        if (fromBackground) return;
        if (promptShown) return;
        promptShown = true;

        if (audioController.isChallengeGuidanceShown()) return;

        showSheet(Step.Prompt);
    }

    @Override
    public void onChallengeAnswered(Challenge challenge, Swara expected, Swara attempt) {
    }

    @Override
    public void onSequenceStarted(boolean fromBackground) {
    }

    @Override
    public void onExerciseSelected(Exercise exercise) {
    }

    @Override
    public void onExercisePaused(Exercise exercise, int exerciseProgress, int lessonProgress) {
    }

    @Override
    public void onExerciseResumed(Exercise exercise) {
    }

    @Override
    public void onExerciseAborted(Exercise exercise, int exerciseProgress, int lessonProgress) {
    }

    @Override
    public void onExerciseStarted(Exercise exercise) {
    }

    @Override
    public void onItemPlaying(NotationNote notationNote, boolean isFirstNote) {
    }

    @Override
    public void onExerciseFinished() {
    }

    /**
     * The declaration order is the order in which showSheet and hideAllSheets visit the sheets;
     * each constant maps to one binding part in getSheetView.
     */
    private enum Step {
        Prompt,
        Hear,
        Volume,
        Answer,
        Video,
    }

    public interface DemoAction {
        /**
         * Default action that does nothing, backed by DemoNoOp.run.
         */
        DemoAction NO_OP = DemoNoOp::run;

        void run();
    }
}
