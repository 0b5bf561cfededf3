/*
 * Tests the app's SequencePlayer against the real graph App builds. Computation-scheduler ticks
 * are replaced with a TestScheduler, so the test moves time by hand. Every AudioTrack write is
 * recorded as a pitch, in the same list as the player's listener events, so tones and callbacks
 * can be checked in one order. fromGraph reads the graph's providers by reflection to get the
 * player and the kattai view model the app would use.
 */
package org.fenrevio.sadhakam.notation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;

import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.fenrevio.common.audio.kattai.AudioPlayer;
import org.fenrevio.common.audio.kattai.Kattai;
import org.fenrevio.sadhakam.bindings.HomeViewModels;
import org.fenrevio.sadhakam.challenge.Challenge;
import org.fenrevio.sadhakam.di.App;
import org.fenrevio.sadhakam.di.AppComponentImpl;
import org.fenrevio.sadhakam.exercise.Exercise;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The app's SequencePlayer (from the graph App builds) plays an exercise's notes one a second, as
 * tones at the kattai saved in the kattai preferences, under audio focus. The note ticks run on a
 * TestScheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class SequencePlayerTest {
    /**
     * Sequence ticks only happen when the test advances this scheduler.
     */
    private final TestScheduler time = new TestScheduler();
    /**
     * Tones and listener events are logged here in the order they happen, and cleared between the
     * test's sections.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        // Every computation scheduler the code asks for becomes this one TestScheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        // Each buffer written to an AudioTrack is logged as its pitch rounded to whole Hz.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> heard.add(Math.round(pitch(data, format.getSampleRate())) + " Hz"));
    }

    @Test
    public void playsNotesInOrderAtChosenKattaiUnderFocus() throws Exception {
        SequencePlayer player = (SequencePlayer) fromGraph("sequencePlayer");
        AudioPlayer kattai = (AudioPlayer) fromGraph("kattaiViewModel");
        player.addListener(new SequencePlayer.PlaybackListener() {
            public void onSequenceStarted(boolean partial) { heard.add("start"); }
            public void onItemPlaying(NotationNote note, boolean partial) { heard.add(note.toString()); }
            public void onSequenceEnded(boolean partial) { heard.add("end"); }
        });
        // The exercise has three notes, so a full sequence takes about four seconds of scheduler
        // time.
        Exercise exercise = new Gson().fromJson("{\"id\":\"Sa-Ga3-Pa?\"}", Exercise.class);
        Challenge challenge = exercise.getChallenges().get(0);

        player.startSequence(challenge.getKey(), HomeViewModels.buildItems(exercise, challenge, player));
        // After one second, the first note has played at once and the second at the one-second
        // tick, each tone logged before its callback.
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        // With Sa at 440 Hz, Ga3 is 440 × 5/4 = 550 Hz and Pa is 440 × 3/2 = 660 Hz.
        assertEquals("[start, 440 Hz, 0 Sa MADHYA q=false, 550 Hz, 1 Ga3 MADHYA q=false]", heard.toString());
        time.advanceTimeBy(3, TimeUnit.SECONDS);
        // Pa plays at two seconds and the sequence ends within the next tick.
        assertEquals("[start, 440 Hz, 0 Sa MADHYA q=false, 550 Hz, 1 Ga3 MADHYA q=false, 660 Hz, 2 Pa MADHYA q=false, end]", heard.toString());
        ShadowAudioManager audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class));
        assertEquals(AudioManager.STREAM_MUSIC, audio.getLastAudioFocusRequest().streamType);
        // The listener that gave up focus is the one that asked for it, so focus is released when
        // the sequence ends.
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());

        // the kattai dialog's choice: the next sequence plays at C
        kattai.setKattai(Kattai.ONE);
        heard.clear();
        player.startSequence(challenge.getKey(), HomeViewModels.buildItems(exercise, challenge, player));
        time.advanceTimeBy(4, TimeUnit.SECONDS);
        // At this kattai Sa is 262 Hz, Ga3 is 262 × 5/4 = 327.5 Hz (measured as 327 here), and Pa
        // is 392 Hz.
        assertEquals("[start, 262 Hz, 0 Sa MADHYA q=false, 327 Hz, 1 Ga3 MADHYA q=false, 392 Hz, 2 Pa MADHYA q=false, end]", heard.toString());

        // stopped after its first note, the sequence plays no more
        heard.clear();
        player.startSequence(challenge.getKey(), HomeViewModels.buildItems(exercise, challenge, player));
        // Advancing by zero runs the tasks already due, so the first note plays before the stop.
        time.advanceTimeBy(0, TimeUnit.SECONDS);
        player.stopPlayback();
        time.advanceTimeBy(4, TimeUnit.SECONDS);
        assertEquals("[start, 262 Hz, 0 Sa MADHYA q=false]", heard.toString());

        // without audio focus nothing sounds and no listener hears of a sequence
        heard.clear();
        // Only the next focus request is refused.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        player.startSequence(challenge.getKey(), HomeViewModels.buildItems(exercise, challenge, player));
        time.advanceTimeBy(4, TimeUnit.SECONDS);
        assertTrue(heard.isEmpty());
    }

    /** The pitch of 16-bit little-endian mono samples, from their rising zero crossings. */
    private static double pitch(byte[] data, int sampleRate) {
        // Pitch is counted as the rising zero crossings per second. With 44,100 Hz audio, 4,410
        // samples holding 44 crossings give 44 × 44,100 / 4,410 = 440 Hz.
        int crossings = 0;
        // previous starts at 0, so the first sample can never count as a crossing.
        short previous = 0;
        // The loop takes samples two bytes at a time and ignores a trailing odd byte.
        for (int i = 0; i + 1 < data.length; i += 2) {
            // The low byte is masked so it isn't sign-extended, and the shifted high byte carries
            // the sign.
            short sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            if (previous < 0 && sample >= 0) crossings++;
            previous = sample;
        }
        // data.length / 2 is the sample count, and an empty buffer divides by zero, giving NaN.
        return crossings * (double) sampleRate / (data.length / 2);
    }

    /** The graph's instance behind one of AppComponentImpl's providers. */
    private static Object fromGraph(String provider) throws Exception {
        // App keeps its injector in this field as a kotlin Lazy, and getValue returns the graph,
        // building it if it isn't built yet.
        Field injector = App.class.getDeclaredField("injector$delegate");
        injector.setAccessible(true);
        Object graph = ((Lazy<?>) injector.get(RuntimeEnvironment.getApplication())).getValue();
        Field field = AppComponentImpl.class.getDeclaredField(provider);
        field.setAccessible(true);
        // The named field of AppComponentImpl holds a javax.inject.Provider, and this asks it for
        // an instance.
        return ((javax.inject.Provider<?>) field.get(graph)).get();
    }
}
