/*
 * Exercises the premium sheet of a skill home against the in-process billing service from
 * TestDevice.installStore. Each test installs or skips the store, seeds purchases, opens the home
 * with openSkillHome, then reads the sheet by its fragment tag. Because the billing library works
 * on its own thread and posts results back, every step that reaches the store is followed by
 * settle. Purchases pass verification only when a test installs its own verifier. The tests cover
 * a cancelled buy, a failed load and retry, an unverified purchase, a verified one-time purchase
 * and a verified subscription.
 */
package org.fenrevio.sadhakam.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;

import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.TestDevice;
import org.fenrevio.sadhakam.challenge.ChallengeActivity;
import org.fenrevio.sadhakam.skill.SkillHomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.PurchaseVerifier;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The premium sheet of a skill home, with the Play billing stand-in as the store.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumBottomSheetTest {
    /** Runs the main looper while the billing library's own thread talks to the store. */
    private static void settle() throws InterruptedException {
        // A fixed 60 rounds of 20 ms, about 1.2 s of real time; no condition is awaited, so slower
        // store replies would be missed.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Opens a skill home. With trustPurchases the test verifies the store's purchases itself,
     * through Checkout's own package-private hook on the app's Billing: the key that would sign
     * them isn't here, and the app refuses them.
     */
    private static SkillHomeActivity openSkillHome(Intent intent, boolean trustPurchases) throws Exception {
        // Only created here, so the verifier is in place before start and resume let the screen
        // query the store.
        ActivityController<SkillHomeActivity> controller = Robolectric.buildActivity(SkillHomeActivity.class, intent).create();
        if (trustPurchases) {
            // Reads the private "billing" field of the object held in billingViewModel, which must
            // therefore be a PremiumPurchaseManager.
            Field billing = PremiumPurchaseManager.class.getDeclaredField("billing");
            billing.setAccessible(true);
            Method verify = Billing.class.getDeclaredMethod("setPurchaseVerifier", PurchaseVerifier.class);
            verify.setAccessible(true);
            // The installed verifier reports every purchase it receives as valid.
            verify.invoke(billing.get(controller.get().billingViewModel),
                    (PurchaseVerifier) (purchases, listener) -> listener.onSuccess(purchases));
        }
        // visible attaches the window, which the later layout and menu lookups need.
        SkillHomeActivity home = controller.start().resume().visible().get();
        settle();
        return home;
    }

    /** Taps the skill's last exercise, which is past the beginner levels. */
    private static void tapLockedExercise(SkillHomeActivity home) throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.drill_recyclerView);
        // A 9000 px tall layout makes the list bind every row, so the last one has a view holder.
        TestDevice.layOut(home.getWindow().getDecorView(), 9000);
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        settle();
    }

    private static DialogFragment sheet(SkillHomeActivity home) {
        // Null when no fragment with the "premium_dialog" tag is attached.
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("premium_dialog");
    }

    /** The drawable of the premium item in the skill home's toolbar menu. */
    private static int premiumIcon(SkillHomeActivity home) {
        // Reaches the toolbar by position as the first child of the content view's first child, so
        // a change to the layout's nesting breaks this lookup.
        Toolbar toolbar = (Toolbar) ((ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        return shadowOf(toolbar.getMenu().findItem(R.id.menuItem_premium).getIcon()).getCreatedFromResId();
    }

    private static View withText(View view, String text) {
        // Matches the whole text exactly, unlike the substring search of findViewsWithText.
        return TestDevice.find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    @Test
    public void lockedExerciseOpensTheStoresOffersAndBuyingLeavesTheUserUnpaid() throws Exception {
        TestDevice.installStore();
        SkillHomeActivity home = openSkillHome(null, false);
        // Opening the home schedules an inventory fetch job under this tag.
        assertFalse(JobManager.instance().getAllJobRequestsForTag("inventory_fetcher_skillHome").isEmpty());
        // A user without premium sees the purchase icon.
        assertEquals(R.drawable.purchase, premiumIcon(home));
        tapLockedExercise(home);
        List<String> texts = TestDevice.shownTexts(sheet(home).getView());
        // The sheet lists each product with the price the store reports.
        assertTrue(texts.toString(), texts.containsAll(List.of("One time", "$19.99", "Monthly", "$2.99", "Quarterly", "$6.99")));

        // Tapping the top card starts a purchase, which this store cancels.
        sheet(home).getView().findViewById(R.id.top_card).performClick();
        settle();
        // The store cancels every buy; the app's help on a cancelled purchase shows.
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.purchaseCanceledMessage),
                ((TextView) feedback.findViewById(android.R.id.message)).getText().toString());
        assertFalse(home.user.isPremium());
        // After the cancellation the sheet stays open with its offers.
        assertTrue(sheet(home).getDialog().isShowing());
        assertTrue(TestDevice.shownTexts(sheet(home).getView()).contains("$19.99"));
    }

    @Test
    public void unreachableStoreShowsTheFailedStateAndRetryLoadsTheOffers() throws Exception {
        // A push message brings a 10% offer on the one-time product.
        TestDevice.deliver("offer_discount", "10", "offer_expiry_epoch_millis",
                String.valueOf(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillHomeActivity.class).putExtra("show_premium_dialog", true);
        // No store is installed yet, so the sheet, opened by the intent extra, can only fail to
        // load.
        SkillHomeActivity home = openSkillHome(intent, false);
        View sheet = sheet(home).getView();
        // An exact list: the failure text and the retry button are all the sheet shows.
        assertEquals(List.of(home.getString(R.string.premium_failed), home.getString(R.string.try_again)), TestDevice.shownTexts(sheet));

        TestDevice.installStore();
        // The store is installed only now, so the retry must query it again.
        withText(sheet, home.getString(R.string.try_again)).performClick();
        settle();
        // The store's price of the 10% variant, after the base price struck through.
        assertTrue(TestDevice.shownTexts(sheet).containsAll(List.of("$19.99 $17.99", "$2.99", "$6.99")));
    }

    @Test
    public void purchaseInTheStoreIsRefusedWithoutItsVerification() throws Exception {
        // The purchase is recorded in the store for this app's package before the home opens, so
        // the first inventory query sees it.
        TestDevice.installStore().purchase(RuntimeEnvironment.getApplication().getPackageName(), ProductTypes.IN_APP, "2050_onetime");
        SkillHomeActivity home = openSkillHome(null, false);
        tapLockedExercise(home);
        // Without the test's verifier the purchase is rejected, so the user stays unpaid and the
        // offers remain.
        assertFalse(home.user.isPremium());
        assertTrue(TestDevice.shownTexts(sheet(home).getView()).contains("$19.99"));
    }

    @Test
    public void purchaseSetByTheTestShowsThankYouAndOpensLockedExercises() throws Exception {
        TestDevice.installStore().purchase(RuntimeEnvironment.getApplication().getPackageName(), ProductTypes.IN_APP, "2050_onetime");
        SkillHomeActivity home = openSkillHome(null, true);
        tapLockedExercise(home);
        // With premium, the locked exercise opens a challenge instead of the sheet.
        assertEquals(ChallengeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        assertEquals(R.drawable.premium, premiumIcon(home));
        shadowOf(home).clickMenuItem(R.id.menuItem_premium);
        settle();
        // A premium user opening the sheet from the menu sees the premium-user title rather than
        // offers.
        assertTrue(TestDevice.shownTexts(sheet(home).getView()).contains(home.getString(R.string.premium_user_title)));
    }

    @Test
    public void subscriberSeesTheManageSubscriptionLink() throws Exception {
        // The monthly subscription SKU with no tier, as named in the catalogue test.
        TestDevice.installStore().purchase(RuntimeEnvironment.getApplication().getPackageName(), ProductTypes.SUBSCRIPTION, "2020_monthly");
        SkillHomeActivity home = openSkillHome(null, true);
        shadowOf(home).clickMenuItem(R.id.menuItem_premium);
        settle();
        View sheet = sheet(home).getView();
        assertTrue(TestDevice.shownTexts(sheet).contains(home.getString(R.string.premium_user_title)));
        withText(sheet, home.getString(R.string.manage_subscription)).performClick();
        // No browser is installed here: the app says it has no app for the subscriptions page.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("play.google.com/store/account/subscriptions"));
    }
}
