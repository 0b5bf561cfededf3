/*
 * Keeps the app's purchase, subscription, trial and offer state as flags and numbers in one
 * LocalFileStore. Boolean setters go through setFlag, which writes and fires a data-binding change
 * only when the value really changes. isPremium and isPremiumUnlocked combine the stored flags on
 * each call, so they always read the current store. The expiry, time offset and offer switch are
 * saved without any notification.
 */
package org.fenrevio.common.components.localstorage;

import androidx.databinding.BaseObservable;

import org.fenrevio.common.components.BR;

/**
 * The app's journal of plan, purchase, trial and offer state, kept in a LocalFileStore. Every
 * flag change is notified under its own binding id, so User and the screens follow it.
 */
public class LocalStorage extends BaseObservable {
    /**
     * These strings are the keys in the file; renaming one loses the value already saved under the
     * old key.
     */
    private static final String PREMIUM_PURCHASED = "premium_purchased";
    private static final String SUBSCRIBED = "subscribed";
    private static final String TRIAL_ACTIVE = "trial_active";
    private static final String TRIAL_EXPIRED = "trial_expired";
    private static final String TRIAL_CANCELLED = "trial_cancelled";
    private static final String TRIAL_STARTED = "trial_started";
    private static final String TRIAL_EXPIRY = "trial_expiry";
    private static final String PURCHASES_LOADED = "purchases_loaded";
    private static final String PURCHASE_QUERY_DONE = "purchase_query_done";
    private static final String OFFER_ENABLED = "offer_enabled";
    private static final String TIME_OFFSET = "time_offset_millis";

    private final LocalFileStore store;
    /**
     * When false, the trial flags never unlock premium, whatever they hold.
     */
    private final boolean trialEnabled;

    public LocalStorage(LocalFileStore store, boolean trialEnabled) {
        this.store = store;
        this.trialEnabled = trialEnabled;
    }

    /**
     * The comparison uses default false: setting false on a key never written leaves the file
     * untouched and notifies nothing, and calling setSubscribed(true) twice notifies only once.
     */
    private void setFlag(String key, boolean value, int propertyId) {
        if (store.retrieveBoolean(key, false) != value) {
            store.storeBoolean(key, value);
            notifyPropertyChanged(propertyId);
        }
    }

    /**
     * Paid: the one-time product is owned or a subscription runs.
     */
    public boolean isPremium() {
        return isPremiumPurchased() || isSubscribed();
    }

    /**
     * Premium features are open: paid, or a trial that runs and has neither expired nor been
     * cancelled, where trials are enabled.
     */
    public boolean isPremiumUnlocked() {
        // Example: unpaid, trialEnabled true, active true, expired false and cancelled false gives
        // true; the same with cancelled true gives false.
        return isPremium() || (trialEnabled && isTrialActive() && !isTrialExpired() && !isTrialCancelled());
    }

    public boolean isPremiumPurchased() {
        return store.retrieveBoolean(PREMIUM_PURCHASED, false);
    }

    public void setPremiumPurchased(boolean purchased) {
        setFlag(PREMIUM_PURCHASED, purchased, BR.premiumPurchased);
    }

    /**
     * The one-time product, at its base price or at an offer's, is the premium purchase.
     */
    public void setOnetimeOfferPurchased(boolean purchased) {
        setPremiumPurchased(purchased);
    }

    public boolean isSubscribed() {
        return store.retrieveBoolean(SUBSCRIBED, false);
    }

    public void setSubscribed(boolean subscribed) {
        setFlag(SUBSCRIBED, subscribed, BR.subscribed);
    }

    /**
     * Forgets what the last inventory said was bought.
     */
    public void clearPurchaseState() {
        // Each flag that was true fires its own change, while flags already false stay silent.
        setPremiumPurchased(false);
        setSubscribed(false);
    }

    public boolean isTrialActive() {
        return store.retrieveBoolean(TRIAL_ACTIVE, false);
    }

    public void setTrialActive(boolean active) {
        setFlag(TRIAL_ACTIVE, active, BR.trialActive);
    }

    public boolean isTrialExpired() {
        return store.retrieveBoolean(TRIAL_EXPIRED, false);
    }

    public void setTrialExpired(boolean expired) {
        setFlag(TRIAL_EXPIRED, expired, BR.trialExpired);
    }

    public boolean isTrialCancelled() {
        return store.retrieveBoolean(TRIAL_CANCELLED, false);
    }

    public void setTrialStarted(boolean started) {
        setFlag(TRIAL_STARTED, started, BR.trialStarted);
    }

    /**
     * End of the trial in epoch millis, 0 when no trial was granted.
     */
    public long getTrialExpiryMillis() {
        return store.getLong(TRIAL_EXPIRY, 0);
    }

    public void setTrialExpiryMillis(long expiryMillis) {
        // Stored without a change event, so observers of the flags do not learn of expiry updates.
        store.putLong(TRIAL_EXPIRY, expiryMillis);
    }

    public boolean isPurchasesLoaded() {
        return store.retrieveBoolean(PURCHASES_LOADED, false);
    }

    public void setPurchasesLoaded(boolean loaded) {
        setFlag(PURCHASES_LOADED, loaded, BR.purchasesLoaded);
    }

    public boolean isPurchaseQueryDone() {
        return store.retrieveBoolean(PURCHASE_QUERY_DONE, false);
    }

    public void setPurchaseQueryDone(boolean done) {
        setFlag(PURCHASE_QUERY_DONE, done, BR.purchaseQueryDone);
    }

    public boolean isOfferEnabled() {
        // Defaults to true, so offers are on until turned off; the setter below stores directly
        // and fires no change.
        return store.retrieveBoolean(OFFER_ENABLED, true);
    }

    public void setOfferEnabled(boolean enabled) {
        store.storeBoolean(OFFER_ENABLED, enabled);
    }

    /**
     * Server time minus device time, so that Clock.currentTimeMillis(offset) reads server time.
     */
    public long getTimeOffsetMillis() {
        return store.getLong(TIME_OFFSET, 0);
    }

    public void setTimeOffsetMillis(long offsetMillis) {
        // Readers of the offset are not notified and must read it again when they need it.
        store.putLong(TIME_OFFSET, offsetMillis);
    }
}
