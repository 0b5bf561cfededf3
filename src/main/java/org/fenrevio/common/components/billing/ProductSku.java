package org.fenrevio.common.components.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.fenrevio.common.components.offer.Offer;

/**
 * Registry of base SKUs, kept in registration order by the LinkedHashMap. Each base SKU expands
 * into one variant per offer id.
 */
public class ProductSku {
    private static List<String> allSkus;
    static HashMap<String, ProductSku> registry = new LinkedHashMap<>();
    private String sku;

    private ProductSku(String str) {
        this.sku = str;
    }

    /**
     * Duplicates are ignored, so the first instance stored for a SKU stays.
     */
    public static void register(String str) {
        if (!registry.containsKey(str)) {
            registry.put(str, new ProductSku(str));
        }
    }

    public static void registerAll(List<String> list) {
        for (String register : list) {
            register(register);
        }
    }

    public static List<String> getAllSkus() {
        // Built once. SKUs registered after the first call are not included, and the same list is
        // returned every time.
        if (allSkus == null) {
            allSkus = new ArrayList<>();
            for (Map.Entry<String, ProductSku> value : registry.entrySet()) {
                allSkus.addAll(value.getValue().getVariants());
            }
        }
        return allSkus;
    }

    public String getSku() {
        return this.sku;
    }

    public String getVariant(int i) {
        // Ids rejected by Offer.isValid throw. Id 0 gives the bare SKU; any other id is appended,
        // e.g. "base" with 3 gives "base_3".
        if (!Offer.isValid(i)) {
            throw new IllegalArgumentException();
        } else if (i == 0) {
            return getSku();
        } else {
            return String.format(Locale.ENGLISH, "%s_%d", this.sku, Integer.valueOf(i));
        }
    }

    public List<String> getVariants() {
        ArrayList<String> arrayList = new ArrayList<>(10);
        for (Integer id : Offer.getIds()) {
            arrayList.add(getVariant(id.intValue()));
        }
        return arrayList;
    }
}
