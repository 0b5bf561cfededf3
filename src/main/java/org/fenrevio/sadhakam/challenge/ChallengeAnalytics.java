/*
 * Sends the challenge guide's analytics events through AnalyticsBase, using each GuideEvent
 * constant's name as the event name with an empty parameter Bundle. Renaming a constant therefore
 * changes the name that gets logged.
 */
package org.fenrevio.sadhakam.challenge;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.fenrevio.common.components.AnalyticsBase;

public class ChallengeAnalytics extends AnalyticsBase {
    public ChallengeAnalytics(FirebaseAnalytics firebaseAnalytics) {
        super(firebaseAnalytics);
    }

    void logGuideEvent(GuideEvent event) {
        super.logEvent(event.name(), new Bundle());
    }

    enum GuideEvent {
        ChallengeGuideLaunched,
        ChallengeGuideHeardSoundYes,
        ChallengeGuideHeardSoundNo,
        ChallengeGuideHeardAfterVolumeUpYes,
        ChallengeGuideHeardAfterVolumeUpNo,
        ChallengeGuideAnsweringUnderstoodYes,
        ChallengeGuideAnsweringUnderstoodNo,
        ChallengeGuideNeededDemoYes,
        ChallengeGuideNeededDemoNo,
    }
}
