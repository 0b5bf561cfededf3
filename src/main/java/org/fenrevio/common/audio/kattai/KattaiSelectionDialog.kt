package org.fenrevio.common.audio.kattai

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * A dialog that picks a kattai and tells the activity showing it, when that activity is a
 * KattaiSelectionListener, of the choice and of the dialog's life.
 */
abstract class KattaiSelectionDialog : DialogFragment() {

    interface KattaiSelectionListener {
        fun onKattaiSelected(kattai: Kattai, fineTuneValue: Int)
        fun onDialogShown(dialogFragment: DialogFragment)
        fun onDialogConfirmed(dialogFragment: DialogFragment)
        fun onDialogCancelled(dialogFragment: DialogFragment)
        fun onDialogDismissed(dialogFragment: DialogFragment)
    }

    private val listener get() = activity as? KattaiSelectionListener

    override fun onStart() {
        super.onStart()
        listener?.onDialogShown(this)
    }

    /**
     * This dialog offers no fine tuning, so the listener always gets a fine-tune value of 0.
     */
    protected fun onKattaiChosen(kattai: Kattai) {
        listener?.onDialogConfirmed(this)
        listener?.onKattaiSelected(kattai, 0)
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDialogCancelled(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDialogDismissed(this)
    }
}
