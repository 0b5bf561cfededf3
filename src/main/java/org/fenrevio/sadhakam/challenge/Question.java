/*
 * A blank in a challenge: it shows "?" until it enters the Verdict state, and then shows the name
 * of the expected note. It stores the note the user chose and judges it correct when SwaraLookup
 * finds it the same as, or paired with, the expected note. The constructor also requires the
 * actual note to be flagged.
 */
package org.fenrevio.sadhakam.challenge;

import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.audio.swaram.SwaraLookup;
import org.fenrevio.common.components.BR;
import org.fenrevio.sadhakam.exercise.Exercise;
import org.fenrevio.sadhakam.notation.NotationNote;
import org.fenrevio.sadhakam.notation.SequencePlayer;
import org.fenrevio.sadhakam.swara.SwaraTextFormatter;

public class Question extends BaseQuestion {
    public enum QuestionState {
        Question, Verdict
    }
    /**
     * One shared instance is returned for every unanswered cell, so the "?" is never formatted.
     */
    private static final SpannableString QUESTION_TEXT = new SpannableString("?");

    public final ObservableBoolean selectedFlag = new ObservableBoolean(false);
    QuestionState state;
    private Swara selectedNote;

    public Question(Exercise exercise, NotationNote actual, NotationNote answer,
                    SequencePlayer player) {
        super(exercise, actual, answer, player);
        if (!actual.isFlagged()) {
            throw new IllegalStateException();
        }
        this.state = QuestionState.Question;
    }

    @Override
    public SpannableString getSpannedText() {
        // The "?" of the Question state gets the plain constant; the Verdict text goes through the
        // base formatter.
        return getDisplayText().equals("?") ? QUESTION_TEXT : super.getSpannedText();
    }

    @Override
    @NonNull
    String getDisplayText() {
        switch (state) {
            case Question:
                return "?";
            case Verdict:
                // Verdict needs a selected note; setState enforces the same rule before the state
                // can change.
                if (!hasSelectedNote()) {
                    throw new IllegalStateException();
                }
                return SwaraTextFormatter.getDisplayName(getAnswerNote());
            default:
                throw new IllegalStateException();
        }
    }

    public QuestionState getState() {
        return state;
    }

    public Swara getSelectedNote() {
        return selectedNote;
    }

    boolean hasSelectedNote() {
        return selectedNote != null;
    }

    public boolean isCorrect() {
        // False until a note is selected.
        return hasSelectedNote() && SwaraLookup.isSameOrInPair(getAnswerNote(), selectedNote);
    }

    void setState(QuestionState state) {
        // Verdict is refused without a selection, and repeating the current state notifies
        // nothing. The spanned text is notified along with the state because the display text
        // depends on it.
        if (state == QuestionState.Verdict && selectedNote == null) {
            throw new IllegalStateException();
        }
        if (this.state == state) {
            return;
        }
        this.state = state;
        notifyPropertyChanged(BR.state);
        notifyPropertyChanged(BR.spannedText);
    }

    void setSelectedNote(Swara note) {
        // Identity comparison: setting the same note again notifies nothing.
        if (this.selectedNote == note) {
            return;
        }
        selectedNote = note;
        notifyPropertyChanged(BR.selectedNote);
    }
}
