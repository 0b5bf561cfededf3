/*
 * Gives the current time, either as a Date or as device time moved by an offset.
 */
package org.fenrevio.common.components.device;

import java.util.Date;

/**
 * The app's source of the current time.
 */
public class Clock {
    public Date now() {
        return new Date(System.currentTimeMillis());
    }

    /**
     * Device time moved by offsetMillis, e.g. the stored server-time offset.
     */
    public static long currentTimeMillis(long offsetMillis) {
        // For example, with offsetMillis -1500 the result is 1.5 seconds behind the device clock.
        return System.currentTimeMillis() + offsetMillis;
    }
}
