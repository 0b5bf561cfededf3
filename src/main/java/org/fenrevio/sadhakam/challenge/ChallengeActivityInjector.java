package org.fenrevio.sadhakam.challenge;

import dagger.android.DispatchingAndroidInjector;

import org.fenrevio.common.audio.output.AudioOutput;
import org.fenrevio.sadhakam.bindings.HomeViewModels;

/**
 * Each setter writes one package-visible field of ChallengeActivity directly. Method names differ
 * from the fields they set; for example, setTracker sets audioOutput.
 */
public final class ChallengeActivityInjector {

    public static void setDispatchingInjector(ChallengeActivity instance, DispatchingAndroidInjector<Object> injector) {
        instance.dispatchingInjector = injector;
    }

    public static void setPresenter(ChallengeActivity instance, ChallengePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setNavigator(ChallengeActivity instance, ChoicesViewModel choicesViewModel) {
        instance.choicesViewModel = choicesViewModel;
    }

    public static void setTracker(ChallengeActivity instance, AudioOutput audioOutput) {
        instance.audioOutput = audioOutput;
    }

    public static void setSessionManager(ChallengeActivity instance, ChallengeViewModel challengeViewModel) {
        instance.challengeViewModel = challengeViewModel;
    }

    public static void setChallengeManager(ChallengeActivity instance, HomeViewModels homeViewModels) {
        instance.homeViewModels = homeViewModels;
    }
}
