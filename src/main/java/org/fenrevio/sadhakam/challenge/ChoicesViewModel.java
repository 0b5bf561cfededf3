/*
 * Holds the state of the answer-choices panel: which swaras count as already known, when a choice
 * may be played, and how many blanks are still open. Every exercise or challenge change resets it
 * and sets the BlankCounter maximum from the exercise. It listens to the SequencePlayer to learn
 * whether the sequence was played through. Each note selected is forwarded to a
 * NotePlaybackListener, which ChallengeViewModel registers as itself.
 */
package org.fenrevio.sadhakam.challenge;

import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.List;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.audio.swaram.SwaraPair;
import org.fenrevio.common.audio.swaram.SwaraVariant;
import org.fenrevio.common.components.BR;
import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.notation.NotationNote;
import org.fenrevio.sadhakam.notation.SequencePlayer;
import org.fenrevio.sadhakam.swara.SwaraTextFormatter;

public class ChoicesViewModel extends BaseObservable implements SequencePlayer.PlaybackListener {
    private final BlankCounter blankCounter;
    private final SessionViewModel exerciseManager;
    private boolean verdictSeen;
    private boolean answeredEnough;
    private boolean playedEnough;
    /**
     * isAnswered tests these lists in a fixed order: fixed notes always count as answered,
     * first-tier notes never do, and the two groups of four are judged together with their pair
     * swaras.
     */
    private final List<Swara> fixedNotes = Arrays.asList(
        SwaraVariant.Sa,
        SwaraVariant.Ri1,
        SwaraVariant.Ga3,
        SwaraVariant.Ma1,
        SwaraVariant.Ma2,
        SwaraVariant.Pa,
        SwaraVariant.Dha1,
        SwaraVariant.Ni3);

    private final List<Swara> firstTierNotes = Arrays.asList(
        SwaraVariant.Ri,
        SwaraVariant.Ga,
        SwaraVariant.Ma,
        SwaraVariant.Dha,
        SwaraVariant.Ni);

    private final List<Swara> firstPairNotes = Arrays.asList(
        SwaraVariant.Ri2,
        SwaraVariant.Ri3,
        SwaraVariant.Ga1,
        SwaraVariant.Ga2);

    private final List<Swara> secondPairNotes = Arrays.asList(
        SwaraVariant.Dha2,
        SwaraVariant.Dha3,
        SwaraVariant.Ni1,
        SwaraVariant.Ni2);

    /**
     * The NONE listener means calls never need a null check; setListener maps null back to it.
     */
    private NotePlaybackListener listener = NotePlaybackListener.NONE;

    interface NotePlaybackListener {
        NotePlaybackListener NONE = new NotePlaybackListener() {
            @Override
            public void onPlaybackStopped() {
            }

            @Override
            public void onNotePlayed(Swara note) {
            }
        };

        void onPlaybackStopped();

        void onNotePlayed(Swara mapped);
    }

