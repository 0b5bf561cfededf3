/*
 * Static setters that assign each injectable field of ExerciseCompletionDialog on a given
 * instance, one method per field. They write the package-private fields directly, which is why the
 * dialog's fields are not private and why this class sits in the same package. Each setter
 * overwrites its field without checks.
 */
package org.fenrevio.sadhakam.exercise;

import org.fenrevio.common.components.billing.InappInventory;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.bindings.HomeViewModels;
import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.challenge.ChallengeViewModel;
import org.fenrevio.sadhakam.cloud.ExerciseAnalytics;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.settings.ProductKind;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ExerciseFieldInjector {
    // A null offerSource would be dereferenced later when bindOffer runs in onCreateDialog.
    public static void setOfferSource(ExerciseCompletionDialog instance,
                                      PremiumPurchaseManager<ProductKind, PromoRemoteConfig> offerSource) {
        instance.offerSource = offerSource;
    }

    // challengeRepo has to be assigned during injection, before onAttach calls setListener. If it
    // is still null then, the dialog falls back to the no-op listener.
    public static void setChallengeRepo(ExerciseCompletionDialog instance,
                                        ChallengeViewModel challengeRepo) {
        instance.challengeRepo = challengeRepo;
    }

    public static void setPresenterBinder(ExerciseCompletionDialog instance,
                                          InappInventory presenterBinder) {
        instance.presenterBinder = presenterBinder;
    }

    public static void setExerciseData(ExerciseCompletionDialog instance,
                                       SessionViewModel exerciseData) {
        instance.exerciseData = exerciseData;
    }

    public static void setCloudSync(ExerciseCompletionDialog instance,
                                    ExerciseAnalytics cloudSync) {
        instance.cloudSync = cloudSync;
    }

    public static void setPresenterProvider(ExerciseCompletionDialog instance,
                                            HomeNavigator presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    public static void setSessionTracker(ExerciseCompletionDialog instance, User sessionTracker) {
        instance.sessionTracker = sessionTracker;
    }

    // statsProvider, like exerciseData, is read by getStats in both onCreateDialog and onResume,
    // so both fields must be set by then.
    public static void setStatsProvider(ExerciseCompletionDialog instance,
                                        HomeViewModels statsProvider) {
        instance.statsProvider = statsProvider;
    }
}
