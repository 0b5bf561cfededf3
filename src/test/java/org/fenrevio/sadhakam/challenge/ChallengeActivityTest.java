/*
 * Runs one exercise from card tap to completion on the real app screens. The computation scheduler
 * is replaced by a TestScheduler before any screen is built, and a listener counts audio buffers
 * as notes played. Each round starts on a real timer after layout, then plays and judges on
 * scheduled time, so the helpers combine a real sleep, main-looper idling and stepped scheduler
 * time. The answer helper reads the selected blank's note from the view model and taps a matching
 * or non-matching key, and the checks then read stats, round labels and fragments.
 */
package org.fenrevio.sadhakam.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.stream.Collectors;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.TestDevice;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.skill.SkillHomeActivity;
import org.fenrevio.sadhakam.skill.SkillType;
import org.fenrevio.sadhakam.stats.ExerciseScore;
import org.fenrevio.sadhakam.swara.SwaraTextFormatter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The challenge as the app runs it: an exercise card tapped on the skill home opens the challenge,
 * whose rounds play through the audio layer and are answered on the swara keyboard. The app's
 * computation scheduler (note ticks, verdict delays) is a TestScheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeActivityTest {
    /**
     * Returned for every computation scheduler request, so the test alone moves the app's timed
     * work forward.
     */
    private final TestScheduler time = new TestScheduler();
    /**
     * Counts every buffer written to any AudioTrack; the assertions treat one buffer as one note.
     */
    private int notesPlayed;

    @Before
    public void setUp() {
        // Installed before the activities are built, so they never get a real computation
        // scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> notesPlayed++);
    }

    @Test
    public void roundsPlayAnswerScoreAndComplete() throws Exception {
        SkillHomeActivity gyanam = Robolectric.buildActivity(SkillHomeActivity.class).setup().get();
        ((HomeNavigator) gyanam.uiLauncher).openSkillHome(SkillType.SwaraSadhakam, false);
        SkillHomeActivity home = Robolectric.buildActivity(SkillHomeActivity.class, shadowOf(gyanam).getNextStartedActivity()).setup().get();
        RecyclerView cards = home.findViewById(R.id.drill_recyclerView);
        TestDevice.layOut(cards, 960);
        // header, level 1, then the first exercise "Sa-Ga?-Ma1-Pa": 3 challenges, 10 rounds
        cards.findViewHolderForAdapterPosition(2).itemView.performClick();
        ActivityController<ChallengeActivity> controller =
                Robolectric.buildActivity(ChallengeActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ChallengeActivity activity = controller.get();

        waitForFirstSequence(activity);
        // The first sequence plays the four notes of the notation.
        assertEquals(4, notesPlayed);
        RecyclerView cells = activity.findViewById(R.id.challenge_recyclerView);
        assertShown(cells, "?");
        // one column per note of the notation
        assertEquals(4, ((GridLayoutManager) cells.getLayoutManager()).getSpanCount());
        // Ten rounds, the first in progress, leave nine to go.
        assertShown(activity, "9 more to go");
        // the play button replays, the pitch subtitle opens the kattai selection
        TestDevice.find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.play_button).performClick();
        TestDevice.advance(time, 5);
        // The replay adds another four notes: 4 + 4 = 8.
        assertEquals(8, notesPlayed);
        TestDevice.find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.subtitle_label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("kattai_selection"));

        // a right answer counts for this skill's stats only
        Swara note = answer(activity, true);
        assertVerdict(activity, R.string.verdict_right_answer);
        // The answered note's accuracy is 100 in this skill and 0 in the other, so stats are kept
        // per skill.
        assertEquals(100, activity.viewModelManager.getSkillStats(SkillType.SwaraSadhakam).getAccuracy().getAccuracyPercent(note));
        assertEquals(0, activity.viewModelManager.getSkillStats(SkillType.SwaraGyanam).getAccuracy().getAccuracyPercent(note));
        // the next round starts; a rotation while its sequence begins keeps the counts
        TestDevice.advance(time, 2);
        assertShown(activity, "8 more to go");
        assertShown(cells, "?");
        // Recreating rebuilds the screen, which must pick up the round in progress rather than
        // start over.
        controller.recreate();
        activity = controller.get();
        waitForFirstSequence(activity);
        // The new screen plays the round's sequence once: 8 + 4 = 12.
        assertEquals(12, notesPlayed);
        assertShown(activity, "8 more to go");

        note = answer(activity, false);
        assertVerdict(activity, R.string.verdict_wrong_answer);
        // After a wrong answer the blank shows the correct note's name.
        assertShown(activity.findViewById(R.id.challenge_recyclerView), SwaraTextFormatter.getDisplayName(note));
        // Seven seconds cover the verdict delay, the next round's start and its sequence; round 3
        // shows "7 more to go" and round 10 "Last one!".
        for (int round = 3; round <= 10; round++) {
            TestDevice.advance(time, 7);
            assertShown(activity, round == 10 ? "Last one!" : (10 - round) + " more to go");
            answer(activity, true);
        }
        TestDevice.advance(time, 2);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("exercise_completion_dialog"));
        ExerciseScore score = activity.viewModelManager.getSkillStats(SkillType.SwaraSadhakam).getScore(activity.session.getExercise());
        // Nine right out of ten, since only round 2 was answered wrong.
        assertEquals(9, score.getCorrect());
        assertEquals(10, score.getTotal());
    }

    private void waitForFirstSequence(ChallengeActivity activity) throws InterruptedException {
        // the round starts a second after the screen is laid out (a java.util.Timer)
        TestDevice.layOut(activity.getWindow().getDecorView(), 960);
        // 1200 ms outlasts the one-second timer, and idling then runs what it posted to the main
        // looper.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        // Five seconds of scheduled time play the sequence's note ticks.
        TestDevice.advance(time, 5);
    }

    /**
     * Taps the key of the selected blank's note, or the key of another note the exercise offers,
     * and waits for the verdict. Gives the blank's note.
     */
    private Swara answer(ChallengeActivity activity, boolean right) {
        // Only Question entries carry a selection flag; get() throws if no blank is selected.
        Question question = (Question) activity.viewModel.questions.stream()
                .filter(q -> q instanceof Question && ((Question) q).selectedFlag.get()).findFirst().get();
        Swara note = question.getAnswerNote();
        String label = activity.choicesVM.getNoteText(note).toString();
        // The texts of every key the exercise offers, so keys outside the choices are never
        // tapped.
        List<String> keys = activity.session.getExercise().getChoices().stream()
                .map(choice -> activity.choicesVM.getNoteText(choice.getSound()).toString()).collect(Collectors.toList());
        // The first enabled button among the choices whose text equals the answer's exactly when
        // right is true; for a wrong answer that is the first other choice.
        View key = TestDevice.find(activity.getWindow().getDecorView(), v -> v.isEnabled() && v instanceof Button
                && keys.contains(((TextView) v).getText().toString()) && label.equals(((TextView) v).getText().toString()) == right);
        key.performClick();
        // Two seconds let the verdict appear before the caller checks it.
        TestDevice.advance(time, 2);
        return note;
    }

    private static void assertVerdict(ChallengeActivity activity, int description) {
        String wanted = activity.getString(description);
        // The verdict is recognised by the content description of a view that is shown, not by its
        // text.
        assertNotNull(TestDevice.find(activity.getWindow().getDecorView(), v -> v.isShown() && wanted.equals(v.getContentDescription())));
    }

    private static void assertShown(ChallengeActivity activity, String text) {
        assertShown(activity.getWindow().getDecorView(), text);
    }

    private static void assertShown(View screen, String text) {
        // Laying out the whole window first makes isShown and list rows reflect the current state
        // before the search.
        TestDevice.layOut(screen.getRootView(), 960);
        assertNotNull(text, TestDevice.find(screen, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())));
    }
}
