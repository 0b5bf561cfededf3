/*
 * Pins the SKU strings the catalogue produces for a given tier and for the empty tier. It covers
 * subscription lists by product type, rejection of unknown types and tiers, and the full list with
 * one-time offer variants. The expected values are literal strings, so any change to the naming
 * scheme shows up here.
 */
package org.fenrevio.common.components.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.fenrevio.sadhakam.base.YearRangeSetting;
import org.junit.Test;

/** SKU names of the app's catalogue. */
public class SkuCatalogTest {

    @Test
    public void namesEachPeriodAndTier() {
        // "w10" is a valid tier; its name appears between the period prefix and the period suffix.
        YearRangeSetting catalog = new YearRangeSetting("w10");
        assertEquals("2010_w10_weekly", catalog.getWeeklySku());
        assertEquals("2020_w10_monthly", catalog.getMonthlySku());
        assertEquals("2030_w10_quarterly", catalog.getQuarterlySku());
        assertEquals("2050_w10_onetime", catalog.getOnetimeSku());
        // An empty tier drops the tier segment and its underscore.
        assertEquals("2020_monthly", new YearRangeSetting("").getMonthlySku());

        List<String> subs = catalog.getSkusByType("subs");
        // Only the size and both ends of the list are pinned, not its middle.
        assertEquals(30, subs.size());
        assertEquals("2010_weekly", subs.get(0));
        assertEquals("2030_w50_quarterly", subs.get(29));
        // Unknown product types and tiers throw IllegalStateException rather than returning empty.
        assertThrows(IllegalStateException.class, () -> catalog.getSkusByType("other"));
        assertThrows(IllegalStateException.class, () -> new YearRangeSetting("w11"));
    }

    @Test
    public void oneTimeSkusExpandIntoOfferVariants() {
        // The instance is discarded; only its construction comes before the read of
        // ProductSku.getAllSkus.
        new YearRangeSetting("");
        List<String> all = ProductSku.getAllSkus();
        assertTrue(all.contains("2050_onetime"));
        // Suffixed one-time SKUs sit beside the plain one; the "_10" form matches the 10% offer
        // the premium tests deliver.
        assertTrue(all.contains("2050_onetime_10"));
        assertTrue(all.contains("2050_w50_onetime_90"));
        assertEquals(100, all.size());
    }
}
