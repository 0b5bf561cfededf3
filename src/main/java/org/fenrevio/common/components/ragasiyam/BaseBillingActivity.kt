/*
 * Base activity that ties the injected purchase, fetch, feedback, menu-icon, trial and
 * bottom-sheet components to its own lifecycle. onCreate injects the fields, connects the purchase
 * manager and then registers the observers. onDestroy disconnects, disposes the offer
 * subscriptions and removes the observers in the reverse of their registration order. Subclasses
 * can turn billing or the bottom sheet off by overriding the two open flags, and each offer view
 * model from the purchase manager also becomes a lifecycle observer.
 */
package org.fenrevio.common.components.ragasiyam

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.fenrevio.common.components.AboutScreenHelper
import org.fenrevio.common.components.ErrorReporter
import org.fenrevio.common.components.bottomsheet.BottomSheetManager
import org.fenrevio.common.components.bottomsheet.BottomSheetTrialStatusViewModel
import org.fenrevio.common.components.cloud.FetchManager
import org.fenrevio.common.components.cloud.PromoCatalog
import org.fenrevio.common.components.trial.TrialViewModel

abstract class BaseBillingActivity<PromoType : Enum<PromoType>, C : PromoCatalog<PromoType, C>> : AppCompatActivity() {

    @Inject
    lateinit var uiLauncher: AboutScreenHelper

    @Inject
    lateinit var billingViewModel: PremiumPurchaseManager<PromoType, C>

    @Inject
    lateinit var fetchManager: FetchManager<PromoType, C>

    @Inject
    lateinit var premiumFeedback: PremiumFeedback

    @Inject
    lateinit var premiumMenuIconUpdater: PremiumMenuIconUpdater<PromoType, C>

    @Inject
    lateinit var bottomSheetManager: BottomSheetManager<PromoType, C>

    @Inject
    lateinit var bottomSheetTrialStatusViewModel: BottomSheetTrialStatusViewModel

    @Inject
    lateinit var trialVM: TrialViewModel

    // When set, the trial view model follows this activity's lifecycle
    @JvmField
    var trialEnabled: Boolean = false

    /**
     * This is read only in onCreate, where it is passed to the purchase manager's connect call.
     */
    protected open fun isBillingEnabled(): Boolean = true

    /**
     * This holds the offer-stream subscriptions. It is cleared in onDestroy, so later emissions no
     * longer reach the subscriber.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    // Control whether Bottom Sheet dialog is enabled
    protected open fun isBottomSheetEnabled(): Boolean = true

    /**
     * When offerStream is null, nothing is subscribed. Each emitted offer view model is attached
     * to this activity's lifecycle. A stream error is reported as non-fatal instead of being
     * thrown.
     */
    private fun subscribeOffers() {
        billingViewModel.offerStream?.let {
            disposables.add(
                    it.subscribe({ offerVM ->
                        lifecycle.addObserver(offerVM)
                    }, { e -> ErrorReporter.reportNonFatal(e, "9e492") })
            )
        }
    }

    /**
     * Called from onCreate after connect. The trial and bottom-sheet observers are added only when
     * their flags are on. trialEnabled and isBottomSheetEnabled are read again on unregister, so
     * they need to give the same answer in onCreate and onDestroy.
     */
    protected open fun registerLifecycleObservers() {
        lifecycle.run {
            addObserver(fetchManager)
            addObserver(premiumFeedback)
            addObserver(premiumMenuIconUpdater)
            if (trialEnabled) {
                addObserver(trialVM)
            }
            if (isBottomSheetEnabled()) {
                addObserver(bottomSheetTrialStatusViewModel)
                addObserver(bottomSheetManager)
            }
        }

        subscribeOffers()
    }

    /**
     * Removes observers in the reverse of their registration order, checking the same two flags as
     * registration.
     */
    protected open fun unregisterLifecycleObservers() {
        lifecycle.run {
            if (isBottomSheetEnabled()) {
                removeObserver(bottomSheetManager)
                removeObserver(bottomSheetTrialStatusViewModel)
            }
            if (trialEnabled) {
                removeObserver(trialVM)
            }
            removeObserver(premiumMenuIconUpdater)
            removeObserver(premiumFeedback)
            removeObserver(fetchManager)
        }
    }

    /**
     * Every result goes to the purchase manager first, whatever the request code, and only then to
     * the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        billingViewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Injection runs before super.onCreate, so the lateinit fields are set before anything in this
     * method reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        billingViewModel.connect(this, isBillingEnabled())
        registerLifecycleObservers()
    }

    /**
     * The purchase manager is disconnected and the subscriptions are disposed before
     * super.onDestroy. The observers are removed only after it.
     */
    override fun onDestroy() {
        billingViewModel.disconnect()
        disposables.clear()
        super.onDestroy()
        unregisterLifecycleObservers()
    }

    /**
     * Lets the icon updater change the menu each time the menu is prepared, before the default
     * preparation runs.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        premiumMenuIconUpdater.update(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Asks the purchase manager to refresh on every resume, after the default resume handling.
     */
    override fun onResume() {
        super.onResume()
        billingViewModel.refresh()
    }
}
