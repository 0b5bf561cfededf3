/*
 * Base activity for exercise screens that sits on the billing activity and reacts to exercise
 * events. onCreate casts uiLauncher to HomeNavigator and, on recreation, restores session state,
 * and onSaveInstanceState writes it back. Premium exercises start a challenge through ui, and a
 * selected exercise is logged before the premium dialog is shown. session and analytics are
 * lateinit, so they must be set before onCreate or the observer callbacks run.
 */
package org.fenrevio.sadhakam.base

import android.os.Bundle
import kit.android.app.ui.ToolbarHelper
import org.fenrevio.common.components.ragasiyam.BaseBillingActivity
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig
import org.fenrevio.sadhakam.bindings.HomeNavigator
import org.fenrevio.sadhakam.bindings.SessionViewModel
import org.fenrevio.sadhakam.exercise.Exercise
import org.fenrevio.sadhakam.exercise.ExerciseViewModel
import org.fenrevio.sadhakam.settings.ProductKind

abstract class BaseExerciseActivity: BaseBillingActivity<ProductKind, PromoRemoteConfig>(),
    ExerciseViewModel.ExerciseObserver {
    lateinit var session: SessionViewModel
    lateinit var analytics: PremiumAnalytics
    protected lateinit var ui: HomeNavigator

    // What ToolbarHelper.setUp is given: these screens show the up arrow and keep their label.
    protected val toolbarConfig = ToolbarHelper.Config(true, null)

    /**
     * Returns the same toolbarConfig instance, not a copy.
     */
    protected fun navigationConfig() = toolbarConfig

    override fun onPremiumExercise(exercise: Exercise) {
        ui.startChallenge(exercise)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if uiLauncher is not this app's HomeNavigator.
        ui = uiLauncher as HomeNavigator
        // A null bundle means a fresh start, so there is no session state to restore.
        if (savedInstanceState != null) {
            session.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        session.saveState(outState)
    }

    /**
     * The premium dialog is shown whether or not exerciseAttempted is null; only the analytics
     * event is skipped for null.
     */
    override fun onExerciseSelected(exerciseAttempted: Exercise?) {
        if(exerciseAttempted != null) {
            analytics.logPremiumExerciseAttempt(exerciseAttempted)
        }
        ui.showPremiumDialog(this)
    }
}
