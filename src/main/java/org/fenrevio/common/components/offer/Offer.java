/*
 * Value object for one discount: a percent on a fixed grid plus an expiry, with a shared
 * zero-percent instance standing for no offer.
 */
package org.fenrevio.common.components.offer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A time-limited discount on the one-time product. The discount percent is also the offer id that
 * names the discounted SKU variant (see ProductSku.getVariant); 0 is the base price.
 */
public class Offer {
    /**
     * Valid ids are the multiples of STEP from 0 to MAX_DISCOUNT: 0, 10, and so on up to 90, ten
     * in all; getIds lists exactly these.
     */
    private static final int STEP = 10;
    private static final int MAX_DISCOUNT = 90;
    /**
     * Zero discount and no expiry, so isNullOffer holds for it and isExpired never does.
     */
    private static final Offer NULL_OFFER = new Offer(0, null);

    private final int discount;
    private final Date expiry;

    public Offer(int discount, Date expiry) {
        // Only grid values are accepted, so 25 or 100 throw here.
        if (!isValid(discount)) {
            throw new IllegalArgumentException("Invalid discount: " + discount);
        }
        this.discount = discount;
        this.expiry = expiry;
    }

    public static Offer getNullOffer() {
        return NULL_OFFER;
    }

    public static boolean isValid(int id) {
        return id >= 0 && id <= MAX_DISCOUNT && id % STEP == 0;
    }

    public static Iterable<Integer> getIds() {
        List<Integer> ids = new ArrayList<>();
        for (int id = 0; id <= MAX_DISCOUNT; id += STEP) {
            ids.add(id);
        }
        return ids;
    }

    public boolean isNullOffer() {
        return discount == 0;
    }

    public int getDiscountPercent() {
        return discount;
    }

    public int getDiscount() {
        return discount;
    }

    public Date getExpiry() {
        return expiry;
    }

    public boolean isExpired() {
        // Compares against the device clock as is, without any time offset; an expiry equal to now
        // counts as expired.
        return expiry != null && expiry.getTime() <= System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "Offer{discount=%d%%, expiry=%s}", discount, expiry);
    }
}
