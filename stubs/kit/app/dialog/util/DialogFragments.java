// Stand-in for the maker's dialog helper kit (kit.app.dialog.util), which no registry serves.
// Written from its callers: PremiumDialog, ragasiyam.PromoDialogFragment, drone.PromoDialogFragment,
// AboutScreenHelper and ExerciseCompletionDialog.
package kit.app.dialog.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class DialogFragments {
    private DialogFragments() {
    }

    /**
     * Shows the dialog under tag. After the activity has saved its state the dialog is still
     * added (the commit may be lost), instead of throwing. A null dialog or a destroyed manager
     * shows nothing.
     */
    public static void show(FragmentManager fragmentManager, DialogFragment dialog, String tag) {
        if (dialog == null || fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        if (fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
        } else {
            dialog.show(fragmentManager, tag);
        }
    }

    /**
     * Dismisses the dialog if it is added, also after the activity has saved its state.
     */
    public static void dismiss(DialogFragment dialog) {
        if (dialog == null || !dialog.isAdded()) {
            return;
        }
        FragmentManager fragmentManager = dialog.getFragmentManager();
        if (fragmentManager != null && fragmentManager.isStateSaved()) {
            dialog.dismissAllowingStateLoss();
        } else {
            dialog.dismiss();
        }
    }
}
