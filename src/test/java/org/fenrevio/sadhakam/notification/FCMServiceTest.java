package org.fenrevio.sadhakam.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;
import com.google.common.util.concurrent.MoreExecutors;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.fenrevio.common.components.notification.ActionActivity;
import org.fenrevio.sadhakam.dashboard.DashboardActivity;
import org.fenrevio.sadhakam.skill.SkillHomeActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FCMServiceTest {
    private NotificationManager notifications;

    @Before
    public void startApp() throws Exception {
        resetJobManager();
        JobConfig.setExecutorService(MoreExecutors.newDirectExecutorService());
        JobConfig.setCloseDatabase(true);
        notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @After
    public void resetJobs() throws Exception {
        resetJobManager();
    }

    /**
     * The JobManager is one per process and Robolectric keeps it from test to test: drops it, so
     * that the App a test starts creates its own.
     */
    public static void resetJobManager() throws Exception {
        Field instance = JobManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            Method destroy = JobManager.class.getDeclaredMethod("destroy");
            destroy.setAccessible(true);
            destroy.invoke(instance.get(null));
        }
        JobConfig.reset();
    }

    /** Hands FCMService a data message the way Firebase delivers one. */
    public static void deliver(String... data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        Robolectric.buildService(FCMService.class, intent).create().startCommand(0, 1);
    }

    /** Taps a notification's intent; returns the screen it opens. */
    public static Intent tap(PendingIntent pendingIntent) {
        Robolectric.buildActivity(ActionActivity.class, shadowOf(pendingIntent).getSavedIntent()).create();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void messagePostsNotificationWhoseTapsOpenTheirRoutes() {
        deliver("id", "news", "title", "New ragas", "message", "Practice Mohanam today", "activity", "swara_gyanam",
                "action_1", "{\"id\": \"buy\", \"activity\": \"premium\", \"name\": \"Unlock\"}");
        Notification notification = shadowOf(notifications).getNotification("news", 1);
        assertEquals("New ragas", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Practice Mohanam today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("org.fenrevio.common.channel_notifications", notification.getChannelId());

        Intent home = tap(notification.contentIntent);
        assertEquals(SkillHomeActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.getBooleanExtra("show_premium_dialog", false));

        assertEquals("Unlock", notification.actions[0].title.toString());
        Intent premium = tap(notification.actions[0].actionIntent);
        SkillHomeActivity sheetHost = Robolectric.buildActivity(SkillHomeActivity.class, premium).setup().get();
        assertNotNull(sheetHost.getSupportFragmentManager().findFragmentByTag("premium_dialog"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        deliver("id", "other", "title", "Hello", "message", "Open", "activity", "leaderboard");
        Notification unknownRoute = shadowOf(notifications).getNotification("other", 1);
        assertEquals(DashboardActivity.class.getName(), tap(unknownRoute.contentIntent).getComponent().getClassName());
    }

    @Test
    public void offerMessageSchedulesOfferReminders() {
        long expiry = System.currentTimeMillis() + 3 * 24 * 3600_000L;
        deliver("offer_discount", "30", "offer_expiry_epoch_millis", String.valueOf(expiry));
        assertFalse(JobManager.instance().getAllJobRequestsForTag("offer_reminder").isEmpty());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void incompleteOrBrokenMessagesAreIgnored() {
        deliver("id", "no_message", "title", "Only a title");
        deliver("title", "No id", "message", "Text");
        deliver("id", "bad", "title", "T", "message", "M", "offer_discount", "lots", "offer_expiry_epoch_millis", "x",
                "action_1", "not json");
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification bad = shadowOf(notifications).getNotification("bad", 1);
        assertTrue(bad.actions == null || bad.actions.length == 0);
        assertTrue(JobManager.instance().getAllJobRequestsForTag("offer_reminder").isEmpty());
    }
}
