/*
 * Drives the About screen from the dashboard's menu and checks where each control leads. The click
 * helper clears pending started activities, taps a view, runs the main looper and returns the next
 * intent started. This lets the test read each link's action, data or extras. The label helper
 * finds a control by its visible text, so both the row and its label are exercised. The test ends
 * with the fallback when no app handles the review link, and with the text of the credits dialog.
 */
package org.fenrevio.common.components.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.fenrevio.common.components.R;
import org.fenrevio.sadhakam.TestDevice;
import org.fenrevio.sadhakam.dashboard.DashboardActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * The About screen, opened from the dashboard's menu: the version, and what each button starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * Robolectric's application, whose shadow records activities started by any screen in the
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set once the test has opened the screen; the label helper searches its window.
     */
    private AboutActivity activity;

    @Test
    public void opensFromMenuShowsVersionAndEachButtonStartsWhatItNames() throws Exception {
        // a device with a browser: store pages and store help resolve
        TestDevice.installBrowser();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Selecting the item only records a started intent; the next line builds About from it, so
        // this also checks that the menu targets the screen.
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.menuAbout));
        activity = Robolectric.buildActivity(AboutActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The summary must match the versionName the package manager reports for this app.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                ((TextView) activity.findViewById(R.id.summary_label)).getText().toString());

        // Each action appears as a row and as a separately found text label; both must start the
        // same kind of intent.
        for (View share : new View[] {activity.findViewById(R.id.share_row), label(R.string.share_app)}) {
            Intent chooser = click(share);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        }
        for (View rate : new View[] {activity.findViewById(R.id.rate_row), label(R.string.rate_app)}) {
            // The rate row and label open the URI held in R.string.tg_frag_icon_metronome.
            assertEquals(app.getString(R.string.tg_frag_icon_metronome), click(rate).getDataString());
        }
        for (View email : new View[] {activity.findViewById(R.id.email_row), label(R.string.email_us)}) {
            // The mail intent arrives wrapped inside the chooser's EXTRA_INTENT.
            Intent mail = click(email).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("mailto:", mail.getDataString());
            assertEquals(app.getString(R.string.supportEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        }
        assertEquals(app.getString(R.string.storeHelpWebUrl), click(activity.findViewById(R.id.store_help_button)).getDataString());
        // Not clickable here because it is hidden; only its visibility is checked.
        assertEquals(View.GONE, activity.findViewById(R.id.title_link).getVisibility());
        assertEquals(app.getString(R.string.reviewUrl), click(activity.findViewById(R.id.review_link)).getDataString());
        assertEquals(app.getString(R.string.website_license), click(activity.findViewById(R.id.link_licence)).getDataString());
        assertEquals(app.getString(R.string.website_app), click(activity.findViewById(R.id.link_website)).getDataString());
        assertEquals(app.getString(R.string.website_milestones), click(activity.findViewById(R.id.link_milestones)).getDataString());
        assertEquals(app.getString(R.string.website_site_privacy_policy), click(activity.findViewById(R.id.link_privacy_policy)).getDataString());
        assertEquals(app.getString(R.string.website_site_terms), click(activity.findViewById(R.id.link_terms)).getDataString());

        // with no app for the market link, the custom tab and the browser fail: a share sheet offers it
        shadowOf(app).checkActivities(true);
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        // Only a chooser with the default category resolves now, so the review link ends in the
        // share sheet.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, choose);
        Intent share = click(activity.findViewById(R.id.review_link));
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share sheet carries the review URL as plain EXTRA_TEXT.
        assertEquals(app.getString(R.string.reviewUrl), ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        click(activity.findViewById(R.id.credits_link));
        ArrayList<View> credits = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so this finds the credits text by
        // its license wording rather than by an id.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(credits, "Apache License", View.FIND_VIEWS_WITH_TEXT);
        String text = ((TextView) credits.get(0)).getText().toString();
        for (String library : new String[] {"Checkout", "Dagger 2", "Epoxy", "RxJava", "RxAndroid", "Android Job", "Gson",
                "Guava", "Lightweight Stream API", "ReLinker", "Timber", "Toasty", "Sail"}) {
            // Each name must be followed by a newline, so it stands at a line end rather than
            // matching inside a longer word.
            assertTrue(library, text.contains(library + "\n"));
        }
    }

    /**
     * Returns the first view in tree order whose text contains the string, ignoring case; throws
     * when none does.
     */
    private View label(int textRes) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, app.getString(textRes), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Clearing first ensures the intent returned comes from this click alone, or null when the
     * click started nothing.
     */
    private Intent click(View view) {
        shadowOf(app).clearNextStartedActivities();
        // performClick returns true only when a click listener ran, so an unwired control fails
        // here.
        assertTrue(view.performClick());
        // Starts posted to the main looper run before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }
}
