/*
 * Plays a challenge to its end and checks the completion dialog. playUntilDone advances the shared
 * TestScheduler round by round and answers every question through the on-screen keyboard, wrong
 * once in each of the first misses rounds, until the dialog fragment shows. A perfect first
 * exercise gives full score, three stars and confetti. Next moves the session on, two misses give
 * a lower score, Redo replays the same exercise and Close finishes the activity. click asserts
 * each button is visible and that it dismisses the dialog.
 */
package org.fenrevio.sadhakam.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.annimon.stream.Stream;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.audio.swaram.SwaraLookup;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.TestDevice;
import org.fenrevio.sadhakam.exercise.Exercise;
import org.fenrevio.sadhakam.skill.SkillHomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The completion dialog at the end of a challenge: score, stars and confetti of the run just
 * played, then Redo, Next and Close.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseCompletionTest {
    private final TestScheduler time = new TestScheduler();

    @Test
    public void completionDialogScoresAndMovesOn() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        SkillHomeActivity home = Robolectric.buildActivity(SkillHomeActivity.class).setup().get();
        List<Exercise> exercises = home.session.getTraining().getExercises();
        home.onPremiumExercise(exercises.get(0));
        // The intent the skill home started opens the challenge for the first exercise.
        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // the first round starts a second after layout (a java.util.Timer)
        for (int i = 0; i < 100 && !challenge.viewModel.timeElapsed; i++) Thread.sleep(50);
        // the timer sets the flag just before it posts the time-up to the main thread
        Thread.sleep(200);

        AlertDialog dialog = playUntilDone(challenge, 0);
        assertEquals(challenge.getString(R.string.exercise_completion_verdict_all_correct), text(dialog, R.id.verdict_score));
        assertEquals("Score: 5 / 5", text(dialog, R.id.verdict_subtitle));
        assertEquals(3, stars(dialog));
        assertTrue(((KonfettiView) dialog.findViewById(R.id.exercise_verdict_confetti)).isActive());
        dialog.findViewById(R.id.share_image).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(challenge).getNextStartedActivity().getAction());

        // Next shows after a perfect score too: it hides only after the skill's last exercise
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Next changes the session of this same activity to the following exercise.
        assertEquals(exercises.get(1), challenge.session.getExercise());
        // Two misses take two points off the five: 3 / 5, two stars and no confetti.
        dialog = playUntilDone(challenge, 2);
        assertEquals(challenge.getString(R.string.exercise_completion_verdict_some_wrong), text(dialog, R.id.verdict_score));
        assertEquals("Score: 3 / 5", text(dialog, R.id.verdict_subtitle));
        assertEquals(2, stars(dialog));
        assertFalse(((KonfettiView) dialog.findViewById(R.id.exercise_verdict_confetti)).isActive());
        // the promo block: share app, store page, store help, and premium for a user who hasn't paid
        TestDevice.installBrowser();
        dialog.findViewById(R.id.share_icon).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(challenge).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.store_icon).performClick();
        assertEquals("play.google.com", shadowOf(challenge).getNextStartedActivity().getData().getHost());
        dialog.findViewById(R.id.help_icon).performClick();
        assertEquals("support.google.com", shadowOf(challenge).getNextStartedActivity().getData().getHost());
        // The premium button shows for a user without premium.
        assertNotNull(find(dialog.findViewById(R.id.self_promotion), challenge.getString(R.string.go_premium)));

        // Redo keeps the exercise and rebuilds the questions for another run.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(exercises.get(1), challenge.session.getExercise());
        assertTrue(challenge.viewModel.questions.size() > 0);
        // Close, after a perfect redo, finishes the challenge activity.
        click(playUntilDone(challenge, 0), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(challenge.isFinishing());
    }

    /** Plays rounds until the completion dialog shows, answering the first blank of the first misses rounds wrong. */
    private AlertDialog playUntilDone(ChallengeActivity challenge, int misses) {
        // At most 20 rounds. Each first advances time by 10 so the round plays, and the dialog is
        // checked before any answer is given.
        for (int round = 0; round < 20; round++) {
            TestDevice.advance(time, 10);
            DialogFragment shown = (DialogFragment) challenge.getSupportFragmentManager().findFragmentByTag("exercise_completion_dialog");
            if (shown != null && shown.getDialog() != null && shown.getDialog().isShowing()) {
                return (AlertDialog) shown.getDialog();
            }
            // Only the first Question of a missed round gets a wrong note; miss is cleared right
            // after it.
            boolean miss = round < misses;
            for (BaseQuestion item : challenge.viewModel.questions) {
                if (!(item instanceof Question)) continue;
                Swara right = item.getAnswerNote();
                Swara note = right;
                if (miss) {
                    // The wrong note is the first swara the keyboard can play that is neither the
                    // right note nor its pair; get() throws if none exists.
                    note = Stream.of(Swara.allSwaras).filter(s -> challenge.choicesVM.canPlay(s) && !SwaraLookup.isSameOrInPair(right, s)).findFirst().get();
                    miss = false;
                }
                // Answers by clicking the visible keyboard button whose label is the note's text.
                find(challenge.findViewById(R.id.choices_keyboard), challenge.choicesVM.getNoteText(note).toString()).performClick();
            }
        }
        throw new AssertionError("no completion dialog");
    }

    private static void click(AlertDialog dialog, int button) {
        // Fails on a hidden button, so this also checks which buttons the dialog offers.
        assertTrue(dialog.getButton(button).isShown());
        dialog.getButton(button).performClick();
        // Runs the posted work of the click so the dialog's dismissal can be asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static View find(View view, String label) {
        return TestDevice.find(view, v -> v instanceof Button && v.isShown() && ((Button) v).getText().toString().equals(label));
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int stars(AlertDialog dialog) {
        ViewGroup row = dialog.findViewById(R.id.star_rating);
        int lit = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            // A star counts as lit when its drawable was created from ic_menu_selected; the result
            // is the number of such images in the row.
            if (shadowOf(((ImageView) row.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.ic_menu_selected) lit++;
        }
        return lit;
    }
}
