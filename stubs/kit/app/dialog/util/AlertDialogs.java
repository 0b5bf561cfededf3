// Stand-in for the maker's dialog helper kit (kit.app.dialog.util), which no registry serves.
// Written from its callers, PremiumDialog and drone.PromoDialogFragment.
package kit.app.dialog.util;

import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import common.android.base.util.ThemeUtils;

public final class AlertDialogs {
    private AlertDialogs() {
    }

    /**
     * Colours the button's text with the dialog theme's accent. The buttons exist once the dialog
     * is shown.
     */
    public static void styleButton(AlertDialog dialog, int whichButton) {
        setButtonColor(dialog, whichButton,
                ThemeUtils.resolveColor(dialog.getContext(), androidx.appcompat.R.attr.colorAccent));
    }

    public static void styleButton(AlertDialog dialog, int whichButton, int colorRes) {
        setButtonColor(dialog, whichButton, ContextCompat.getColor(dialog.getContext(), colorRes));
    }

    private static void setButtonColor(AlertDialog dialog, int whichButton, int color) {
        Button button = dialog.getButton(whichButton);
        if (button != null) {
            button.setTextColor(color);
        }
    }
}
