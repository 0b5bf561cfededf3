/*
 * Schedules and shows reminder notifications for a time-limited offer, using the android-job
 * library's JobManager. scheduleReminders first gets reminder times from computeReminderTimes. It
 * then cancels earlier jobs tagged "offer_reminder" and queues one job per future time, putting
 * the discount, message and expiry into the job extras. When a job runs, onRunJob checks premium
 * status, the offer flag and the expiry. If they pass, it builds a notification with an image from
 * createOfferImage and drawOfferImage and sends it. Subclasses choose the concrete notification
 * type and sender by implementing createNotification and createNotificationSender.
 */
package org.fenrevio.common.components.offer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import shared.android.core.util.CanvasUtils;
import shared.android.core.util.DateUtils;
import shared.android.core.util.ResourceUtils;

import org.fenrevio.common.components.R;
import org.fenrevio.common.components.ErrorReporter;
import org.fenrevio.common.components.cloud.PromoCatalog;
import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.notification.NotificationAnalytics;
import org.fenrevio.common.components.notification.NotificationFactory;
import org.fenrevio.common.components.notification.NotificationSender;
import org.fenrevio.common.components.notification.PromoNotification;

/**
 * Background job to show limited time offer reminder.
 */
public abstract class OfferReminderJob <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType, C>,  D extends PromoNotification<PromoType, C>> extends Job {
    /**
     * Context held for the job's own run: onRunJob passes it to the sender and to notification
     * building, rather than using the job's context.
     */
    private final Context context;
    private final NotificationFactory notificationFactory;
    private final Clock clock;
    private final LocalStorage localStorage;
    private final NotificationAnalytics notificationAnalytics;

    /**
     * Stores the collaborators that onRunJob and buildOfferNotification need; nothing is done with
     * them here.
     */
    public OfferReminderJob(final Context context,
                            final NotificationFactory notificationFactory,
                            final Clock clock,
                            final LocalStorage localStorage,
                            final NotificationAnalytics notificationAnalytics) {
        this.context = context;
        this.notificationFactory = notificationFactory;
        this.clock = clock;
        this.localStorage = localStorage;
        this.notificationAnalytics = notificationAnalytics;
    }

    /**
     * An offer counts as active while its stored expiry is later than the clock adjusted by the
     * stored time offset. Jobs whose extras lack "offer_expiry_epoch_millis" read 0 and are
     * treated as active.
     */
    private boolean isStillActive(Params params) {
        long offerEndTimeMillis = params.getExtras().getLong("offer_expiry_epoch_millis", 0);
        if (offerEndTimeMillis == 0) {
            return true;
        }
        return offerEndTimeMillis > Clock.currentTimeMillis(localStorage.getTimeOffsetMillis());
    }

