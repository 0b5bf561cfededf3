package org.fenrevio.common.audio.kattai;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.common.audio.analytics.BaseEventLogger;

/**
 * Logs the kattai selection: one event each time the kattai dialog is opened.
 */
public class AudioOutput extends BaseEventLogger {
    public AudioOutput(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }

    public void logSelectionLaunched() {
        logEvent("KattaiSelectionLaunched", new Bundle());
    }
}
