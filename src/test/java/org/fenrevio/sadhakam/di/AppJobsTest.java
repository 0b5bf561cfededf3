/*
 * Tests the background jobs that App schedules at startup. The reminder is scheduled daily in a
 * window around the configured practice hour, and running it posts a notification that opens the
 * skill home. An offer reminder posts the delivered offer, and the offer fetcher applies the
 * remote offer switch first. Each job runs through the library's own execution path on the calling
 * thread, as TestApp arranges.
 */
package org.fenrevio.sadhakam.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.os.Looper;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.fenrevio.sadhakam.TestDevice;
import org.fenrevio.sadhakam.skill.SkillHomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Posted notifications are read back through this manager's Robolectric shadow.
     */
    private final NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    /** Runs a scheduled request as the job library's platform service does. */
    private static Job.Result run(String tag) {
        // This takes the first request scheduled for the tag, and iterator().next() throws
        // NoSuchElementException if nothing was scheduled under it.
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
        // Common is built with the request's job id, so getPendingRequest finds that same request.
        JobProxy.Common common = new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat(tag), request.getJobId());
        // Because TestApp gives the job library a direct executor, the job has finished and its
        // Result is known when this returns.
        return common.executeJobRequest(common.getPendingRequest(true, true), null);
    }

    @Test
    public void practiceReminderRunsDailyAtTheConfiguredHour() {
        JobRequest request = JobManager.instance().getAllJobRequestsForTag("practice_reminder").iterator().next();
        // practice_time is read as whole hours, so the window is that hour in ms, 30 minutes each
        // way. With 19 it is 66,600,000 to 70,200,000 ms.
        long hour = TimeUnit.HOURS.toMillis(FirebaseRemoteConfig.getInstance().getLong("practice_time"));
        // The -1 default makes a missing extra fail the check instead of matching by chance.
        assertEquals(hour - TimeUnit.MINUTES.toMillis(30), request.getExtras().getLong("EXTRA_START_MS", -1));
        assertEquals(hour + TimeUnit.MINUTES.toMillis(30), request.getExtras().getLong("EXTRA_END_MS", -1));

        assertEquals(Job.Result.SUCCESS, run("practice_reminder"));
        // The notification is looked up by tag "practice_reminder" with id 1.
        Notification notification = shadowOf(notifications).getNotification("practice_reminder", 1);
        assertEquals("Sadhakam Time", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Time for quick swara sthana practice. Let's do it!",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("org.fenrevio.common.channel_notifications", notification.getChannelId());
        // TestDevice.tap gives the intent a tap on the notification would start.
        assertEquals(SkillHomeActivity.class.getName(),
                TestDevice.tap(notification.contentIntent).getComponent().getClassName());
        // Running the job leaves exactly one request for the tag, neither dropping it nor adding a
        // second.
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("practice_reminder").size());
    }

    @Test
    public void offerReminderPostsTheOfferWhileItRuns() {
        // Delivering offer data that expires in three days is what schedules the offer_reminder
        // job run below.
        TestDevice.deliver("offer_discount", "30",
                "offer_expiry_epoch_millis", String.valueOf(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3)));
        run("offer_reminder");
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("org.fenrevio.common.channel_offers", notification.getChannelId());
        // The title begins with the delivered discount, written as a percentage.
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("30% OFF"));
        // The notification carries a picture, so it shows the offer as a big-picture style.
        assertNotNull((Bitmap) notification.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void offerFetcherTakesTheRemoteOfferSwitch() {
        TestDevice.deliver("offer_discount", "30",
                "offer_expiry_epoch_millis", String.valueOf(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3)));
        // The switch is turned off through remote config defaults before the fetcher runs, so the
        // fetcher reads false.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("offer_enabled", false));
        run("offer_and_trial_fetcher");
        // Idling the main looper lets work the fetcher posted there finish before the reminder
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        run("offer_reminder");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
