/*
 * Drives the dashboard's promos through reopened dashboards and moved clock time. open builds a
 * new dashboard and idles the main looper so a due promo can show; each open is one use toward the
 * thresholds. shownPromo finds the fragment tagged with promo_, press clicks a dialog button, and
 * nextPage reads the page it started. Each test counts opens and days against the thresholds in
 * the class comment. For example, the cross-promo appears on the fourth open after three days, and
 * the rating prompt comes only after a later hour passes.
 */
package org.fenrevio.sadhakam.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.fenrevio.common.components.R;
import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.drone.RatingPromptDialog;
import org.fenrevio.common.components.drone.ShrutiBoxDroneFragment;
import org.fenrevio.sadhakam.TestDevice;
import org.fenrevio.sadhakam.settings.SwaraLessonScreen;
import org.fenrevio.sadhakam.skill.SkillHomeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The dashboard's promos, with the thresholds of the remote-config defaults (cross-promo
 * "promo_shrutibox": 3 days and 4 uses; rating: 2 days, 5 uses, 7 days' snooze; premium offer:
 * 1 day, 3 uses). The app's Clock is instrumented, so days pass with ShadowSystemClock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.fenrevio.common.components.device")
public class DashboardPromoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installBrowser() {
        TestDevice.installBrowser();
    }

    private static DashboardActivity open() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /**
     * The first fragment whose tag starts with promo_, or null when none shows.
     */
    private static Fragment shownPromo(DashboardActivity dashboard) {
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith("promo_")) return fragment;
        }
        return null;
    }

    private static void press(Fragment promo, int button) {
        ((AlertDialog) ((DialogFragment) promo).getDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextPage() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // null when nothing was started, so a button that only dismisses can be checked.
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void promoShowsOnResumeWhenItsTurnComesThenWaitsForTheCooldown() {
        open();
        // Day 3 with one open behind; the next two opens are uses 2 and 3, too few for the
        // cross-promo.
        ShadowSystemClock.advanceBy(Duration.ofDays(3));
        open();
        assertNull(shownPromo(open()));
        // Use 4 on day 3 meets both cross-promo thresholds.
        DashboardActivity fourth = open();
        Fragment crossPromo = shownPromo(fourth);
        assertTrue(crossPromo instanceof ShrutiBoxDroneFragment);
        assertEquals("promo_shrutibox", crossPromo.getTag());
        press(crossPromo, DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the page named by the tg_frag_icon_shrutibox string.
        assertEquals(app.getString(R.string.tg_frag_icon_shrutibox), nextPage());
        assertNull(shownPromo(fourth));

        // No promo right after one was shown; an hour later the rating prompt comes due.
        assertNull(shownPromo(open()));
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        Fragment rating = shownPromo(open());
        assertTrue(rating instanceof RatingPromptDialog);
        press(rating, DialogInterface.BUTTON_NEGATIVE);
        // The negative button opens nothing.
        assertNull(nextPage());
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // The dismissed rating doesn't come back an hour later.
        assertNull(shownPromo(open()));
    }

    @Test
    public void promoClosedByATouchOutsideLeavesTheScreen() {
        open();
        ShadowSystemClock.advanceBy(Duration.ofDays(3));
        open();
        open();
        DashboardActivity dashboard = open();
        ((DialogFragment) shownPromo(dashboard)).getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownPromo(dashboard));
    }

    @Test
    public void backPressShowsDuePromoInsteadOfLeaving() {
        open();
        ShadowSystemClock.advanceBy(Duration.ofDays(3));
        open();
        open();
        press(shownPromo(open()), DialogInterface.BUTTON_NEUTRAL);
        DashboardActivity dashboard = open();
        assertNull(shownPromo(dashboard));
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // With a promo due, back shows it and the dashboard stays.
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dashboard.isFinishing());
        Fragment rating = shownPromo(dashboard);
        assertTrue(rating instanceof RatingPromptDialog);
        ((DialogFragment) rating).getDialog().findViewById(R.id.ratingStar3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.tg_frag_icon_metronome), nextPage());

        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        dashboard.onBackPressed();
        // An hour later, with no promo shown, back finishes the dashboard.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void acceptingPremiumOfferOpensSkillHomeWithPremiumSheet() throws Exception {
        TestDevice.installStore();
        // Remote values for an offer of 30 that expires three days after the app's Clock now.
        TestDevice.deliver("offer_discount", "30",
                "offer_expiry_epoch_millis", String.valueOf(new Clock().now().getTime() + Duration.ofDays(3).toMillis()));

        DashboardActivity first = open();
        // Polls up to 2000 times, about 20 seconds, idling the main looper each pass, until the
        // tracking helper has an active presenter.
        for (int i = 0; i < 2000 && (first.trackingHelper.getCurrentPresenter() == null
                || !first.trackingHelper.getCurrentPresenter().isActive()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        // Day 1 and use 2 are not yet enough uses for the offer; the third open shows it.
        assertNull(shownPromo(open()));
        DashboardActivity third = open();
        Fragment offer = shownPromo(third);
        assertTrue(offer instanceof SwaraLessonScreen);
        shadowOf(app).clearNextStartedActivities();
        press(offer, DialogInterface.BUTTON_POSITIVE);

        // Accepting starts the skill home, which opens with the premium sheet.
        Intent skillHome = shadowOf(app).getNextStartedActivity();
        assertEquals(SkillHomeActivity.class.getName(), skillHome.getComponent().getClassName());
        SkillHomeActivity home = Robolectric.buildActivity(SkillHomeActivity.class, skillHome).setup().get();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("premium_dialog"));
    }
}
