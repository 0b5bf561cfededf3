/*
 * Static setters that write the analytics and session dependencies straight into fields of the
 * given BaseExerciseActivity, with no checks.
 */
package org.fenrevio.sadhakam.base;

import org.fenrevio.sadhakam.bindings.SessionViewModel;

public final class PremiumPresenterInjector {
    public static void setAnalytics(BaseExerciseActivity baseExerciseActivity, PremiumAnalytics premiumAnalytics) {
        baseExerciseActivity.analytics = premiumAnalytics;
    }

    public static void setPremiumConfig(BaseExerciseActivity baseExerciseActivity, SessionViewModel sessionViewModel) {
        baseExerciseActivity.session = sessionViewModel;
    }
}
