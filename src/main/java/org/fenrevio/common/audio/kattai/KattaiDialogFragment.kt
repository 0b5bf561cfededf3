package org.fenrevio.common.audio.kattai

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.fenrevio.common.audio.R

/**
 * Lists the kattais with the current one checked. A choice is saved at once, so the next
 * sequence plays at it.
 */
class KattaiDialogFragment : KattaiSelectionDialog() {

    @Inject
    lateinit var audioPlayer: AudioPlayer

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val kattais = Kattai.values()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.kattai_dialog_title)
            .setSingleChoiceItems(kattais.map { it.label }.toTypedArray(), audioPlayer.kattai.ordinal) { _, which ->
                audioPlayer.kattai = kattais[which]
                onKattaiChosen(kattais[which])
            }
            .create()
    }

    companion object {
        /**
         * The tag ChallengeActivity looks the dialog up by.
         */
        private const val TAG = "kattai_selection"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, audioOutput: AudioOutput) {
            audioOutput.logSelectionLaunched()
            KattaiDialogFragment().show(fragmentManager, TAG)
        }
    }
}
