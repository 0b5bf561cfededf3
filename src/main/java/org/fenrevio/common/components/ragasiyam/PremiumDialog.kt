/*
 * Dialog fragment that offers a purchase to users who are not premium and shows a thank-you view
 * with confetti to premium users. It reads User.isPremium afresh each time it builds, styles, logs
 * or resumes. onCreateDialog logs which variant was launched before the base dialog is created.
 * Subclasses supply only the purchase dialog; the premium-user view is built here. createDialog
 * and styleButtons override the base fragment's hooks.
 */
package org.fenrevio.common.components.ragasiyam

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import kit.app.dialog.util.AlertDialogs
import kit.app.dialog.util.DialogFragments
import org.fenrevio.common.components.AboutScreenHelper
import org.fenrevio.common.components.AnalyticsBase
import org.fenrevio.common.components.R
import org.fenrevio.common.components.cloud.PromoCatalog
import org.fenrevio.common.components.binding.PromoDialogBinding
import org.fenrevio.common.components.drone.PromoDialogFragment
import org.fenrevio.common.views.Confetti

abstract class PremiumDialog<PromoType : Enum<PromoType>, C : PromoCatalog<PromoType, C>>
    : PromoDialogFragment() {
    companion object {

        private val dialogTags = arrayOf("premium_dialog", "promo_premium")

        /**
         * Returns the same array instance on every call, not a copy.
         */
        fun tags(): Array<String> = dialogTags
    }

    /**
     * This is set only when the premium-user view is built. It stays null for the purchase
     * variant, so onResume then starts nothing.
     */
    private var confetti: Confetti? = null

    @Inject lateinit var user: User
    @Inject lateinit var uiLauncher: AboutScreenHelper
    @Inject lateinit var premiumDialogAnalytics: PremiumDialogAnalytics

    /**
     * Builds the offer shown whenever the user's tier is not PREMIUM.
     */
    abstract fun buildPremiumDialog(activity: FragmentActivity): AlertDialog

    private fun isNotPremiumUser() = !isPremiumUser()

    private fun isPremiumUser() = user.isPremium

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun launchPremiumScreen() = activity?.let { uiLauncher.openAppPage(it) }

    /**
     * Inflates the premium-user layout with the promo hidden and ties the confetti to this
     * fragment's lifecycle. The OK button only dismisses the dialog.
     */
    private fun buildUserDialog(fragmentActivity: FragmentActivity): AlertDialog {

        val binding = DataBindingUtil.inflate<PromoDialogBinding>(fragmentActivity.layoutInflater,
                R.layout.promo_premium_user, null, false)
        binding.setListener(uiLauncher)
        binding.setActivity(fragmentActivity)
        binding.setShowPromo(false)
        confetti = Confetti(binding.confettiView, lifecycle)

        return AlertDialog.Builder(fragmentActivity).run {
            setView(binding.root)
            setPositiveButton(android.R.string.ok) { _, _ -> DialogFragments.dismiss(this@PremiumDialog) }
            create()
        }
    }

    /**
     * Throws when the fragment is not attached. Otherwise the variant is chosen from the premium
     * flag at this moment.
     */
    override fun createDialog(): AlertDialog {

        return when (val fragmentActivity = activity) {
            null -> throw IllegalStateException()
            else -> when {
                isNotPremiumUser() -> buildPremiumDialog(fragmentActivity)
                else -> buildUserDialog(fragmentActivity)
            }
        }
    }

    /**
     * Only the purchase variant gets styled buttons. The styling waits for the show listener
     * because an AlertDialog has no buttons until it is shown.
     */
    override fun styleButtons(dialog: AlertDialog) {

        if (isNotPremiumUser()) {

            fun onCancel(view: View) {
                launchPremiumScreen()
            }

            dialog.setOnShowListener {
                AlertDialogs.styleButton(dialog, DialogInterface.BUTTON_NEGATIVE)
                AlertDialogs.styleButton(dialog, DialogInterface.BUTTON_NEUTRAL)
                // A listener set on the neutral button replaces the default, so tapping it opens
                // the premium page without dismissing.
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(::onCancel)

            }
        }
    }

    /**
     * The launch event is logged once per dialog creation, including when the dialog is recreated,
     * and always before the base dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        premiumDialogAnalytics.trackEvent(
                if (isPremiumUser()) PremiumDialog.PremiumDialogAnalytics.DialogEvent.PremiumUserDialogLaunched
                else PremiumDialog.PremiumDialogAnalytics.DialogEvent.PremiumBuyDialogLaunched
        )

        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Confetti starts on every resume, but only for premium users whose view created it.
     */
    override fun onResume() {
        super.onResume()
        if (isPremiumUser()) {
            context?.let { confetti?.start(it) }
        }
    }

    /**
     * Logs each event under the enum constant's name, with an empty bundle.
     */
    class PremiumDialogAnalytics protected constructor() : AnalyticsBase(null) {
        enum class DialogEvent {
            PremiumBuyDialogLaunched,
            PremiumUserDialogLaunched
        }

        fun trackEvent(dialogEvent: PremiumDialog.PremiumDialogAnalytics.DialogEvent) {
            logEvent(dialogEvent.name, Bundle())
        }
    }
}
