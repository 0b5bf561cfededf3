/*
 * Holds one helper that finds the material bottom-sheet container in a dialog and sets its
 * behaviour to expanded.
 */
package org.fenrevio.common.components.bottomsheet

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Helpers for the app's bottom-sheet dialogs.
 */
object BottomSheetHelper {
    /**
     * Opens the sheet at its full height as soon as it shows.
     */
    fun onShow(dialog: BottomSheetDialog) {
        // A dialog without that container returns early and stays as it is.
        val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
