/*
 * Keeps subscription items for the catalog's weekly, monthly and quarterly SKU lists, built on the
 * first load and refreshed with each later product. Each of the three getters returns an owned
 * item from its period's list, else the item for that period's default SKU.
 */
package org.fenrevio.common.components.billing

import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes

class SubscriptionInventory(
    private val skuManager: SkuCatalog
) : InventoryBase<SubscriptionItem>() {

    private fun findSubscription(skus: List<String>?, defaultSku: String?): SubscriptionItem? {
        // Null when the catalog has no SKU list for that period.
        if (skus == null) {
            return null
        }
        return findOwnedItem(skus) ?: getItem(defaultSku)
    }

    override fun updateProducts(products: Inventory.Products) {

        // Without quarterly SKUs nothing is built or refreshed. When they exist, the weekly and
        // monthly lists must also be non-null or the !! throws.
        if (skuManager.quarterlySkus==null) {
            return
        }

        val allSubs = listOf(skuManager.weeklySkus!!, skuManager.monthlySkus!!, skuManager.quarterlySkus!!)
                .flatten()

        val subscriptionProduct: Inventory.Product = products.get(ProductTypes.SUBSCRIPTION)
        if (itemMap.isEmpty()) {
            for (sku in allSubs) {
                subscriptionProduct.getSku(sku) ?: continue
                itemMap[sku] = SubscriptionItem(sku, subscriptionProduct)
            }
        } else {
            for ((_, value) in itemMap) {
                value.updateProduct(subscriptionProduct)
            }
        }
    }

    fun getFirstSubscription(): SubscriptionItem? {
        return findSubscription(skuManager.monthlySkus, skuManager.monthlySku)
    }

    fun getSecondSubscription(): SubscriptionItem? {
        return findSubscription(skuManager.quarterlySkus, skuManager.quarterlySku)
    }

    fun getThirdSubscription(): SubscriptionItem? {
        return findSubscription(skuManager.weeklySkus, skuManager.weeklySku)
    }
}
