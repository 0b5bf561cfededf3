/*
 * Sends premium-flow analytics events through the inherited logEvent. Each event is named by a
 * PremiumEvent constant and carries a Bundle keyed by ParamKey constant names. The public methods
 * choose the event and build its parameters, while logDialogEvent sends an empty Bundle. Because
 * the enum name() strings are what gets logged, renaming a constant changes the reported event or
 * key.
 */
package org.fenrevio.sadhakam.base;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.common.components.ragasiyam.BillingAnalytics;
import org.fenrevio.sadhakam.exercise.Exercise;

public class PremiumAnalytics extends BillingAnalytics {

    public PremiumAnalytics(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }

    /**
     * Calls getId on the exercise, so it must be non-null.
     */
    private Bundle buildExerciseParams(Exercise exercise) {
        Bundle params = new Bundle();
        params.putString(ParamKey.Exercise.name(), exercise.getId());
        return params;
    }

    private Bundle buildSourceParams(TriggerSource source) {
        Bundle params = new Bundle();
        params.putString(ParamKey.Source.name(), source.name());
        return params;
    }

    /**
     * Package-private and attaches no parameters.
     */
    void logDialogEvent(PremiumEvent premiumEvent) {
        logEvent(premiumEvent.name(), new Bundle());
    }

    public void logPremiumExerciseAttempt(Exercise exercise) {
        logEvent(PremiumEvent.PremiumExerciseAttemptedByFreeUser.name(), buildExerciseParams(exercise));
    }

    public void logMenuItemClicked() {
        // Logs the event PremiumMenuItemClicked with the single parameter Source=Menu.
        logEvent(PremiumEvent.PremiumMenuItemClicked.name(), buildSourceParams(TriggerSource.Menu));
    }

    public void logUnlockRequested() {
        logEvent(PremiumEvent.UnlockRequestedOnExerciseCompletion.name(), buildSourceParams(TriggerSource.ExerciseCompletion));
    }

    public enum ParamKey {
        Source, Exercise
    }

    public enum PremiumEvent {
        PremiumMenuItemClicked, PremiumExerciseAttemptedByFreeUser, UnlockRequestedOnExerciseCompletion,
        PremiumDialogShown, BillingUnavailable, PremiumDialogHelpClicked
    }

    public enum TriggerSource {
        Menu, ExerciseCompletion
    }
}
