// Stand-in for the maker's Android helper kit (shared.android.core.util), which no registry
// serves. Written from its callers: OfferReminderJob (reminder times) and BillingAnalytics (local
// time parameters).
package shared.android.core.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    /**
     * Digits and English names whatever the device locale: callers parse the hour and the day of
     * month with Integer.parseInt.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
    public static final DateFormat AM_PM_FORMAT = new SimpleDateFormat("a", Locale.ENGLISH);
    public static final DateFormat HOUR_OF_DAY_FORMAT = new SimpleDateFormat("H", Locale.ENGLISH);
    public static final DateFormat DAY_NAME_FORMAT = new SimpleDateFormat("EEEE", Locale.ENGLISH);
    public static final DateFormat DAY_OF_MONTH_FORMAT = new SimpleDateFormat("d", Locale.ENGLISH);

    private DateUtils() {
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date);
    }

    public static Date startOfDay(Date date) {
        return withTime(date, 0, 0, 0);
    }

    /**
     * The same day at hour:minute:second local time, milliseconds zero.
     */
    public static Date withTime(Date date, int hour, int minute, int second) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The same time of day one calendar day later (so across a daylight saving change too).
     */
    public static Date nextDay(Date date) {
        return addDays(date, 1);
    }

    public static Date previousDay(Date date) {
        return addDays(date, -1);
    }

    public static boolean isSameDay(Date first, Date second) {
        Calendar a = calendarOf(first);
        Calendar b = calendarOf(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Positive when to is after from.
     */
    public static long millisBetween(Date from, Date to) {
        return to.getTime() - from.getTime();
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = calendarOf(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
