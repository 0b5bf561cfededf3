/*
 * Exposes the device's trial countdown to data binding. It reads the expiry, a time offset and the
 * active, expired and cancelled flags from LocalStorage, and the current time from Clock.
 * getDaysLeft drives the plural text. onResume runs as a lifecycle observer: it writes the expired
 * state into LocalStorage once the time has run out, and it refreshes the bound days value.
 */
package org.fenrevio.common.components.trial;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.TimeUnit;

import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.R;
import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.localstorage.LocalStorage;

/**
 * The trial the cloud granted this device: its days left, and its end, which is marked in
 * LocalStorage the first time a screen resumes after it.
 */
public class TrialViewModel extends BaseObservable implements LifecycleObserver {
    private final Context context;
    private final LocalStorage localStorage;
    private final Clock clock;

    public TrialViewModel(Context context, LocalStorage localStorage, Clock clock) {
        // Holds the application context, so keeping this model alive does not keep an Activity
        // alive.
        this.context = context.getApplicationContext();
        this.localStorage = localStorage;
        this.clock = clock;
    }

    private long getMillisLeft() {
        // The stored offset is added to the clock's time before subtracting, so the result is
        // measured against the corrected time; a negative value means the expiry has already
        // passed.
        return localStorage.getTrialExpiryMillis() - (clock.now().getTime() + localStorage.getTimeOffsetMillis());
    }

    public boolean isActive() {
        return localStorage.isTrialActive() && !localStorage.isTrialExpired() && !localStorage.isTrialCancelled();
    }

    /**
     * Whole days left of a running trial, counting a started day as one; 0 when none runs.
     */
    public int getDaysLeft() {
        if (!isActive()) {
            return 0;
        }
        long millisLeft = Math.max(0, getMillisLeft());
        // This is ceiling division by one day (86,400,000 ms). With 1 ms left it gives (1 +
        // 86,399,999) / 86,400,000 = 1. Exactly one day also gives 1, and one day plus 1 ms gives
        // 2. A negative remainder was clamped to 0 above, and 0 gives 0.
        return (int) ((millisLeft + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1));
    }

    public String getDaysLeftText() {
        int days = getDaysLeft();
        return context.getResources().getQuantityString(R.plurals.trial_days_left, days, days);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Only a trial still flagged active gets ended, so later resumes do not rewrite the flags.
        // Exactly 0 ms left already counts as ended.
        if (localStorage.isTrialActive() && getMillisLeft() <= 0) {
            localStorage.setTrialActive(false);
            localStorage.setTrialExpired(true);
        }
        // This fires on every resume, not only when the trial expires, so bound views re-read the
        // days left that have passed since the previous resume.
        notifyPropertyChanged(BR.daysLeft);
    }
}
