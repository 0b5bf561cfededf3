package org.fenrevio.common.audio.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The audio engine's event logger. The engine logs none of its own events.
 */
public class AudioAnalytics extends BaseEventLogger {
    public AudioAnalytics(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }
}
