/*
 * Checks each entry of the dashboard's two menus by what it starts. pick calls
 * onOptionsItemSelected on a RoboMenu filled by onCreateOptionsMenu. entry clicks the toolbar
 * button described as menu_open and picks from the list dialog that opens. Both return the next
 * activity started on the application, or null when an entry shows a dialog instead. mail unwraps
 * a chooser and checks the email it carries. A browser is installed before each test so that web
 * pages resolve.
 */
package org.fenrevio.sadhakam.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;

import org.fenrevio.common.audio.pd.PdActivity;
import org.fenrevio.common.components.about.AboutActivity;
import org.fenrevio.common.components.device.DeviceInfo;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.TestDevice;
import org.fenrevio.sadhakam.skill.SkillHomeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dashboard's options menu and the navigator's menu: each entry starts what it names.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardMenuTest {
    /**
     * Store pages differ only by the name appended to this prefix.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=org.fenrevio.";
    private final Application app = RuntimeEnvironment.getApplication();
    private DashboardActivity activity;

    @Before
    public void setUp() {
        // a device with a browser: store pages and help resolve
        TestDevice.installBrowser();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    @Test
    public void optionsMenuItemsStartWhatTheyName() {
        // A fake menu the activity inflates into directly, so items can be selected without a
        // toolbar.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.menuItem_reportIssue));
        // Report issue is left out, leaving ten items.
        assertEquals(10, menu.size());

        Intent premium = pick(menu, R.id.menuItem_premium);
        assertEquals(SkillHomeActivity.class.getName(), premium.getComponent().getClassName());
        // Premium goes to the skill home with an extra that makes it open the premium sheet.
        assertTrue(premium.getBooleanExtra("show_premium_dialog", false));
        SkillHomeActivity premiumHome = Robolectric.buildActivity(SkillHomeActivity.class, premium).setup().get();
        assertNotNull(premiumHome.getSupportFragmentManager().findFragmentByTag("premium_dialog"));
        // Help starts nothing itself: it shows a dialog whose positive button opens the help
        // video.
        assertNull(pick(menu, R.id.menuHelp));
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.youtube.com/watch?v=sadhakam_help", shadowOf(app).getNextStartedActivity().getDataString());
        Intent tutorial = pick(menu, R.id.menuTutorial);
        // The tutorial targets the YouTube app package with the same video.
        assertEquals("com.google.android.youtube", tutorial.getPackage());
        assertEquals("https://www.youtube.com/watch?v=sadhakam_help", tutorial.getDataString());

        Intent feedback = mail(pick(menu, R.id.menuFeedback), R.string.feedbackSubject);
        // The options feedback mail includes the device info text.
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).contains(DeviceInfo.getDeviceInfo()));
        mail(pick(menu, R.id.menuGeneralFeedback), R.string.generalFeedbackSubject);
        assertEquals("https://example.org/sadhakam", pick(menu, R.id.menuPremiumFeedback).getDataString());
        assertEquals("https://support.google.com/googleplay", pick(menu, R.id.menuStoreHelp).getDataString());
        assertEquals(STORE_PAGE + "sadhakam", pick(menu, R.id.menuRate).getDataString());
        Intent share = pick(menu, R.id.menuShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The shared text ends with the app's store page.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE + "sadhakam"));
        assertEquals(AboutActivity.class.getName(), pick(menu, R.id.menuAbout).getComponent().getClassName());
    }

    @Test
    public void navigatorMenuEntriesStartWhatTheyName() {
        assertEquals(PdActivity.class.getName(), entry(R.string.menu_pitch).getComponent().getClassName());
        // the dashboard can't host the premium sheet: the skill home opens with it
        Intent premium = entry(R.string.go_premium);
        SkillHomeActivity premiumHome = Robolectric.buildActivity(SkillHomeActivity.class, premium).setup().get();
        assertNotNull(premiumHome.getSupportFragmentManager().findFragmentByTag("premium_dialog"));
        // Each cross-app entry opens a store page; for example, the metronome title leads to the
        // sadhakam page.
        assertEquals(STORE_PAGE + "shruti", entry(R.string.tg_frag_title_theme).getDataString());
        assertEquals(STORE_PAGE + "sadhakam", entry(R.string.tg_frag_title_metronome).getDataString());
        assertEquals(STORE_PAGE + "shrutibox", entry(R.string.tg_frag_title_shrutibox).getDataString());
        assertEquals(Intent.ACTION_CHOOSER, entry(R.string.share_app).getAction());
        Intent feedback = mail(entry(R.string.menu_feedback), R.string.feedbackSubject);
        // The navigator's feedback mail text contains sample_rate.
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).contains("sample_rate"));
        // Help shows the help dialog; its title is found exactly once in the latest dialog's
        // views.
        assertNull(entry(R.string.menu_help));
        ArrayList<View> title = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(title, app.getString(R.string.helpDialogTitle), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        assertEquals("https://support.google.com/googleplay", entry(R.string.store_help).getDataString());
        mail(entry(R.string.email_us), R.string.generalFeedbackSubject);
        assertEquals("https://example.org/terms", entry(R.string.terms).getDataString());
        assertEquals("https://example.org/privacy-policy", entry(R.string.privacy_policy).getDataString());
        // Credits start nothing and leave a dialog showing.
        assertNull(entry(R.string.about_credits));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(AboutActivity.class.getName(), entry(R.string.title_about).getComponent().getClassName());
    }

    private Intent pick(Menu menu, int id) {
        // Cleared first so an activity started earlier can't be returned for this item.
        shadowOf(app).clearNextStartedActivities();
        activity.onOptionsItemSelected(menu.findItem(id));
        // Runs main-thread work the selection posted before reading what was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Opens the navigator's menu with the toolbar's navigation button, checks its entries and picks
     * the one titled titleRes.
     */
    private Intent entry(int titleRes) {
        shadowOf(app).clearNextStartedActivities();
        String opener = app.getString(R.string.menu_open);
        // The navigation button is found by its content description.
        TestDevice.find(activity.getWindow().getDecorView(), v -> opener.equals(v.getContentDescription())).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        String[] titles = new String[menu.getListView().getAdapter().getCount()];
        int picked = -1;
        for (int i = 0; i < titles.length; i++) {
            titles[i] = menu.getListView().getAdapter().getItem(i).toString();
            if (titles[i].equals(app.getString(titleRes))) picked = i;
        }
        // The full list and its order are checked on every call, so a missing title fails here
        // before picked, still -1, is clicked.
        assertArrayEquals(new String[] {"Pitch settings", "Go premium", "Shruti", "Swara Sadhakam", "Shruti Box",
                "Share app", "Send feedback", "Help", "Store help", "Email us", "Terms", "Privacy policy",
                "Credits and licences", "About"}, titles);
        // Clicks by position with no view; the list's listener sees the picked index.
        menu.getListView().performItemClick(null, picked, picked);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The chooser must wrap an ACTION_SENDTO mailto: intent addressed only to the support email
     * with the given subject; the inner intent is returned for further checks.
     */
    private Intent mail(Intent chooser, int subjectRes) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {app.getString(R.string.supportEmail)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(app.getString(subjectRes), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        return mail;
    }
}
