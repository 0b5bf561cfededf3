/*
 * Static setters that each place one dependency into a ChallengeActivity instance, with no null
 * check and no return value. Because they assign fields directly, those fields must be visible
 * within this package. The calls can run in any order, since no setter reads a field another one
 * writes. setDispatchingInjector supplies the Dagger DispatchingAndroidInjector that the activity
 * keeps.
 */
package org.fenrevio.sadhakam.challenge;

import dagger.android.DispatchingAndroidInjector;

import org.fenrevio.common.audio.kattai.AudioOutput;
import org.fenrevio.sadhakam.bindings.HomeViewModels;

/**
 * Each setter writes one field of ChallengeActivity directly. Method names differ from the fields
 * they set; for example, setTracker sets kattaiSelectionAnalytics.
 */
public final class ChallengeActivityInjector {

    public static void setDispatchingInjector(ChallengeActivity instance, DispatchingAndroidInjector<Object> injector) {
        instance.androidInjector = injector;
    }

    public static void setPresenter(ChallengeActivity instance, ChallengePresenter presenter) {
        instance.challengeGuidance = presenter;
    }

    public static void setNavigator(ChallengeActivity instance, ChoicesViewModel choicesViewModel) {
        instance.choicesVM = choicesViewModel;
    }

    public static void setTracker(ChallengeActivity instance, AudioOutput audioOutput) {
        instance.kattaiSelectionAnalytics = audioOutput;
    }

    public static void setSessionManager(ChallengeActivity instance, ChallengeViewModel challengeViewModel) {
        instance.viewModel = challengeViewModel;
    }

    public static void setChallengeManager(ChallengeActivity instance, HomeViewModels homeViewModels) {
        instance.viewModelManager = homeViewModels;
    }
}
