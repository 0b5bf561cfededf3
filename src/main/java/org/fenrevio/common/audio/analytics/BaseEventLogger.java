package org.fenrevio.common.audio.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.common.components.Analytics;

/**
 * Sends the events of its subclasses, and those of Analytics, to Firebase Analytics.
 */
public abstract class BaseEventLogger extends Analytics {
    private final FirebaseAnalytics firebaseAnalytics;

    protected BaseEventLogger(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    protected void logEvent(String name, Bundle params) {
        firebaseAnalytics.logEvent(name, params);
    }
}
