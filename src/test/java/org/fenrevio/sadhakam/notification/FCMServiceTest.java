/*
 * Tests what happens when push messages are delivered through TestDevice. A message with an id,
 * title and text posts a notification tagged with that id, and its taps open the screen its route
 * names. Action buttons come from JSON, and the premium action opens the premium sheet. Offer data
 * only schedules reminder jobs. Messages that are incomplete or hold bad values are dropped, or
 * posted without the broken parts.
 */
package org.fenrevio.sadhakam.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;

import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.TestDevice;
import org.fenrevio.sadhakam.challenge.ChallengeActivity;
import org.fenrevio.sadhakam.dashboard.DashboardActivity;
import org.fenrevio.sadhakam.skill.SkillHomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    /**
     * Posted notifications are read back through this manager's Robolectric shadow.
     */
    private final NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    @Test
    public void messagePostsNotificationWhoseTapsOpenTheirRoutes() {
        // The message carries a route ("swara_gyanam") and one action written as JSON, with its
        // id, route and button name.
        TestDevice.deliver("id", "news", "title", "New ragas", "message", "Practice Mohanam today", "activity", "swara_gyanam",
                "action_1", "{\"id\": \"buy\", \"activity\": \"premium\", \"name\": \"Unlock\"}");
        // The notification's tag is the message id, and its notification id is 1.
        Notification notification = shadowOf(notifications).getNotification("news", 1);
        assertEquals("New ragas", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Practice Mohanam today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("org.fenrevio.common.channel_notifications", notification.getChannelId());

        Intent home = TestDevice.tap(notification.contentIntent);
        assertEquals(SkillHomeActivity.class.getName(), home.getComponent().getClassName());
        // A tap on the body opens the skill home without asking for the premium dialog, unlike the
        // action.
        assertFalse(home.getBooleanExtra("show_premium_dialog", false));

        assertEquals("Unlock", notification.actions[0].title.toString());
        Intent premium = TestDevice.tap(notification.actions[0].actionIntent);
        SkillHomeActivity sheetHost = Robolectric.buildActivity(SkillHomeActivity.class, premium).setup().get();
        // Opening the skill home with the action's intent shows the premium sheet under the tag
        // "premium_dialog".
        assertNotNull(sheetHost.getSupportFragmentManager().findFragmentByTag("premium_dialog"));
        // After the action is used, no notification is left posted.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        TestDevice.deliver("id", "other", "title", "Hello", "message", "Open", "activity", "leaderboard");
        Notification unknownRoute = shadowOf(notifications).getNotification("other", 1);
        // Because "leaderboard" is a route the app doesn't know, a tap falls back to the
        // dashboard.
        assertEquals(DashboardActivity.class.getName(), TestDevice.tap(unknownRoute.contentIntent).getComponent().getClassName());
    }

    @Test
    public void challengeRouteReopensTheSessionsExercise() {
        TestDevice.deliver("id", "practice", "title", "Keep going", "message", "Finish your exercise", "activity", "challenge");
        Intent challenge = TestDevice.tap(shadowOf(notifications).getNotification("practice", 1).contentIntent);
        assertEquals(ChallengeActivity.class.getName(), challenge.getComponent().getClassName());
        // with no exercise on the session the challenge closes itself
        assertTrue(Robolectric.buildActivity(ChallengeActivity.class, challenge).setup().get().isFinishing());

        SkillHomeActivity home = Robolectric.buildActivity(SkillHomeActivity.class).setup().get();
        RecyclerView cards = home.findViewById(R.id.drill_recyclerView);
        // Laying out the list at height 960 creates view holders, and position 2 is the first
        // exercise card, after the header and the first level title.
        TestDevice.layOut(cards, 960);
        // Tapping the card puts its exercise on the session that ChallengeActivity reads.
        cards.findViewHolderForAdapterPosition(2).itemView.performClick();
        ActivityController<ChallengeActivity> reopened = Robolectric.buildActivity(ChallengeActivity.class, challenge).setup();
        assertFalse(reopened.get().isFinishing());
        // Both activities see the same session exercise, so the reopened challenge is the one just
        // chosen.
        assertEquals(home.session.getExercise(), reopened.get().session.getExercise());
        // paused, so that its round doesn't start playing in a later test
        reopened.pause();
    }

    @Test
    public void offerMessageSchedulesOfferReminders() {
        // The expiry is three days ahead: 3 × 24 × 3,600,000 = 259,200,000 ms.
        long expiry = System.currentTimeMillis() + 3 * 24 * 3600_000L;
        TestDevice.deliver("offer_discount", "30", "offer_expiry_epoch_millis", String.valueOf(expiry));
        assertFalse(JobManager.instance().getAllJobRequestsForTag("offer_reminder").isEmpty());
        // Offer data schedules reminders but posts nothing when it arrives.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void incompleteOrBrokenMessagesAreIgnored() {
        // Without "message", nothing is posted.
        TestDevice.deliver("id", "no_message", "title", "Only a title");
        // Without "id", nothing is posted.
        TestDevice.deliver("title", "No id", "message", "Text");
        // Non-numeric offer values and an action that isn't JSON are dropped, but the notification
        // itself still posts.
        TestDevice.deliver("id", "bad", "title", "T", "message", "M", "offer_discount", "lots", "offer_expiry_epoch_millis", "x",
                "action_1", "not json");
        // Only the "bad" message gets a notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification bad = shadowOf(notifications).getNotification("bad", 1);
        assertTrue(bad.actions == null || bad.actions.length == 0);
        assertTrue(JobManager.instance().getAllJobRequestsForTag("offer_reminder").isEmpty());
    }
}
