/*
 * Immutable record of one planned offer reminder: its time, its ReminderTime kind and a message
 * that defaults to empty.
 */
package org.fenrevio.common.components.offer;

import java.util.Date;

/**
 * One planned reminder of an offer: when, which kind, and an optional message.
 */
public class OfferReminder {
    private final Date time;
    private final OfferReminderJob.ReminderTime reminderTime;
    private final String message;

    public OfferReminder(Date time, OfferReminderJob.ReminderTime reminderTime) {
        // Without a message the empty string is stored rather than null, so getMessage can be used
        // directly.
        this(time, reminderTime, "");
    }

    public OfferReminder(Date time, OfferReminderJob.ReminderTime reminderTime, String message) {
        this.time = time;
        this.reminderTime = reminderTime;
        this.message = message;
    }

    public Date getTime() {
        return time;
    }

    /**
     * "" when the reminder was made without a message.
     */
    public String getMessage() {
        return message;
    }

    public OfferReminderJob.ReminderTime getReminderTime() {
        return reminderTime;
    }
}
