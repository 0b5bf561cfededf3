/*
 * Template for showing the premium dialog once: subclasses supply the fragment, and the shared tag
 * keeps copies from stacking.
 */
package org.fenrevio.common.components.ragasiyam;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kit.app.dialog.util.DialogFragments;

/**
 * Shows the app's premium screen; the app decides which dialog that is.
 */
public abstract class PremiumDialogLauncher {
    private static final String TAG = "premium_dialog";

    protected abstract DialogFragment createFragment();

    /**
     * Does nothing while a premium dialog is already showing in this fragment manager.
     */
    public void show(FragmentManager fragmentManager) {
        // createFragment runs only when no fragment with this tag is found, so a second tap builds
        // nothing.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            DialogFragments.show(fragmentManager, createFragment(), TAG);
        }
    }
}
