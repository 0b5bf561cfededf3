/*
 * Keeps the in-app items built from the store inventory, one for each registered ProductSku whose
 * SKU the store returned, each paired with an OfferPresenter. The base class's refresh calls
 * updateProducts, which creates the items on the first load and afterwards only hands them the new
 * product. Lookups prefer an owned item among the catalog's SKUs and fall back to the item for the
 * one-time SKU.
 */
package org.fenrevio.common.components.billing

import android.content.Context
import org.fenrevio.common.components.localstorage.LocalStorage
import org.fenrevio.common.components.device.Clock
import org.fenrevio.common.components.offer.OfferPresenter
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes

class InappInventory(
    private val context: Context,
    appInstanceJournal: LocalStorage,
    private val systemTime: Clock,
    private val skuManager: SkuCatalog
) :
    InventoryBase<DiscountedInappItem>() {

    private val appJournal: LocalStorage = appInstanceJournal
    private val presenters = HashMap<String, OfferPresenter>()

    override fun updateProducts(products: Inventory.Products) {

        // Fails with IllegalStateException when no ProductSku is registered, since no item could
        // be built.
        check(!ProductSku.registry.isEmpty())

        val product: Inventory.Product = products.get(ProductTypes.IN_APP)
        // Only the first load fills the map; a registry entry whose SKU was absent then is not
        // added on later loads, as the map is no longer empty.
        if (itemMap.isEmpty()) {
            for (skuDiscountable in ProductSku.registry.values) {
                val sku = skuDiscountable.sku
                product.getSku(sku) ?: continue
                val item = DiscountedInappItem(skuDiscountable, product)
                itemMap[sku] = item
                presenters[sku] = OfferPresenter(item, context, appJournal, systemTime)
            }
        } else {
            for ((_, value) in itemMap) {
                value.updateProduct(product)
            }
        }
    }

    // Null when the catalog cannot list its SKUs; otherwise an owned one among them, else the
    // item for onetimeSku.
    val defaultItem: DiscountedInappItem?
        get() {
            val skus = try {
                skuManager.skus
            } catch (npe: UnsupportedOperationException) {
                return null
            }
            return findItem(skus, skuManager.onetimeSku)
        }

    fun getPresenterBySku(sku: String): OfferPresenter? {
        return presenters[sku]
    }

    fun getPresenterFor(skuDiscountable: ProductSku): OfferPresenter? {
        return getPresenterBySku(skuDiscountable.sku)
    }

    val currentItem: DiscountedInappItem?
        get() {
            // Returns the owned item among the one-time SKUs in list order, else the item for
            // onetimeSku, else null.
            val skus = skuManager.onetimeSkus
            return findItem(skus, skuManager.onetimeSku)
        }
    val currentPresenter: OfferPresenter?
        get() {
            val item = currentItem
            // Null when no item is found or its SKU has no presenter.
            return item?.let { getPresenterFor(it.skuDiscountable) }
        }

    private fun findItem(skus: List<String>, defaultSku: String): DiscountedInappItem? {
        return this.findOwnedItem(skus) ?: this.getItem(defaultSku)
    }
}
