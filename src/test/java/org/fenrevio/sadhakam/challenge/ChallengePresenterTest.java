/*
 * Walks a first challenge's guided help on Robolectric. The skill home starts the challenge, and
 * playFirstSequence waits out the real timer that begins the first round, then drives the Rx-timed
 * notes. After each click, assertShown checks which of the five bottom sheets is open. All Rx
 * computation timers share one TestScheduler, so notes play only when it is advanced. The same
 * start intent later builds a second challenge to show the guide isn't offered again by itself.
 */
package org.fenrevio.sadhakam.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.TestDevice;
import org.fenrevio.sadhakam.skill.SkillHomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The guided help of a first challenge: the sheets open by themselves after the first sequence,
 * each button leads to the next, the video step opens the help video and Help opens them again.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengePresenterTest {
    /**
     * Every sheet assertShown inspects: exactly the one it is given must be expanded, and all the
     * others hidden.
     */
    private static final int[] SHEETS = {R.id.challenge_guidance_prompt, R.id.challenge_guidance_hear,
            R.id.challenge_guidance_volume, R.id.challenge_guidance_answer, R.id.challenge_guidance_video};
    private final TestScheduler time = new TestScheduler();

    @Test
    public void firstChallengeWalksTheHelpSheets() throws Exception {
        // Installed before any activity is built, so every timer they create on the computation
        // scheduler runs on time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        SkillHomeActivity home = Robolectric.buildActivity(SkillHomeActivity.class).setup().get();
        home.onPremiumExercise(home.session.getTraining().getExercises().get(0));
        Intent start = shadowOf(home).getNextStartedActivity();
        ActivityController<ChallengeActivity> first = Robolectric.buildActivity(ChallengeActivity.class, start).setup();
        ChallengeActivity challenge = first.get();
        playFirstSequence(challenge);
        assertShown(challenge, R.id.challenge_guidance_prompt);

        challenge.findViewById(R.id.prompt_text).performClick();
        assertShown(challenge, R.id.challenge_guidance_hear);
        challenge.findViewById(R.id.hear_no).performClick();
        assertShown(challenge, R.id.challenge_guidance_volume);
        challenge.findViewById(R.id.volume_yes).performClick();
        assertShown(challenge, R.id.challenge_guidance_answer);
        // The answer sheet's text is the formatted resource with the first exercise's notes filled
        // in as its two arguments.
        assertEquals(challenge.getString(R.string.challenge_guidance_answer, "Sa", "Ma1 or Ma2"),
                ((TextView) challenge.findViewById(R.id.answer_text)).getText().toString());
        challenge.findViewById(R.id.answer_yes).performClick();
        assertShown(challenge, R.id.challenge_guidance_video);
        challenge.findViewById(R.id.video_yes).performClick();
        // 0 matches no sheet id, so every sheet must be hidden once the video step is taken.
        assertShown(challenge, 0);
        Intent video = shadowOf(challenge).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("www.youtube.com", video.getData().getHost());

        shadowOf(challenge).clickMenuItem(R.id.menuHelp);
        assertShown(challenge, R.id.challenge_guidance_hear);

        // once the guide has been seen, a later challenge doesn't offer it by itself
        first.pause().stop().destroy();
        ChallengeActivity later = Robolectric.buildActivity(ChallengeActivity.class, start).setup().get();
        playFirstSequence(later);
        // Proves the sequence finished, so the hidden sheets come from the guide having been seen,
        // not from a sequence still playing.
        assertTrue(later.choicesVM.isPlayedEnough());
        assertShown(later, 0);
    }

    /** The first round starts a second after layout (a java.util.Timer) and plays one note a second. */
    private void playFirstSequence(ChallengeActivity challenge) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, for the flag the java.util.Timer
        // thread sets; it gives up quietly and the later asserts fail instead.
        for (int i = 0; i < 100 && !challenge.viewModel.timeElapsed; i++) Thread.sleep(50);
        // the timer sets the flag just before it posts the time-up to the main thread
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Moves the shared TestScheduler on so the round's notes, timed on the computation
        // scheduler, play out.
        TestDevice.advance(time, 6);
    }

    private static void assertShown(ChallengeActivity challenge, int shown) {
        // Lets a second of main-looper time pass so sheet transitions settle before their states
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        for (int id : SHEETS) {
            int state = BottomSheetBehavior.from(challenge.findViewById(id)).getState();
            assertEquals(challenge.getResources().getResourceEntryName(id), id == shown ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN, state);
        }
    }
}
