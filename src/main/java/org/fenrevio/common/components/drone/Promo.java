/*
 * Tracks one promo dialog in the local store. isEligible and getPriority let a caller choose among
 * promos, and show() puts the dialog up with the promo's name as its fragment tag. The dialog
 * reports the user's answer back through the PromoTracker callbacks. All state lives under three
 * keys built from the name (_last_shown, _adjourned, _done), each an epoch-millis time where 0
 * means unset.
 */
package org.fenrevio.common.components.drone;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.Callable;

import kit.app.dialog.util.DialogFragments;

import org.fenrevio.common.components.PromoTracker;
import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.localstorage.LocalFileStore;

/**
 * One promo registered with PromoManager. It is due once the app has been used for minDays days
 * and maxUses times, while its condition holds. Adjourning snoozes it for limit days; confirming
 * or prohibiting ends it for good. Its state is kept in the local store under its name.
 */
class Promo implements PromoTracker {
    /**
     * Prefix of every store key and the dialog's fragment tag, so two promos sharing a name would
     * share all their state.
     */
    private final String name;
    private final Class<? extends PromoDialogFragment> dialogClass;
    private final LocalFileStore preferences;
    private final Clock clock;
    /**
     * minDays and the following maxUses are lower bounds checked in isEligible; limit is the
     * snooze length in the units PromoManager.elapsedUnits counts.
     */
    private final int minDays;
    private final int maxUses;
    private final int limit;
    private final Callable<Boolean> condition;

    Promo(String name, Class<? extends PromoDialogFragment> dialogClass, LocalFileStore preferences, Clock clock,
          int minDays, int maxUses, int limit, Callable<Boolean> condition) {
        this.name = name;
        this.dialogClass = dialogClass;
        this.preferences = preferences;
        this.clock = clock;
        this.minDays = minDays;
        this.maxUses = maxUses;
        this.limit = limit;
        this.condition = condition;
    }

    String getName() {
        return name;
    }

    /**
     * The promo shown longest ago (or never) comes first.
     */
    Long getPriority() {
        return preferences.getLong(name + "_last_shown", 0L);
    }

    /**
     * True while this promo's dialog is on screen.
     */
    boolean isBlocked(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(name) != null;
    }

    boolean isEligible(int daysSinceFirstRun, int usageCount, boolean testMode) {
        // A promo that was confirmed or prohibited once never comes back, whatever the other
        // checks say.
        if (preferences.getLong(name + "_done", 0L) != 0L) return false;
        // Example: with minDays 3 and maxUses 5, day 2 with 10 uses is refused, as is day 4 with 4
        // uses; day 3 with 5 uses passes.
        if (daysSinceFirstRun < minDays || usageCount < maxUses) return false;
        long adjourned = preferences.getLong(name + "_adjourned", 0L);
        // With limit 7, a promo adjourned 6 units ago is still refused, and at 7 units it passes.
        if (adjourned != 0L && PromoManager.elapsedUnits(adjourned, clock, testMode) < limit) return false;
        try {
            // Boolean.TRUE.equals turns a null result into false; the condition runs only after
            // every stored check has passed.
            return Boolean.TRUE.equals(condition.call());
        } catch (Exception e) {
            return false;
        }
    }

    void show(AppCompatActivity activity) {
        PromoDialogFragment dialog;
        try {
            // dialogClass needs an accessible no-argument constructor; otherwise show fails before
            // anything is shown or stored.
            dialog = dialogClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        dialog.setPromoTracker(this);
        DialogFragments.show(activity.getSupportFragmentManager(), dialog, name);
        // Written after the dialog is put up, which moves this promo behind the others in
        // getPriority.
        preferences.putLong(name + "_last_shown", clock.now().getTime());
    }

    @Override
    public void onAdjourned(PromoDialogFragment promo) {
        preferences.putLong(name + "_adjourned", clock.now().getTime());
    }

    @Override
    public void onConfirmed(PromoDialogFragment promo) {
        // Confirming and prohibiting write the same key, so later checks treat both alike.
        preferences.putLong(name + "_done", clock.now().getTime());
    }

    @Override
    public void onProhibited(PromoDialogFragment promo) {
        preferences.putLong(name + "_done", clock.now().getTime());
    }
}