    /**
     * Schedule reminders based on currently active offer.
     *
     * @param offer Offer to compute the reminder times from.
     */
    static void scheduleReminders(final Offer offer, final Date now) {
        timber.log.Timber.d("Scheduling reminders for Offer: %s", offer);
        // Returns before cancelling anything, so reminders already queued stay in place when the
        // offer is expired or has no expiry.
        if (offer.isExpired() || offer.getExpiry() == null) {
            return;
        }

        // Drops every earlier reminder job, so calling this again replaces the schedule instead of
        // adding duplicates.
        JobManager.instance().cancelAllForTag("offer_reminder");
        final List<OfferReminder> offerReminders = computeReminderTimes(offer.getExpiry(), now);
        for (OfferReminder offerReminder : offerReminders) {
            // computeReminderTimes can return a reminder at exactly now, when the offer ends
            // within the hour. That reminder gives a delay of 0 and is skipped here.
            final long delayMillis = offerReminder.getTime().getTime() - now.getTime();
            if (delayMillis <= 0) {
                continue;
            }
            String message = offerReminder.getMessage();
            // An empty message falls back to the enum's wording, for example "tomorrow" for
            // TOMORROW.
            if (message.isEmpty()) {
                message = offerReminder.getReminderTime().describe();
            }
            final JobRequest.Builder request = new JobRequest.Builder("offer_reminder");
            // Allows the job to start any time in the 15 minutes after the reminder time, and only
            // when the device is on a connected network.
            request.setExecutionWindow(delayMillis, delayMillis + TimeUnit.MINUTES.toMillis(15));
            request.setExtras(extraBundle(offer, message));
            request.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED);
            // Scheduling is asynchronous. A job id of -1 or an exception is reported as non-fatal,
            // and the loop goes on with the other reminders.
            request.build().scheduleAsync((jobId, tag, exception) -> {
                if (jobId == -1 || exception != null) {
                    ErrorReporter.reportNonFatal(exception,
                            String.format(Locale.ENGLISH, "Failed to schedule offer reminder: %s",
                                    offerReminder.getReminderTime().describe()));
                }
            });
            timber.log.Timber.d("Scheduled reminder: %s on %s", message, DateUtils.formatDateTime(offerReminder.getTime()));
        }
    }

    /**
     * Builds the notification-sized bitmap filled with the background colour and draws the offer
     * image centred in it. Float division keeps half-pixel offsets when the size difference is
     * odd.
     */
    public static Bitmap createOfferImage(Context context, int discount, String expiryDate) {
        final Bitmap bitmap = Bitmap.createBitmap(
                context.getResources().getDimensionPixelOffset(R.dimen.offer_notification_width),
                context.getResources().getDimensionPixelOffset(R.dimen.offer_notification_height),
                Bitmap.Config.ARGB_8888);
        final Canvas notificationCanvas = new Canvas(bitmap);
        CanvasUtils.fillBackground(context, notificationCanvas, R.color.offer_notification_background);
        final Bitmap offerBitmap = drawOfferImage(context, discount, expiryDate);
        notificationCanvas.drawBitmap(
            offerBitmap,
            (bitmap.getWidth() - offerBitmap.getWidth()) / 2f,
            (bitmap.getHeight() - offerBitmap.getHeight()) / 2f,
            null
        );

        return bitmap;
    }

    /**
     * Draws the icon on the left, centred vertically. Beside it come three text lines: title,
     * discount and an "Ends ..." label. Sizes, fonts and colours all come from resources.
     */
    private static Bitmap drawOfferImage(Context context, int discount, String endDate) {
        final Resources res = context.getResources();
        final int width = res.getDimensionPixelSize(R.dimen.offer_image_width);
        final int height = res.getDimensionPixelSize(R.dimen.offer_image_height);

        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        final int padding = res.getDimensionPixelSize(R.dimen.offer_image_padding);
        final int lineSize = res.getDimensionPixelSize(R.dimen.offer_image_line_height);

        Drawable lockDrawable = ResourceUtils.getDrawable(context, R.drawable.offer_icon);
        int lockSize = res.getDimensionPixelSize(R.dimen.offer_image_icon_size);
        // Centres the icon vertically: its bottom, height - lockTop, equals lockTop + lockSize.
        final int lockTop = (height - lockSize) / 2;
        final int lockLeft = padding;
        CanvasUtils.drawDrawable(
                canvas,
                lockDrawable,
                lockLeft,
                lockTop,
                lockLeft + lockSize,
                height - lockTop);

        final int textLeft = lockLeft + lockSize + padding;
        // Centres a block of three lines and puts y on the first line's baseline. For example,
        // height 120 and lineSize 30 give 45, then 75 and 105 for the next lines.
        int y = (height - 3 * lineSize) / 2 + lineSize;

        // Offer title.
        CanvasUtils.drawText(
                canvas,
                textLeft,
                y,
                context.getString(R.string.offer_title).toUpperCase(Locale.ENGLISH),
                Typeface.create(res.getString(R.string.offer_title_font), Typeface.NORMAL),
                res.getDimensionPixelSize(R.dimen.offer_title_text_size),
                ContextCompat.getColor(context, R.color.offer_title_text)
        );

        // Discount offer.
        y += lineSize;
        CanvasUtils.drawText(
                canvas,
                textLeft,
                y,
                String.format(Locale.ENGLISH, "%d%% Off", discount),
                Typeface.create(res.getString(R.string.offer_discount_font), Typeface.NORMAL),
                res.getDimensionPixelSize(R.dimen.offer_discount_text_size),
                ContextCompat.getColor(context, R.color.offer_discount_text)
        );

        // Offer end date.
        y += lineSize;
        CanvasUtils.drawLabel(
                canvas,
                textLeft,
                y,
                String.format(Locale.ENGLISH, "Ends %s", endDate).toUpperCase(Locale.ENGLISH),
                Typeface.create(res.getString(R.string.offer_expiry_font), Typeface.NORMAL),
                res.getDimensionPixelSize(R.dimen.offer_expiry_text_size),
                ContextCompat.getColor(context, R.color.offer_expiry_text),
                ContextCompat.getColor(context, R.color.offer_expiry_background),
                res.getDimensionPixelSize(R.dimen.offer_expiry_padding_horizontal),
                res.getDimensionPixelSize(R.dimen.offer_expiry_padding_vertical));
        return bitmap;
    }

    private D buildOfferNotification(final Context context, final Params params) {
        final PersistableBundleCompat extras = params.getExtras();
        // Missing extras default to a 0% discount and the text "soon".
        final int discount = extras.getInt("offer_discount", 0);
        // The "offer_expiry" extra holds the reminder message written by extraBundle, such as
        // "tomorrow" or "on <date>", so the title reads like "20% OFF (Ends tomorrow)".
        final String endDate = extras.getString("offer_expiry", "soon");

        final Map<String, String> payload = new HashMap<>();
        // The id is built from that message, so reminders that carry the same message share a
        // notification id.
        payload.put("id", "offer_reminder_" + endDate);
        payload.put("priority", "high");
        payload.put("activity", "premium");
        payload.put("title", String.format(Locale.ENGLISH, "%d%% OFF (Ends %s)",
                extras.getInt("offer_discount", 0),
                extras.getString("offer_expiry", "soon")));
        payload.put("subtitle", context.getString(R.string.offer_title));
        payload.put("message", context.getString(R.string.offer_title));
        final D offerNotification = createNotification(context, payload, notificationFactory, clock);
        final Bitmap bitmap = createOfferImage(context, discount, endDate);
        offerNotification.setImage(bitmap);
        return offerNotification;
    }

    /**
     * Packs the extras that the running job reads: the discount, the message under "offer_expiry",
     * and the epoch expiry that isStillActive checks. The offer's expiry must be non-null here.
     */
    private static PersistableBundleCompat extraBundle(final Offer offer, String message) {
        PersistableBundleCompat result = new PersistableBundleCompat();
        result.putInt("offer_discount", offer.getDiscount());
        result.putString("offer_expiry", message);
        result.putLong("offer_expiry_epoch_millis", offer.getExpiry().getTime());
        return result;
    }

    /**
     * Compute when to show the reminders for an offer ending at {@code offerEnd}:
     * 1. At the next upcoming reminder hour (10:00, 18:00 or 22:00).
     * 2. Once a day on every day from tomorrow until the day before the offer ends.
     * 3. On the day the offer ends: at 00:01, 4 hours before and 1 hour before the end.
     */
    public static List<OfferReminder> computeReminderTimes(final Date offerEnd, final Date now) {
        final List<OfferReminder> result = new ArrayList<>();
        // Returns an empty list for a null end or an end not after now.
        if (offerEnd == null || offerEnd.getTime() <= now.getTime()) {
            return result;
        }

        // At what times to display the reminders.
        final int[] REMINDER_HOURS = new int[]{22, 18, 10};
        // Midnight of the day before the offer ends; reminders on that day are labelled TOMORROW.
        final Date finalOfferDate = DateUtils.previousDay(DateUtils.startOfDay(offerEnd));

        // 1. Add a reminder at the next upcoming reminder hour.
        int[] reminderHours = Arrays.copyOf(REMINDER_HOURS, REMINDER_HOURS.length);
        Arrays.sort(reminderHours);
        for (int hour : reminderHours) {
            final Date reminderTime = DateUtils.withTime(now, hour, 0, 0);
            if (!reminderTime.after(now) || !reminderTime.before(offerEnd)) {
                continue;
            }
            // The reminder falls on the day the offer ends.
            if (DateUtils.isSameDay(reminderTime, offerEnd)) {
                long diffMillis = DateUtils.millisBetween(reminderTime, offerEnd);
                // On the end day, a step-one reminder is kept only if it is more than 5 hours
                // before the end. Closer ones are left to step three. For example, now 08:00 with
                // end 14:00: the 10:00 candidate is 4 h early, so nothing is added here.
                if (diffMillis > TimeUnit.HOURS.toMillis(5)) {
                    result.add(new OfferReminder(reminderTime, ReminderTime.TODAY));
                }
            } else if (DateUtils.isSameDay(reminderTime, finalOfferDate)) {
                result.add(new OfferReminder(reminderTime, ReminderTime.TOMORROW));
            } else {
                result.add(new OfferReminder(reminderTime, ReminderTime.IN_FUTURE,
                        ReminderTime.formatEndDate(offerEnd)));
            }
            break;
        }

        // Second, display reminders for all the days until the day before the end date.
        Date startDate = DateUtils.nextDay(DateUtils.startOfDay(now));
        int i = 0;
        while (DateUtils.startOfDay(startDate).before(DateUtils.startOfDay(offerEnd))) {
            // The last full day is always given 10:00, the last element of REMINDER_HOURS,
            // whatever its place in the cycle.
            if (DateUtils.isSameDay(startDate, finalOfferDate)) {
                // For the day before the end, set this to 10AM.
                final Date reminderTime = DateUtils.withTime(startDate, REMINDER_HOURS[REMINDER_HOURS.length - 1], 0, 0);
                result.add(new OfferReminder(reminderTime, ReminderTime.TOMORROW));
            } else {
                final Date reminderTime = DateUtils.withTime(startDate, REMINDER_HOURS[i % REMINDER_HOURS.length], 0, 0);
                result.add(new OfferReminder(reminderTime, ReminderTime.IN_FUTURE,
                        ReminderTime.formatEndDate(offerEnd)));
            }
            startDate = DateUtils.nextDay(startDate);
            i++;
        }

        // Third, show reminders on the day the offer ends: 4 hours and 1 hour before the end.
        {
            // Example: now Mon 09:00 and end Thu 15:00. That gives Mon 10:00 (IN_FUTURE), Tue
            // 22:00 (IN_FUTURE), Wed 10:00 (TOMORROW), then Thu 00:01 (TODAY), 11:00
            // (IN_FEW_HOURS) and 14:00 (IN_AN_HOUR).
            final long REMINDERS_BEFORE_ENDTIME_MILLIS = offerEnd.getTime() - TimeUnit.HOURS.toMillis(4);
            final Date END_MINUTE = DateUtils.withTime(offerEnd, 0, 1, 0);
            // The 00:01 reminder is added only if it comes before the 4-hour reminder and is still
            // in the future. An end before 04:01 therefore gets no 00:01 reminder.
            if (END_MINUTE.getTime() < REMINDERS_BEFORE_ENDTIME_MILLIS && END_MINUTE.after(now)) {
                result.add(new OfferReminder(END_MINUTE, ReminderTime.TODAY));
            }
            if (REMINDERS_BEFORE_ENDTIME_MILLIS >= now.getTime()) {
                result.add(new OfferReminder(new Date(REMINDERS_BEFORE_ENDTIME_MILLIS), ReminderTime.IN_FEW_HOURS));
            }
            final long REMINDERS_BEFORE_1HOUR_MILLIS = offerEnd.getTime() - TimeUnit.HOURS.toMillis(1);
            // An IN_AN_HOUR reminder is always added. When less than an hour remains it is set to
            // now, and scheduleReminders then skips it.
            if (REMINDERS_BEFORE_1HOUR_MILLIS > now.getTime()) {
                result.add(new OfferReminder(new Date(REMINDERS_BEFORE_1HOUR_MILLIS), ReminderTime.IN_AN_HOUR));
            } else {
                result.add(new OfferReminder(now, ReminderTime.IN_AN_HOUR));
            }
        }
        return result;
    }

    @Override
    protected Result onRunJob(Params params) {
        // Sends only to non-premium users with offers enabled and an offer not yet expired.
        // Otherwise the job does nothing.
        if (!localStorage.isPremium()
                && localStorage.isOfferEnabled()
                && isStillActive(params)) {
                createNotificationSender(context, notificationAnalytics).send(
                        buildOfferNotification(context, params),
                        "org.fenrevio.common.channel_offers",
                        R.string.offers_channel_name);
        }
        // Reports success either way, whether or not a notification was sent.
        return Result.SUCCESS;
    }

    /**
     * Supplies the sender that posts the built notification on the offers channel.
     */
    protected abstract NotificationSender<PromoType, C, D> createNotificationSender(final Context context,
                                                                     final NotificationAnalytics notificationAnalytics);

    /**
     * Turns the payload map into the subclass's notification type; buildOfferNotification then
     * sets its image.
     */
    protected abstract D createNotification(final Context context,
                                         final Map<String, String> payload,
                                         final NotificationFactory notificationFactory,
                                         final Clock clock);


    /**
     * Enum for the predefined times at which to show reminders.
     */
    public enum ReminderTime {
        IN_AN_HOUR, IN_FEW_HOURS, TONIGHT, TODAY, TOMORROW, IN_FUTURE;

        /**
         * Text used as the IN_FUTURE message, formatted with DateUtils.DATE_FORMAT.
         */
        public static String formatEndDate(final Date endDate) {
            return "on " + DateUtils.DATE_FORMAT.format(endDate);
        }

        /**
         * Wording for a reminder that has no message of its own. Values without a case use their
         * lower-cased name, for example TOMORROW gives "tomorrow".
         */
        public String describe() {
            switch (this) {
                case IN_AN_HOUR:
                    return "in an hour";
                case IN_FEW_HOURS:
                    return "in few hours";
                case IN_FUTURE:
                    return "soon";
                default:
                    return toString().toLowerCase(Locale.ENGLISH);
            }
        }
    }
}
