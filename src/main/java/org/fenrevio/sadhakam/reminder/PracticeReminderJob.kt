/*
 * Daily job that posts a fixed practice reminder opening the swara_gyanam screen. Scheduling goes
 * through the companion's schedule, which reads the hour from remote config and asks DailyJob for
 * a one-hour window around it. Each run builds a fresh PromoNotification and NotificationSender.
 */
package org.fenrevio.sadhakam.reminder

import com.evernote.android.job.DailyJob
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import java.util.concurrent.TimeUnit
import org.fenrevio.common.components.device.Clock
import org.fenrevio.common.components.notification.NotificationAnalytics
import org.fenrevio.common.components.notification.NotificationSender
import org.fenrevio.common.components.notification.PromoNotification
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig
import org.fenrevio.sadhakam.notification.NotificationActivityProvider
import org.fenrevio.sadhakam.settings.ProductKind

class PracticeReminderJob(
    private val analytics: NotificationAnalytics,
    private val activityClassProvider: NotificationActivityProvider,
    private val systemTime: Clock
) : DailyJob() {

    override fun onRunDailyJob(params: Job.Params): DailyJob.DailyJobResult {
        // action_1 holds a JSON string for a "Start" button that opens swara_gyanam, the same
        // target as "activity".
        val map = mapOf(
            "id" to "practice_reminder",
            "priority" to "high",
            "title" to "Sadhakam Time",
            "message" to "Time for quick swara sthana practice. Let's do it!",
            "activity" to "swara_gyanam",
            "action_1" to "{ \"id\": \"activity\", \"activity\": \"swara_gyanam\", \"name\": \"Start\"}"
        )

        val msg = PromoNotification<ProductKind, PromoRemoteConfig>(context, map, activityClassProvider, systemTime)
        NotificationSender<ProductKind, PromoRemoteConfig, PromoNotification<ProductKind, PromoRemoteConfig>>(context, analytics)
                .send(msg)

        // Reports SUCCESS without checking the outcome of send.
        return DailyJob.DailyJobResult.SUCCESS
    }

    companion object {
        // Runs daily within half an hour either side of the given hour
        private fun scheduleReminder(hours: Int) {
            // DailyJob takes millisecond offsets from midnight. For hours = 19, time is 68,400,000
            // and flex is 1,800,000, giving a window from 66,600,000 to 70,200,000, which is 18:30
            // to 19:30.
            val time = TimeUnit.HOURS.toMillis(hours.toLong())
            val flex = TimeUnit.MINUTES.toMillis(30)

            DailyJob.schedule(
                JobRequest.Builder("practice_reminder"),
                    time - flex, time + flex
            )
        }

        /**
         * The only entry point outside this class; the hour comes from config.practiceTime.
         */
        internal fun schedule(config: PromoRemoteConfig) {
            scheduleReminder(config.practiceTime)
        }
    }
}
