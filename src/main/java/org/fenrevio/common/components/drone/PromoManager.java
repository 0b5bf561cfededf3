/*
 * Decides whether to show a promo dialog to an activity, and which one, from three counters kept
 * in LocalFileStore: the first-run time, the usage count and the last-shown time. Callers register
 * promos with add or addWithCondition, call recordUsage once per use, and call maybeShowPromo.
 * showPromo checks a cooldown, then stops if any promo reports itself blocked, then picks the
 * eligible promo with the lowest priority value, shows it and stores the time. Test mode shrinks
 * the time units: minutes instead of days, and a 15-second cooldown instead of one hour.
 */
package org.fenrevio.common.components.drone;

import androidx.appcompat.app.AppCompatActivity;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.localstorage.LocalFileStore;

public class PromoManager {
    private final Clock clock;
    private final LocalFileStore preferences;
    private final List<Promo> promos;
    /**
     * Affects elapsedUnits and the cooldown; it is false until setTestMode is called.
     */
    private boolean testMode;

    public PromoManager(LocalFileStore preferences, Clock clock) {
        this.preferences = preferences;
        this.clock = clock;
        this.promos = new ArrayList<>();
        this.testMode = false;
    }

    // Whole days since the timestamp, or whole minutes in test mode.
    static long elapsedUnits(long timestamp, Clock clock, boolean testMode) {
        long unitMillis = testMode ? TimeUnit.MINUTES.toMillis(1) : TimeUnit.HOURS.toMillis(24);
        // Integer division floors the result: 36 hours gives 1 day, and 90 seconds in test mode
        // gives 1 minute.
        return (clock.now().getTime() - timestamp) / unitMillis;
    }

    private long getFirstRunTimestamp() {
        return this.preferences.getLong("first_run_timestamp", 0L);
    }

    private long getUsageCount() {
        return this.preferences.getLong("usage_count", 0L);
    }

    private long getLastShownTimestamp() {
        return this.preferences.getLong("promo_last_shown_timestamp", 0L);
    }

    private long getCooldownMillis() {
        return this.testMode ? TimeUnit.SECONDS.toMillis(15) : TimeUnit.HOURS.toMillis(1);
    }

    private long getDaysSinceFirstRun() {
        // A stored 0 means recordFirstRun has not run yet, and that counts as 0 elapsed units.
        return getFirstRunTimestamp() == 0 ? 0 : elapsedUnits(getFirstRunTimestamp(), this.clock, this.testMode);
    }

    private void recordFirstRun() {
        // Only the first call stores a time; later calls keep the original.
        if (getFirstRunTimestamp() == 0) {
            this.preferences.putLong("first_run_timestamp", this.clock.now().getTime());
        }
    }

    private void recordShown() {
        this.preferences.putLong("promo_last_shown_timestamp", this.clock.now().getTime());
    }

    private void incrementUsageCount() {
        // Reads the count and stores count + 1, so the first call stores 1.
        this.preferences.putLong("usage_count", getUsageCount() + 1);
    }

    /**
     * The condition always returns true; minDays, maxUses and limit are passed to Promo unchanged.
     */
    public PromoManager add(String name, Class<? extends PromoDialogFragment> dialogClass, int minDays, int maxUses, int limit) {
        addWithCondition(name, dialogClass, minDays, maxUses, limit, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return true;
            }
        });
        return this;
    }

    public PromoManager addWithCondition(String name, Class<? extends PromoDialogFragment> dialogClass, int minDays, int maxUses, int limit, Callable<Boolean> condition) {
        addPromo(new Promo(name, dialogClass, this.preferences, this.clock, minDays, maxUses, limit, condition));
        return this;
    }

    /**
     * Promos are appended in call order, and duplicates are not checked.
     */
    PromoManager addPromo(Promo promo) {
        this.promos.add(promo);
        return this;
    }

    public void recordUsage() {
        // The first-run time is stored before the count is incremented.
        recordFirstRun();
        incrementUsageCount();
    }

    public PromoManager setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    boolean showPromo(AppCompatActivity activity) {
        // A stored 0 means nothing has been shown yet, so there is no cooldown. For example,
        // outside test mode a promo shown 30 minutes ago gives 30 < 60 minutes, so this returns
        // false.
        if (getLastShownTimestamp() != 0 && this.clock.now().getTime() - getLastShownTimestamp() < getCooldownMillis()) {
            return false;
        }
        // A single blocked promo stops every promo, not just itself.
        if (Stream.of(this.promos).anyMatch(candidate -> candidate.isBlocked(activity))) {
            return false;
        }
        // Sorted by ascending getPriority, so the eligible promo with the smallest value wins.
        Promo promo = Stream.of(this.promos).filter(candidate -> isEligible(candidate)).sortBy(Promo::getPriority).findFirst().orElse(null);
        if (promo == null) {
            return false;
        }
        // Checked after selection; a finishing activity shows nothing and leaves the last-shown
        // time unchanged.
        if (activity.isFinishing()) {
            return false;
        }
        Timber.d("Showing promo: %s", promo.getName());
        promo.show(activity);
        // Stored only after show, so the cooldown starts from this point.
        recordShown();
        return true;
    }

    /**
     * suppressed suppresses everything. With checkUsage, the usage count must be above 1 and the
     * intent extra "allow_promo" must not be false (a missing extra counts as true). Without
     * checkUsage, both checks are skipped.
     */
    public boolean maybeShowPromo(AppCompatActivity activity, boolean checkUsage, boolean suppressed) {
        if (suppressed) {
            return false;
        }
        // A count of 0 or 1 returns false, so at least two recorded uses are needed.
        if (checkUsage && getUsageCount() <= 1) {
            return false;
        }
        if (!checkUsage || activity.getIntent().getBooleanExtra("allow_promo", true)) {
            return showPromo(activity);
        }
        return false;
    }

    private boolean isEligible(Promo promo) {
        // Both long counters are narrowed to int before Promo sees them.
        return promo.isEligible((int) getDaysSinceFirstRun(), (int) getUsageCount(), this.testMode);
    }
}
