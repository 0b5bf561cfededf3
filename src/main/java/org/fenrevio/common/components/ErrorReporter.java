/*
 * Logs a recoverable error at error level under one fixed tag, with the throwable's stack trace
 * when one is given.
 */
package org.fenrevio.common.components;

import android.util.Log;

/**
 * Records errors the app recovers from. They go to the device log; no crash-reporting service is
 * part of the app.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    /**
     * The throwable may be null, for a failure reported without an exception.
     */
    public static void reportNonFatal(Throwable throwable, String message) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
