/*
 * Keeps the current offer in the offer store as a discount and an expiry in milliseconds, where an
 * expiry of 0 means none has started yet. getCurrentOffer starts an offer from the remote config
 * on first use, applyOffer overwrites it with one from outside, and both paths lead to
 * scheduleReminders, which remembers the expiry it last scheduled for. fetch chains the config
 * refresh, the offer switch and the trial refresh, so onDone sees all three. All times are
 * compared on the clock plus the stored time offset.
 */
package org.fenrevio.common.components.offer;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.fenrevio.common.components.billing.DiscountedInappItem;
import org.fenrevio.common.components.cloud.CloudClient;
import org.fenrevio.common.components.cloud.PromoCatalog;
import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.trial.Trial;

/**
 * Runs the limited-time offer on the one-time product: the offer on the remote config's terms,
 * or one a push message brings, kept in the offer store until it ends, with its reminders
 * scheduled once. Fetching also refreshes the trial the cloud holds for this device.
 */
public class OfferManager<PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType, C>> {
    private static final String DISCOUNT = "offer_discount";
    private static final String EXPIRY = "offer_expiry";
    private static final String REMINDED_EXPIRY = "offer_reminded_expiry";

    private final CloudClient cloudClient;
    private final C config;
    private final Clock clock;
    private final LocalStorage localStorage;
    private final LocalFileStore offerStore;

    public OfferManager(CloudClient cloudClient, C config, Clock clock, LocalStorage localStorage,
                        LocalFileStore offerStore) {
        this.cloudClient = cloudClient;
        this.config = config;
        this.clock = clock;
        this.localStorage = localStorage;
        this.offerStore = offerStore;
    }

    /**
     * The shared time base for offer and trial checks; OfferPresenter computes time left on the
     * same clock plus offset, so both agree on when an offer ends.
     */
    private long now() {
        return clock.now().getTime() + localStorage.getTimeOffsetMillis();
    }

    /**
     * The offer that runs now. The first time offers are enabled and the config names a discount,
     * an offer starts that lasts the config's hours; once it has ended there is none until another
     * is applied.
     */
    public Offer getCurrentOffer() {
        long expiry = offerStore.getLong(EXPIRY, 0);
        if (expiry == 0) {
            int discount = config.getOfferDiscount();
            if (!localStorage.isOfferEnabled() || discount == 0 || !Offer.isValid(discount)) {
                return Offer.getNullOffer();
            }
            // E.g. with 24 offer hours and now() at 1,000,000 ms, the stored expiry is 1,000,000 +
            // 86,400,000 = 87,400,000.
            expiry = now() + TimeUnit.HOURS.toMillis(config.getOfferDurationHours());
            offerStore.putLong(DISCOUNT, discount);
            offerStore.putLong(EXPIRY, expiry);
        }
        // The stored expiry stays nonzero after it passes, so the config never starts a second
        // offer; only applyOffer can replace it.
        if (expiry <= now()) {
            return Offer.getNullOffer();
        }
        // The discount is stored as a long and narrowed back; both writers in this class store
        // only values that passed Offer.isValid.
        return new Offer((int) offerStore.getLong(DISCOUNT, 0), new Date(expiry));
    }

    /**
     * Puts the current offer on the item shown to the user and schedules its reminders.
     */
    public void startOffer(DiscountedInappItem item) {
        Offer offer = getCurrentOffer();
        item.setOffer(offer);
        scheduleReminders(offer);
    }

    /**
     * Makes offer the current one, e.g. from a push message, and schedules its reminders.
     */
    public void applyOffer(Offer offer) {
        // Nothing is stored for the null offer or one without an end, since an expiry of 0 would
        // read back as no offer.
        if (offer.isNullOffer() || offer.getExpiry() == null) {
            return;
        }
        offerStore.putLong(DISCOUNT, offer.getDiscount());
        offerStore.putLong(EXPIRY, offer.getExpiry().getTime());
        scheduleReminders(offer);
    }

    private void scheduleReminders(Offer offer) {
        if (offer.isNullOffer() || offer.getExpiry() == null
                || offerStore.getLong(REMINDED_EXPIRY, 0) == offer.getExpiry().getTime()) {
            return;
        }
        // The expiry is recorded before scheduling, so it counts as reminded even if scheduling
        // throws.
        offerStore.putLong(REMINDED_EXPIRY, offer.getExpiry().getTime());
        OfferReminderJob.scheduleReminders(offer, clock.now());
    }

    /**
     * Refreshes the remote config and the trial; onDone, when given, runs after both.
     */
    public void fetch(@Nullable Runnable onDone) {
        config.fetch(() -> {
            localStorage.setOfferEnabled(config.isOfferEnabled());
            cloudClient.fetchTrial(trial -> {
                applyTrial(trial);
                if (onDone != null) {
                    onDone.run();
                }
            });
        });
    }

    private void applyTrial(@Nullable Trial trial) {
        if (trial == null || trial.isIncomplete()) {
            return;
        }
        long expiry = trial.getExpiry().getTime();
        // An expiry exactly at now() counts as ended, so active and expired are always set
        // opposite to each other.
        boolean running = expiry > now();
        localStorage.setTrialExpiryMillis(expiry);
        localStorage.setTrialStarted(true);
        localStorage.setTrialActive(running);
        localStorage.setTrialExpired(!running);
    }
}
