package org.fenrevio.common.components.billing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.common.text.util.TextTools;

/**
 * Builds SKU names from a per-period code and a tier. Each list is built on first use and then
 * reused.
 */
public abstract class SubscriptionCatalog extends SkuCatalog {
    private static final List<String> TIERS = Arrays.asList(new String[]{"", "w10", "w15", "w20", "w25", "w30", "w35", "w40", "w45", "w50"});
    private List<String> monthlySkus;
    private List<String> onetimeSkus;
    private List<String> quarterlySkus;
    private final HashMap<String, List<String>> skuCache = new HashMap<>();
    private String tier;
    private List<String> weeklySkus;

    protected abstract int getMonthlyCode();

    protected abstract int getOnetimeCode();

    protected abstract int getQuarterlyCode();

    protected abstract int getWeeklyCode();

    /**
     * The tier must be in getTiers(). Registering the one-time SKUs here calls the abstract code
     * getters before subclass constructors run, so those getters must not read subclass fields.
     */
    public SubscriptionCatalog(String str) {
        if (getTiers().contains(str)) {
            this.tier = str;
            ProductSku.registerAll(getSkusByType("inapp"));
            return;
        }
        throw new IllegalStateException("Invalid key: " + str);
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
     * str is blank, the tier is dropped: "5_monthly".
     */
    private static String formatSku(int i, String str, String str2) {
        if (TextTools.isBlank(str)) {
            Locale locale = Locale.ENGLISH;
            return String.format(locale, "%d_%s", Integer.valueOf(i), str2).toLowerCase(locale);
        }
        Locale locale = Locale.ENGLISH;
        return String.format(locale, "%d_%s_%s", Integer.valueOf(i), str, str2).toLowerCase(locale);
    }

    public List<String> getMonthlySkus() {
        if (this.monthlySkus == null) {
            this.monthlySkus = new ArrayList();
            for (String monthlySku : getTiers()) {
                String monthlySku2 = monthlySku(monthlySku);
                // Blank SKUs are left out.
                if (!TextTools.isBlank(monthlySku2)) {
                    this.monthlySkus.add(monthlySku2);
                }
            }
        }
        return this.monthlySkus;
    }

    public List<String> getOnetimeSkus() {
        if (this.onetimeSkus == null) {
            this.onetimeSkus = new ArrayList();
            // One entry per tier, in tier order.
            for (String onetimeSku : getTiers()) {
                this.onetimeSkus.add(onetimeSku(onetimeSku));
            }
        }
        return this.onetimeSkus;
    }

    public List<String> getQuarterlySkus() {
        if (this.quarterlySkus == null) {
            this.quarterlySkus = new ArrayList();
            for (String quarterlySku : getTiers()) {
                String quarterlySku2 = quarterlySku(quarterlySku);
                if (!TextTools.isBlank(quarterlySku2)) {
                    this.quarterlySkus.add(quarterlySku2);
                }
            }
        }
        return this.quarterlySkus;
    }

    /**
     * Results are cached per type, and the cached list itself is returned. Only "subs" (weekly,
     * then monthly, then quarterly) and "inapp" (one-time) are accepted. Other types throw and are
     * not cached; null throws at the equals call.
     */
    public List<String> getSkusByType(String str) {
        if (!this.skuCache.containsKey(str)) {
            ArrayList arrayList = new ArrayList();
            if (!str.equals("subs")) {
                if (!str.equals("inapp")) {
                    throw new IllegalStateException();
                }
                arrayList.addAll(getOnetimeSkus());
            } else if (getQuarterlySkus() != null) {
                arrayList.addAll(getWeeklySkus());
                arrayList.addAll(getMonthlySkus());
                arrayList.addAll(getQuarterlySkus());
            }
            this.skuCache.put(str, arrayList);
        }
        return (List) this.skuCache.get(str);
    }

    public List<String> getWeeklySkus() {
        if (this.weeklySkus == null) {
            this.weeklySkus = new ArrayList();
            for (String weeklySku : getTiers()) {
                String weeklySku2 = weeklySku(weeklySku);
                if (!TextTools.isBlank(weeklySku2)) {
                    this.weeklySkus.add(weeklySku2);
                }
            }
        }
        return this.weeklySkus;
    }

    public String monthlySku(String str) {
        return formatSku(getMonthlyCode(), str, "monthly");
    }

    public String onetimeSku(String str) {
        return formatSku(getOnetimeCode(), str, "onetime");
    }

    public String quarterlySku(String str) {
        return formatSku(getQuarterlyCode(), str, "quarterly");
    }

    public String weeklySku(String str) {
        return formatSku(getWeeklyCode(), str, "weekly");
    }

    public List<String> getTiers() {
        return TIERS;
    }
}
