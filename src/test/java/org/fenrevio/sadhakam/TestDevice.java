/*
 * Collects static helpers that act on the Robolectric device. They install a browser-like activity
 * and an in-process billing service, deliver Firebase-style data messages and notification taps,
 * and lay out views at a fixed 540 px width. Other helpers search the view tree depth first and
 * step an RxJava TestScheduler second by second. Several tests combine them: they install apps
 * first, build screens, lay them out, then read texts or advance time.
 */
package org.fenrevio.sadhakam;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;

import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.fenrevio.common.components.notification.ActionActivity;
import org.fenrevio.sadhakam.notification.FCMService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What several tests do on the Robolectric device: apps to install, messages to deliver, screens to read. */
public final class TestDevice {
    /**
     * Only static helpers, so no instances are made.
     */
    private TestDevice() {
    }

    /** Installs an app that opens https pages, such as the store's. */
    public static void installBrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Only https data resolves to this activity; intents with other schemes still find no
        // handler.
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /** Puts the Play billing stand-in (stubs/com/android/vending/billing) behind the billing library's bind; gives it. */
    public static InAppBillingService installStore() {
        InAppBillingService play = new InAppBillingService();
        // A bind with this action and package now connects in-process to the given object, so the
        // billing library talks to it directly.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", InAppBillingService.class.getName()), play);
        // Returned so a test can add purchases to it before the app queries it.
        return play;
    }

    /** Hands FCMService a data message (key, value, ...) the way Firebase delivers one. */
    public static void deliver(String... data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // data must hold key/value pairs; an odd length makes data[i + 1] run past the end and
        // throw.
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // create, then one start command with flags 0 and start id 1, the way the system runs a
        // started service.
        Robolectric.buildService(FCMService.class, intent).create().startCommand(0, 1);
    }

    /** Taps a notification's intent; returns the screen it opens. */
    public static Intent tap(PendingIntent pendingIntent) {
        // The activity is only created; it must start its target during onCreate for the recorded
        // intent to appear.
        Robolectric.buildActivity(ActionActivity.class, shadowOf(pendingIntent).getSavedIntent()).create();
        // Null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Measures and lays out a view 540 px wide and height px high. */
    public static void layOut(View view, int height) {
        // EXACTLY on both axes forces the size regardless of content; a tall height such as 9000
        // lets a list lay out, and so bind, all its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 540, height);
    }

    /** The first view of the tree, from view down, that matches; null if none. */
    public static View find(View view, Predicate<View> match) {
        // Pre-order: a matching parent is returned before any of its children are tested.
        if (match.test(view)) return view;
        // The instanceof test in the loop condition makes leaf views skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts the visible views of the tree show, in order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Buttons and edit fields are TextViews too, so their texts count; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Lets the app's computation scheduler run the given seconds, one at a time, running the main looper after each. */
    public static void advance(TestScheduler time, int seconds) {
        for (int i = 0; i < seconds; i++) {
            // One second per step, so main-looper work that one tick posts runs before the next
            // tick fires.
            time.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
