/*
 * Keeps a static registry of base SKUs in insertion order and expands each base SKU into one
 * variant per offer id from Offer. register ignores a SKU that is already present, and registerAll
 * keeps the list's order. getAllSkus builds the flattened variant list on its first call and
 * returns that same cached list afterwards, so every SKU has to be registered before that first
 * call to be included.
 */
package org.fenrevio.common.components.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.fenrevio.common.components.offer.Offer;

public class ProductSku {
    private static List<String> allSkus;
    /**
     * A LinkedHashMap keeps the order of registration, and that order sets the order of
     * getAllSkus.
     */
    static HashMap<String, ProductSku> registry = new LinkedHashMap<>();
    private String sku;

    private ProductSku(String sku) {
        this.sku = sku;
    }

    public static void register(String sku) {
        if (!registry.containsKey(sku)) {
            registry.put(sku, new ProductSku(sku));
        }
    }

    public static void registerAll(List<String> skus) {
        for (String sku : skus) {
            register(sku);
        }
    }

    public static List<String> getAllSkus() {
        // The list is built only once; later calls return the same instance, even if the registry
        // has changed since.
        if (allSkus == null) {
            allSkus = new ArrayList<>();
            for (Map.Entry<String, ProductSku> entry : registry.entrySet()) {
                allSkus.addAll(entry.getValue().getVariants());
            }
        }
        return allSkus;
    }

    public String getSku() {
        return this.sku;
    }

    /**
     * Offer id 0 gives the bare SKU, and any other valid id gets a suffix, e.g. "abc" with id 3
     * gives "abc_3". An id that Offer.isValid rejects throws IllegalArgumentException.
     */
    public String getVariant(int offerId) {
        if (!Offer.isValid(offerId)) {
            throw new IllegalArgumentException();
        } else if (offerId == 0) {
            return getSku();
        } else {
            return String.format(Locale.ENGLISH, "%s_%d", this.sku, offerId);
        }
    }

    public List<String> getVariants() {
        // There is one variant per id from Offer.getIds, in that order; 10 is only the starting
        // capacity.
        List<String> variants = new ArrayList<>(10);
        for (Integer id : Offer.getIds()) {
            variants.add(getVariant(id));
        }
        return variants;
    }
}
