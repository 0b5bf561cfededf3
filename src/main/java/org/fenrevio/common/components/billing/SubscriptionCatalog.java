/*
 * Builds SKU strings from a numeric code that the subclass gives for each period, a tier and a
 * period word, either for this instance's fixed tier or for every tier in getTiers. The
 * constructor checks the tier and then registers the "inapp" list, which holds the one-time SKUs
 * of every tier, with ProductSku. The per-period lists and the per-type lists are built lazily on
 * first use and cached in fields, so every later call returns the same list objects.
 */
package org.fenrevio.common.components.billing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.common.text.util.TextTools;

public abstract class SubscriptionCatalog extends SkuCatalog {
    /**
     * Ten tiers, so each all-tier list has at most ten entries, in this order.
     */
    private static final List<String> TIERS = Arrays.asList("", "w10", "w15", "w20", "w25", "w30", "w35", "w40", "w45", "w50");
    private List<String> monthlySkus;
    private List<String> onetimeSkus;
    private List<String> quarterlySkus;
    /**
     * Keyed by type string; only "subs" and "inapp" can ever be stored, because any other type
     * throws before the put.
     */
    private final HashMap<String, List<String>> skuCache = new HashMap<>();
    private String tier;
    private List<String> weeklySkus;

    protected abstract int getMonthlyCode();

    protected abstract int getOnetimeCode();

    protected abstract int getQuarterlyCode();

    protected abstract int getWeeklyCode();

    /**
     * getSkusByType runs inside this constructor and calls getOnetimeCode, which happens before a
     * subclass's own fields are initialized, so getOnetimeCode must not depend on them.
     */
    public SubscriptionCatalog(String tier) {
        if (getTiers().contains(tier)) {
            this.tier = tier;
            ProductSku.registerAll(getSkusByType("inapp"));
            return;
        }
        // This is reached for any tier not in getTiers, including null, because the list holds no
        // null.
        throw new IllegalStateException("Invalid key: " + tier);
    }

    public String getMonthlySku() {
        return monthlySku(this.tier);
    }

    public String getOnetimeSku() {
        return onetimeSku(this.tier);
    }

    public String getQuarterlySku() {
        return quarterlySku(this.tier);
    }

    public String getWeeklySku() {
        return weeklySku(this.tier);
    }

    /**
     * Lower-cased "code_tier_period", e.g. 5, "W10", "monthly" gives "5_w10_monthly". When
     * the tier is blank, it is dropped: "5_monthly".
     */
    private static String formatSku(int code, String tier, String period) {
        if (TextTools.isBlank(tier)) {
            Locale locale = Locale.ENGLISH;
            return String.format(locale, "%d_%s", code, period).toLowerCase(locale);
        }
        Locale locale = Locale.ENGLISH;
        return String.format(locale, "%d_%s_%s", code, tier, period).toLowerCase(locale);
    }

    public List<String> getMonthlySkus() {
        if (this.monthlySkus == null) {
            this.monthlySkus = new ArrayList<>();
            for (String tier : getTiers()) {
                String sku = monthlySku(tier);
                // Blank SKUs are left out.
                if (!TextTools.isBlank(sku)) {
                    this.monthlySkus.add(sku);
                }
            }
        }
        return this.monthlySkus;
    }

    /**
     * The tiers are iterated in order, so the first entry belongs to the first tier.
     */
    public List<String> getOnetimeSkus() {
        if (this.onetimeSkus == null) {
            this.onetimeSkus = new ArrayList<>();
            for (String tier : getTiers()) {
                this.onetimeSkus.add(onetimeSku(tier));
            }
        }
        return this.onetimeSkus;
    }

    public List<String> getQuarterlySkus() {
        if (this.quarterlySkus == null) {
            this.quarterlySkus = new ArrayList<>();
            for (String tier : getTiers()) {
                String sku = quarterlySku(tier);
                if (!TextTools.isBlank(sku)) {
                    this.quarterlySkus.add(sku);
                }
            }
        }
        return this.quarterlySkus;
    }

    /**
     * "subs" gives the weekly, then monthly, then quarterly SKUs across all tiers, and "inapp"
     * gives the one-time SKUs. Any other type throws IllegalStateException, and a null type throws
     * NullPointerException at the equals call. Each result is cached, so repeated calls return the
     * same list and a caller that changes it changes the cache.
     */
    public List<String> getSkusByType(String type) {
        if (!this.skuCache.containsKey(type)) {
            List<String> skus = new ArrayList<>();
            if (!type.equals("subs")) {
                if (!type.equals("inapp")) {
                    throw new IllegalStateException();
                }
                skus.addAll(getOnetimeSkus());
            } else if (getQuarterlySkus() != null) {
                skus.addAll(getWeeklySkus());
                skus.addAll(getMonthlySkus());
                skus.addAll(getQuarterlySkus());
            }
            this.skuCache.put(type, skus);
        }
        return this.skuCache.get(type);
    }

    public List<String> getWeeklySkus() {
        if (this.weeklySkus == null) {
            this.weeklySkus = new ArrayList<>();
            for (String tier : getTiers()) {
                String sku = weeklySku(tier);
                if (!TextTools.isBlank(sku)) {
                    this.weeklySkus.add(sku);
                }
            }
        }
        return this.weeklySkus;
    }

    /**
     * For example, monthly code 5 with tier "w10" gives "5_w10_monthly".
     */
    public String monthlySku(String tier) {
        return formatSku(getMonthlyCode(), tier, "monthly");
    }

    public String onetimeSku(String tier) {
        return formatSku(getOnetimeCode(), tier, "onetime");
    }

    public String quarterlySku(String tier) {
        return formatSku(getQuarterlyCode(), tier, "quarterly");
    }

    public String weeklySku(String tier) {
        return formatSku(getWeeklyCode(), tier, "weekly");
    }

    /**
     * The constructor validates against this list, so an override changes both the accepted tiers
     * and which SKUs the all-tier lists contain.
     */
    public List<String> getTiers() {
        return TIERS;
    }
}
