// Stand-in: the price list of the Play billing stand-in (InAppBillingService). Play's console holds
// one price per product; here a product's price follows from its billing period, the last word of
// its SKU, and a trailing "_<n>" takes n percent off (the discounted one-time variants). Prices in
// US dollars.
package com.android.vending.billing;

import java.text.NumberFormat;
import java.util.Locale;

final class PriceList {
    static final String CURRENCY = "USD";

    /** Billing period, its ISO 8601 subscription period ("" for one-time), price in micros. */
    private static final String[][] PERIODS = {
            {"weekly", "P1W", "990000"},
            {"monthly", "P1M", "2990000"},
            {"quarterly", "P3M", "6990000"},
            {"onetime", "", "19990000"},
    };

    private PriceList() {
    }

    /**
     * The period row of a SKU, or null for a SKU the list has no price for.
     */
    private static String[] periodOf(String sku) {
        String[] words = sku.split("_");
        for (int i = words.length - 1; i >= 0 && i >= words.length - 2; i--) {
            for (String[] period : PERIODS) {
                if (period[0].equals(words[i])) return period;
            }
        }
        return null;
    }

    private static int discountOf(String sku) {
        String last = sku.substring(sku.lastIndexOf('_') + 1);
        return last.matches("\\d{1,2}") && sku.split("_").length > 2 ? Integer.parseInt(last) : 0;
    }

    static boolean has(String sku) {
        return periodOf(sku) != null;
    }

    static long priceMicros(String sku) {
        long base = Long.parseLong(periodOf(sku)[2]);
        return base * (100 - discountOf(sku)) / 100 / 10000 * 10000;
    }

    static String price(String sku) {
        // Play formats the price for the user's locale; here it is always the US form, as
        // "$19.99".
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        return format.format(priceMicros(sku) / 1000000.0);
    }

    static String subscriptionPeriod(String sku) {
        return periodOf(sku)[1];
    }
}
