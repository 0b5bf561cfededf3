/*
 * Debug dialog for changing the plan state and opening promo screens by hand. It binds User, the
 * purchase manager and BillingHelper into a plan-selection layout. Its radio buttons write plan
 * flags straight into LocalStorage, and its confirm button shows the promo chosen in a second
 * radio group. Injection happens in onAttach, so every injected field is ready by onCreateDialog.
 */
package org.fenrevio.common.components.ragasiyam

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kit.app.dialog.util.DialogFragments
import org.fenrevio.common.components.R
import org.fenrevio.common.components.cloud.PromoCatalog
import org.fenrevio.common.components.binding.PlanSelectionBinding
import org.fenrevio.common.components.device.BillingHelper
import org.fenrevio.common.components.drone.LauncherFragment
import org.fenrevio.common.components.drone.RatingPromptDialog
import org.fenrevio.common.components.drone.SadhakamDroneFragment
import org.fenrevio.common.components.drone.ShrutiBoxDroneFragment
import org.fenrevio.common.components.drone.ShrutiDroneFragment
import org.fenrevio.common.components.localstorage.LocalStorage

open class PromoDialogFragment<PromoType : Enum<PromoType>, C : PromoCatalog<PromoType, C>>
    : DialogFragment() {

    @Inject lateinit var user: User
    @Inject lateinit var appInstanceJournal: LocalStorage
    @Inject lateinit var systemService: BillingHelper

    @Inject
    lateinit var billingVM: PremiumPurchaseManager<PromoType, C>

    /**
     * This is held only between onCreateDialog and onDestroyView. It is cleared there so the
     * fragment keeps no view binding after its view is gone.
     */
    private var dialogBinding: PlanSelectionBinding? = null

    /**
     * Injects before super.onAttach, so the lateinit fields are set before the dialog is created.
     */
    override fun
            onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogBinding = null
    }

    /**
     * Each radio writes a fixed flag pair: trial is trial only, free clears both, premium sets
     * purchase and trial. User observes these flags, so tier bindings update at once.
     */
    private fun setupButtons(binding: PlanSelectionBinding) {
        binding.trialRadio.setOnClickListener {
            appInstanceJournal.setPremiumPurchased(false)
            appInstanceJournal.setTrialActive(true)
        }

        binding.freeRadio.setOnClickListener {
            appInstanceJournal.setPremiumPurchased(false)
            appInstanceJournal.setTrialActive(false)
        }
        // Premium also sets the trial flag. The tier still reads PREMIUM because User checks the
        // purchase flag first.
        binding.premiumRadio.setOnClickListener {
            appInstanceJournal.setPremiumPurchased(true)
            appInstanceJournal.setTrialActive(true)
        }
    }

    /**
     * Confirm creates a new fragment for the checked promo radio. When no radio or an unlisted id
     * is checked, null is passed on to DialogFragments.show.
     */
    private fun setupPromoPicker(binding: PlanSelectionBinding) {
        binding.confirmButton.setOnClickListener {

            val fragment = binding.promos.run {
                when (checkedRadioButtonId) {

                    R.id.shruti_drone_promo -> ShrutiDroneFragment()
                    R.id.sadhakam_drone_promo -> SadhakamDroneFragment()
                    R.id.shruti_box_drone_promo -> ShrutiBoxDroneFragment()
                    R.id.rating_prompt_promo -> RatingPromptDialog()
                    R.id.launcher_promo -> LauncherFragment()
                    else -> null
                }
            }

            // Nothing is shown when the fragment is detached from its activity.
            activity?.let { DialogFragments.show(it.supportFragmentManager, fragment, "debug_promo") }
        }
    }

    /**
     * The binding variables are set before the listeners are wired. The builder adds no buttons,
     * so the dialog closes only by being cancelled.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<PlanSelectionBinding>(requireActivity().layoutInflater, R.layout.plan_selection, null, false)

        binding.setPlanViewModel(user)
        binding.setPlanItem(billingVM)
        binding.setDeviceInfo(systemService)

        dialogBinding = binding
        setupButtons(binding)
        setupPromoPicker(binding)

        return AlertDialog.Builder(requireActivity()).run {
            setView(binding.root)
            create()
        }

    }
}
