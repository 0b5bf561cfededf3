/*
 * Models one note cell of a challenge: it pairs a played note with the note expected as its answer
 * and checks that pairing before anything is stored. The key is built from the exercise id and the
 * indexes of both notes. Subclasses decide the display text, which getSpannedText formats through
 * SwaraTextFormatter. updateChallenge asks the shared SequencePlayer to play from the answer note,
 * passing this question along. Extending BaseObservable lets data binding watch the cell.
 */
package org.fenrevio.sadhakam.challenge;

import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import java.util.List;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.sadhakam.exercise.Exercise;
import org.fenrevio.sadhakam.notation.NotationNote;
import org.fenrevio.sadhakam.notation.SequencePlayer;
import org.fenrevio.sadhakam.swara.SwaraElement;
import org.fenrevio.sadhakam.swara.SwaraNode;
import org.fenrevio.sadhakam.swara.SwaraTextFormatter;

public abstract class BaseQuestion extends BaseObservable {

    /**
     * Built as exercise id, underscore, actual index, underscore, selected index; for an exercise
     * id "abc" with indexes 3 and 5 it is "abc_3_5".
     */
    final String key;
    final NotationNote answerChoice;
    private final SequencePlayer exerciseManager;
    public final ObservableBoolean answerFlag = new ObservableBoolean(false);

    BaseQuestion(Exercise exercise, NotationNote actual, NotationNote selected,
                 SequencePlayer exerciseManager) {
        // Validation runs before any field is assigned, so an invalid pairing throws
        // IllegalStateException and no question is created.
        validateChoices(actual, selected);
        this.key = exercise.getId() + "_" + actual.getIndex() + "_" + selected.getIndex();
        this.answerChoice = selected;
        this.exerciseManager = exerciseManager;
    }

    private static void validateChoices(NotationNote actual, NotationNote selected) {
        // The selected swara must be flagged and must be a SwaraNode; the casts below and in
        // getAnswerNote depend on both checks.
        if (!selected.getSwara().isFlagged()) {
            throw new IllegalStateException();
        }
        if (!(selected.getSwara() instanceof SwaraNode)) {
            throw new IllegalStateException();
        }
        // A flagged actual swara is cast to SwaraNode and must wrap the very same Swara (identity
        // comparison). An unflagged one passes only if the answer is among the Swaras extracted
        // from its children.
        if (actual.getSwara().isFlagged()) {
            if (((SwaraNode) actual.getSwara()).getSwara() != ((SwaraNode) selected.getSwara())
                .getSwara()) {
                throw new IllegalStateException();
            }
        } else {
            List<Swara> actualSwaras = SwaraElement.extractSwaras(actual.getSwara().getChildren(true));
            if (!actualSwaras.contains(((SwaraNode) selected.getSwara()).getSwara())) {
                throw new IllegalStateException();
            }
        }
    }

    abstract @NonNull String getDisplayText();

    /**
     * The cast holds because validateChoices required the selected swara to be a SwaraNode.
     */
    Swara getAnswerNote() {
        return ((SwaraNode) answerChoice.getSwara()).getSwara();
    }

    public SpannableString getSpannedText() {
        return SwaraTextFormatter.toSpannable(getDisplayText(), false);
    }

    public void updateChallenge() {
        this.exerciseManager.playFromItem(answerChoice, this);
    }
}