    public ChoicesViewModel(
        @NonNull SessionViewModel exerciseManager,
        @NonNull BlankCounter blankCounter,
        @NonNull SequencePlayer player) {
        this.exerciseManager = exerciseManager;
        this.blankCounter = blankCounter;
        exerciseManager.addOnPropertyChangedCallback(
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(@NonNull Observable sender, int propertyId) {
                    // An exercise or challenge change resets everything. Only the first pause
                    // change after a reset sets verdictSeen; later pause changes are ignored until
                    // the next reset.
                    if (propertyId == BR.exercise || propertyId == BR.challenge) {
                        resetState();
                    } else if (propertyId == BR.paused && !verdictSeen) {
                        verdictSeen = true;
                        notifyChange();
                    }
                }
            });
        player.addListener(this);
    }

    private boolean hasChoiceFor(Swara note) {
        // True when any choice's sound is the very same Swara object; false when there is no
        // exercise.
        if (exerciseManager.getExercise() == null) {
            return false;
        }
        return Stream.of(exerciseManager.getExercise().getChoices())
            .filter(
                choice -> choice.getSound() == note)
            .findFirst()
            .orElse(null)
            != null;
    }

    private boolean isPairFirstUnanswered(Swara note) {
        return !hasChoiceFor(note);
    }

    private boolean isPairSecondUnanswered(Swara note) {
        return !hasChoiceFor(note);
    }

    private void resetState() {
        verdictSeen = false;
        answeredEnough = false;
        playedEnough = false;
        blankCounter.setBlankCount(exerciseManager.getExercise());
        notifyChange();
    }

    private void setPlayedEnough(boolean playedEnough) {
        if (this.playedEnough != playedEnough) {
            this.playedEnough = playedEnough;
            notifyChange();
            timber.log.Timber.d("Played Enough: %b", this.playedEnough);
        }
    }

    public SpannableString getNoteText(Swara note) {
        return SwaraTextFormatter.formatSwara(note);
    }

    public boolean canPlay(Swara note) {
        // All four must hold: the verdict has been seen, not every blank is filled, the session is
        // not paused or the sequence has been played through, and the exercise offers this note as
        // a choice.
        return verdictSeen && !answeredEnough && (!exerciseManager.isPaused() || playedEnough) && hasChoiceFor(note);
    }

    public boolean isPlayedEnough() {
        return playedEnough;
    }

    /**
     * A note with its own choice counts as answered unless it is fixed or first-tier. A pair swara
     * such as Ri2Ga1 counts only when none of Ri2, Ri3, Ga1 and Ga2 has a choice. A lone group
     * member such as Ri2 counts when any member of its group has a choice.
     */
    public boolean isAnswered(Swara note) {
        if (fixedNotes.contains(note)) {
            return true;
        }
        if (firstTierNotes.contains(note)) {
            return false;
        }
        if (hasChoiceFor(note)) {
            return true;
        }

        if (note == SwaraPair.Ri2Ga1 || note == SwaraPair.Ri3Ga2) {
            return Stream.of(firstPairNotes)
                .allMatch(this::isPairFirstUnanswered);
        }
        if (note == SwaraPair.Dha2Ni1 || note == SwaraPair.Dha3Ni2) {
            return Stream.of(secondPairNotes)
                .allMatch(this::isPairSecondUnanswered);
        }
        if (firstPairNotes.contains(note)) {
            return Stream.of(firstPairNotes)
                .anyMatch(this::hasChoiceFor);
        }
        if (secondPairNotes.contains(note)) {
            return Stream.of(secondPairNotes)
                .anyMatch(this::hasChoiceFor);
        }
        return false;
    }

    void restartState() {
        resetState();
    }

    void setListener(NotePlaybackListener listener) {
        // A null listener falls back to NONE.
        this.listener = listener == null ? NotePlaybackListener.NONE : listener;
    }

    @Override
    public void onItemPlaying(NotationNote item, boolean isPlaying) {
    }

    /**
     * Each note fills the next blank; notes after the last blank are ignored. Once every blank is
     * filled, observers are notified, the note is forwarded, and then onPlaybackStopped follows.
     */
    public void selectSwaram(Swara note) {
        if (!blankCounter.advance()) {
            return;
        }
        // Uses the count after advance; with a maximum of 2, the first note is only forwarded,
        // while the second also notifies and then stops playback.
        answeredEnough = blankCounter.getCount() == blankCounter.getMax();
        if (answeredEnough) {
            notifyChange();
        }
        listener.onNotePlayed(note);
        if (answeredEnough) {
            listener.onPlaybackStopped();
        }
    }

    @Override
    public void onSequenceEnded(boolean completed) {
        // The end of a sequence always marks it as played enough; a start uses the completed flag
        // instead.
        setPlayedEnough(true);
    }

    @Override
    public void onSequenceStarted(boolean completed) {
        setPlayedEnough(completed);
    }
}
