// Stand-in for the maker's UI helper kit (kit.android.app.ui), which no registry serves.
// Written from its callers, ChallengeActivity and SkillHomeActivity (whose
// common.android.base.util.ToolbarUtils.setup is the same job and points here).
package kit.android.app.ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public final class ToolbarHelper {
    private ToolbarHelper() {
    }

    /**
     * How a screen's toolbar looks: an up arrow that leaves the screen, and a title (null keeps the
     * activity's label).
     */
    public static final class Config {
        final boolean showUp;
        final CharSequence title;

        public Config(boolean showUp, CharSequence title) {
            this.showUp = showUp;
            this.title = title;
        }
    }

    /**
     * Call after setSupportActionBar(toolbar).
     */
    public static void setUp(final AppCompatActivity activity, Toolbar toolbar, Config config) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(config.showUp);
            if (config.title != null) {
                actionBar.setTitle(config.title);
            }
        }
        if (config.showUp) {
            toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
        }
    }
}
