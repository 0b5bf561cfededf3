// Stand-in for the maker's UI helper kit (kit.android.app.ui), which no registry serves.
// Written from its caller, ChallengeActivity.
package kit.android.app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewHelper {
    private ViewHelper() {
    }

    /**
     * Runs action now if the view is laid out and no layout is pending, else once, after its next
     * layout.
     */
    public static void doOnLayout(View view, final Runnable action) {
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            action.run();
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                action.run();
            }
        });
    }
}
