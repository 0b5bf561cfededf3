/*
 * Tests how notation strings are parsed into notes, how blanks turn into challenges and choices,
 * and how notes and swara pairs are turned into plain or styled text.
 */
package org.fenrevio.sadhakam.notation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableString;
import android.text.style.SubscriptSpan;

import com.annimon.stream.Stream;
import com.google.gson.Gson;

import java.util.List;

import org.fenrevio.common.audio.swaram.Sthayi;
import org.fenrevio.common.audio.swaram.SwaraPair;
import org.fenrevio.common.audio.swaram.SwaraSthanam;
import org.fenrevio.sadhakam.challenge.Challenge;
import org.fenrevio.sadhakam.challenge.ChallengeCounter;
import org.fenrevio.sadhakam.challenge.Choice;
import org.fenrevio.sadhakam.exercise.Exercise;
import org.fenrevio.sadhakam.swara.SwaraNode;
import org.fenrevio.sadhakam.swara.SwaraTextFormatter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Note parsing and the text forms of notes, blanks and choices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotationTest {

    @Test
    public void parsesNotesBlanksAndOctaves() {
        // Notes are split on '-'. A trailing '?' flags a note as a blank and a trailing "'" puts
        // it in the THARA octave.
        Notation notation = new Notation("Sa-Ri2?-Ga3'");
        List<NotationNote> notes = notation.getNotes();
        assertEquals(3, notes.size());
        assertFalse(notes.get(0).isFlagged());
        assertTrue(notes.get(1).isFlagged());
        // Two of the three notes are left once the flagged Ri2 is removed.
        assertEquals(2, notation.getUnflaggedNotes().size());
        assertEquals(Sthayi.THARA, ((SwaraNode) notes.get(2).getSwara()).getOctave());
        assertEquals("Ri2", NotationFormatter.formatFlaggedNotes(notation));
        // The formatted notes drop the '?' and "'" marks and put one note on each line.
        assertEquals("Sa\nRi2\nGa3", NotationFormatter.formatNotes(notation));
    }

    @Test
    public void blanksExpandIntoChallengesWithoutClashingPairs() {
        // Each blank stands for three variants, so three Ri by three Ga variants would make nine
        // pairs, and only six ids remain.
        List<Challenge> challenges = Challenge.fromExercise(new Notation("Ri?-Ga?"));
        List<String> ids = Stream.of(challenges).map(Challenge::getId).toList();
        assertEquals(6, ids.size());
        assertFalse(ids.contains("ri2-ga1"));
        assertFalse(ids.contains("ri3-ga2"));
        assertTrue(ids.contains("ri1-ga3"));

        // The exercise is built from its id alone, so the maximum count comes from the id's
        // notation.
        Exercise exercise = new Gson().fromJson("{\"id\":\"Ri?-Ga?\"}", Exercise.class);
        assertEquals(15, ChallengeCounter.maxCountFor(exercise));
    }

    @Test
    public void choicesAreDescribedInOrder() {
        List<Choice> choices = Choice.fromExercise(new Notation("Sa-Ri?"));
        // Choices appear in variant order, joined by commas with "or" before the last one.
        assertEquals("Ri1, Ri2 or Ri3", Choice.describeChoices(choices));
    }

    @Test
    public void pairsArePrintedSpacedWithSubscriptDigits() {
        SpannableString text = SwaraTextFormatter.formatSwara(SwaraPair.Ri2Ga1);
        assertEquals("Ri2 / Ga1", text.toString());
        // Each of the pair's two variant digits gets its own subscript span.
        assertEquals(2, text.getSpans(0, text.length(), SubscriptSpan.class).length);

        // each call styles the variant digit by its own flag
        assertEquals(0, SwaraSthanam.RI2.toSpannableString(false).getSpans(0, 3, SubscriptSpan.class).length);
        // With the flag set, RI2's digit gets a subscript span.
        assertEquals(1, SwaraSthanam.RI2.toSpannableString(true).getSpans(0, 3, SubscriptSpan.class).length);
    }
}
