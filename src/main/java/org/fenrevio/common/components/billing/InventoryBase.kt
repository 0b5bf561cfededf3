/*
 * Base for inventories that map SKU strings to Purchasable items and notify bound views when
 * refresh reloads them. Subclasses fill the shared map through itemMap in updateProducts.
 */
package org.fenrevio.common.components.billing

import androidx.databinding.BaseObservable
import org.solovyev.android.checkout.Inventory

abstract class InventoryBase<T : Purchasable> : BaseObservable() {

    private val items = HashMap<String, T>()
    fun getItem(sku: String?): T? {
        // A blank or null SKU yields null without a lookup.
        return if (app.common.text.util.TextTools.isBlank(sku)) null else items[sku]
    }

    protected val itemMap: HashMap<String, T>
        get() = items

    fun findOwnedItem(skus: List<String>): T? {
        if (items.isEmpty()) {
            return null
        }
        var purchasable: T?
        for (sku in skus) {
            purchasable = items[sku]
            if (purchasable == null || !purchasable.isPurchased) {
                continue
            }
            return purchasable
        }
        return null
    }

    @Synchronized
    fun refresh(products: Inventory.Products) {
        updateProducts(products)
        notifyChange()
    }

    protected abstract fun updateProducts(products: Inventory.Products)
}
