// Stand-in for the maker's UI helper kit (kit.android.app.ui), which no registry serves.
// Written from its caller, ChallengeActivity.
package kit.android.app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentHelper {
    private FragmentHelper() {
    }

    /**
     * True while a fragment with this tag is added, not being removed and not hidden.
     */
    public static boolean isShowing(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isRemoving() && !fragment.isHidden();
    }
}
