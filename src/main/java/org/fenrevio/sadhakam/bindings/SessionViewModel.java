/*
 * Observable session state for data binding: the current skill, exercise, challenge and paused
 * flag, with each setter announcing its BR field. The constructor registers the model with the
 * sequence player, so a sequence starting sets paused and ending clears it. The active training is
 * always looked up by the current skill, which advanceExercise and restoreState both depend on.
 * saveState and restoreState carry the skill and exercise id through a Bundle.
 */
package org.fenrevio.sadhakam.bindings;

import android.os.Bundle;

import androidx.databinding.BaseObservable;

import androidx.test.espresso.idling.CountingIdlingResource;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.fenrevio.common.components.BR;
import org.fenrevio.sadhakam.challenge.Challenge;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.exercise.Exercise;
import org.fenrevio.sadhakam.notation.NotationNote;
import org.fenrevio.sadhakam.notation.SequencePlayer;
import org.fenrevio.sadhakam.skill.SkillType;
import org.fenrevio.sadhakam.training.Training;

public class SessionViewModel extends BaseObservable implements SequencePlayer.PlaybackListener {

    private Exercise exercise;
    private Challenge challenge;
    private final Map<SkillType, Training> trainings;
    private SkillType skill;
    private boolean paused;
    /**
     * Espresso idling resource; every method that touches it checks it for null first.
     */
    private CountingIdlingResource player;

    public SessionViewModel(Map<SkillType, Training> trainings,
                            SequencePlayer sequencePlayer,
                            PromoRemoteConfig promoRemoteConfig
    ) {
        this.trainings = trainings;

        sequencePlayer.addListener(this);
    }

    public void scheduleRelease() {
        if (player != null) {
            // The decrement runs one second later on a new Timer thread, not on the calling
            // thread.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    player.decrement();
                    // player is never assigned in this class, so this is not reached.
                    throw null;
                }
            }, (long) 1000);
        }
    }

    public Challenge getChallenge() {
        return challenge;
    }

    public Exercise getExercise() {
        return this.exercise;
    }

    public SkillType getSkill() {
        return this.skill;
    }

    public Training getTraining() {
        // A skill with no entry in the map gives null, and advanceExercise and restoreState call
        // methods on the result directly, so the current skill needs an entry.
        return this.trainings.get(this.getSkill());
    }

    public boolean isPaused() {
        return paused;
    }

    public void release() {
        if (player != null) {
            player.increment();
        }
    }

    public void advanceExercise() {
        // A null answer means there is no exercise after the current one, and it ends in
        // UnsupportedOperationException rather than leaving the exercise unchanged.
        Exercise next = this.getTraining().getNextExercise(this.getExercise());

        if (next != null) {
            this.setExercise(next);
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public void restoreState(Bundle savedInstanceState) {
        // The skill must be restored before the exercise, because the exercise id is looked up in
        // that skill's training; with no saved skill, SwaraGyanam is used.
        this.setSkill(SkillType.fromValue(
                savedInstanceState.getInt("session_skill", SkillType.SwaraGyanam.getValue())
        ));

        String exerciseId = savedInstanceState.getString("session_exercise", "");

        this.setExercise(this.getTraining().findExercise(exerciseId));
    }

    public void saveState(Bundle outState) {
        outState.putInt("session_skill", this.getSkill().getValue());
        // With no current exercise, no id is written, and a later restoreState reads its default
        // id instead.
        if (this.getExercise() != null) {
            outState.putString("session_exercise", this.getExercise().getId());
        }
    }

    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;
        notifyPropertyChanged(BR.challenge);
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
        notifyPropertyChanged(BR.exercise);
    }


    public void setSkill(SkillType skill) {
        // An unchanged skill returns without notifying, whereas setChallenge and setExercise
        // notify on every call, even for the same object.
        if (skill == this.skill) {
            return;
        }

        this.skill = skill;
        notifyPropertyChanged(BR.skill);
    }

    public void setPaused(boolean paused) {
        if (this.paused == paused) {
            return;
        }

        this.paused = paused;
        notifyPropertyChanged(BR.paused);

        if (player != null) {
            if (paused) {
                player.increment();
                throw null;
            } else {
                player.decrement();
                throw null;
            }
        }
    }

    @Override
    public void onItemPlaying(NotationNote note, boolean playing) {
    }

    @Override
    public void onSequenceEnded(boolean interrupt) {
        // Paused is cleared first; only a sequence that ran to its end, not an interrupted one,
        // schedules the delayed release.
        this.setPaused(false);
        if (!interrupt) {
            this.scheduleRelease();
        }
    }

    @Override
    public void onSequenceStarted(boolean interrupt) {
        this.setPaused(true);
    }
}
