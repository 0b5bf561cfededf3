/*
 * Forwards named events with their Bundle to a FirebaseAnalytics instance given at construction,
 * and drops every event when that instance is null.
 */
package org.fenrevio.common.components;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base of the app's analytics loggers: each event goes to Firebase Analytics under its name.
 */
public class AnalyticsBase {
    /**
     * Firebase keeps at most this many characters of a parameter value.
     */
    protected static final int MAX_VALUE_LENGTH = 100;

    @Nullable
    private final FirebaseAnalytics firebaseAnalytics;

    /**
     * A null FirebaseAnalytics logs nothing.
     */
    public AnalyticsBase(@Nullable FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    protected void logEvent(String event, Bundle params) {
        // The null check runs per event, so a logger built with null still accepts every call and
        // sends nothing.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event, params);
        }
    }
}
