/*
 * Abstract contract for looking up product SKUs by billing period (weekly, monthly, quarterly,
 * one-time), either as the single SKU of the current setup or as a list, and also by a type
 * string.
 */
package org.fenrevio.common.components.billing;

import java.util.List;

public abstract class SkuCatalog {
    public abstract String getMonthlySku();

    public abstract List<String> getMonthlySkus();

    public abstract String getOnetimeSku();

    public abstract List<String> getOnetimeSkus();

    public abstract String getQuarterlySku();

    public abstract List<String> getQuarterlySkus();

    public abstract String getWeeklySku();

    public abstract List<String> getWeeklySkus();

    public abstract List<String> getSkusByType(String type);

    /**
     * This throws UnsupportedOperationException unless a subclass overrides it.
     */
    public List<String> getSkus() {
        throw new UnsupportedOperationException();
    }
}
