/*
 * A question cell whose answer is already given: it always shows the display name of the expected
 * note. Beyond the base class checks, neither the actual nor the answer note may be flagged.
 */
package org.fenrevio.sadhakam.challenge;

import android.text.SpannableString;

import androidx.annotation.NonNull;

import org.fenrevio.sadhakam.exercise.Exercise;
import org.fenrevio.sadhakam.notation.NotationNote;
import org.fenrevio.sadhakam.notation.SequencePlayer;
import org.fenrevio.sadhakam.swara.SwaraTextFormatter;

public class ResolvedQuestion extends BaseQuestion {
    public ResolvedQuestion(Exercise exercise, NotationNote actual, NotationNote answer,
                             SequencePlayer player) {
        super(exercise, actual, answer, player);
        // Runs after the base validation; here the flags on the NotationNotes themselves, not
        // their swaras, must both be false.
        if (actual.isFlagged() || answer.isFlagged()) {
            throw new IllegalStateException();
        }
    }

    @Override
    public SpannableString getSpannedText() {
        return super.getSpannedText();
    }

    @Override
    @NonNull
    String getDisplayText() {
        return SwaraTextFormatter.getDisplayName(getAnswerNote());
    }
}
