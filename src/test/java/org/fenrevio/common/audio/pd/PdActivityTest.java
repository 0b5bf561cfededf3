/*
 * Checks the pitch settings screen end to end under Robolectric. One test reads the labels and
 * saved selections, picks another sample rate, confirms, and then builds a second PdActivity to
 * prove the choice outlived the first instance. It then opens a skill home, taps the first
 * exercise card to start a challenge, and drives the note timer with a TestScheduler. Every
 * AudioTrack buffer written is checked to use the chosen rate.
 */
package org.fenrevio.common.audio.pd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.HashSet;
import java.util.Set;

import org.fenrevio.common.audio.R;
import org.fenrevio.sadhakam.TestDevice;
import org.fenrevio.sadhakam.challenge.ChallengeActivity;
import org.fenrevio.sadhakam.skill.SkillHomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The pitch settings screen: it shows the saved playback options, and a change is kept and used by
 * the next sequence the challenge plays.
 */
@RunWith(RobolectricTestRunner.class)
public class PdActivityTest {
    @Test
    public void showsOptionsKeepsAChangeAndPlaysWithIt() throws Exception {
        // setup runs create, start, resume and visible, so the views and their saved state are
        // ready to read.
        ActivityController<PdActivity> controller = Robolectric.buildActivity(PdActivity.class).setup();
        PdActivity activity = controller.get();
        assertEquals(activity.getString(R.string.pd_title), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(activity.getString(R.string.pd_sample_rate), ((TextView) activity.findViewById(R.id.fourth_option_title)).getText().toString());
        assertEquals(activity.getResources().getStringArray(R.array.pd_sample_rate_labels)[0],
                ((RadioButton) activity.findViewById(R.id.fourth_option_first_radio)).getText().toString());
        // the saved choices: first tone, the longest note, full volume, the engine's 44100 Hz
        for (int checked : new int[] {R.id.first_option_first_radio, R.id.second_option_third_radio,
                R.id.third_option_radio_fourth, R.id.fourth_option_third_radio}) {
            assertTrue(((RadioButton) activity.findViewById(checked)).isChecked());
        }
        // Picks the first sample-rate option, the one whose label the assertion at the top checks.
        activity.findViewById(R.id.fourth_option_first_radio).performClick();
        assertEquals(activity.getString(R.string.pd_confirm), ((TextView) activity.findViewById(R.id.confirm_button)).getText().toString());
        // Confirming saves the choice and finishes the screen, which the next assertion requires.
        activity.findViewById(R.id.confirm_button).performClick();
        assertTrue(activity.isFinishing());
        // The first instance is destroyed before a new one is built, so the check below reads
        // stored state rather than views that are still alive.
        controller.pause().stop().destroy();
        activity = Robolectric.buildActivity(PdActivity.class).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.fourth_option_first_radio)).isChecked());

        // the next challenge sequence plays at the chosen 16000 Hz
        TestScheduler time = new TestScheduler();
        // Installed before the challenge is built, so the app's computation work, including note
        // ticks, advances only when the test moves time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        Set<Integer> rates = new HashSet<>();
        // A set collapses the many buffers into their distinct rates; equality with {16000} fails
        // if any buffer used another rate.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> rates.add(format.getSampleRate()));
        SkillHomeActivity home = Robolectric.buildActivity(SkillHomeActivity.class).setup().get();
        RecyclerView cards = home.findViewById(org.fenrevio.sadhakam.R.id.drill_recyclerView);
        // A RecyclerView creates view holders only after layout, and without them the lookup by
        // adapter position below returns null.
        TestDevice.layOut(cards, 960);
        // Position 2 comes after the header and the level row, so it is the first exercise card.
        cards.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent challenge = shadowOf(home).getNextStartedActivity();
        // Laying out the challenge's window is what starts its first round.
        TestDevice.layOut(Robolectric.buildActivity(ChallengeActivity.class, challenge).setup().get().getWindow().getDecorView(), 960);
        // The round starts on a java.util.Timer about a second after layout, outside the
        // TestScheduler, so real time must pass first.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        // Four seconds, one at a time, so the queued note ticks reach the audio layer with
        // main-looper work run between them.
        TestDevice.advance(time, 4);
        assertEquals(Set.of(16000), rates);
    }
}
