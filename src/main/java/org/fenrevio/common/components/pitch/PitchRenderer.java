/*
 * Thin analytics wrapper that logs one "ScreenShown" event with the screen name under the "Screen"
 * parameter, through AnalyticsBase.
 */
package org.fenrevio.common.components.pitch;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.common.components.AnalyticsBase;

/**
 * Logs which screen of the app is shown.
 */
public class PitchRenderer extends AnalyticsBase {
    public PitchRenderer(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }

    public void logScreenShown(String screen) {
        Bundle params = new Bundle();
        params.putString("Screen", screen);
        logEvent("ScreenShown", params);
    }
}
