package org.fenrevio.common.components.billing

import g.a.p
import java.util.concurrent.Callable
import org.fenrevio.common.components.di.InvalidInventoryException
import org.fenrevio.common.components.offer.OfferPresenter
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.x0

/**
 * Everything is built once in init; the getters return the same instances on every call.
 */
class InventoryLoader(
    private val checkout: x0,
    private val skuManager: SkuCatalog,
    private val inappInventory: InappInventory,
    private val subscriptionInventory: SubscriptionInventory,
    private val includeSubs:Boolean,
) {
    private val request = Inventory.Request.create()
    private val inventorySingle: p<Inventory.Products>
    private val inappItemSingle: p<DiscountedInappItem>
    private val presenterSingle: p<OfferPresenter>

    fun getInventory(): p<Inventory.Products> {
        return inventorySingle
    }

    fun getPresenter(): p<OfferPresenter> {
        return presenterSingle
    }

    init {
        // One request covers purchases, in-app SKUs from ProductSku.allSkus and catalog
        // subscription SKUs, so a single load feeds both inventories.
        request.loadAllPurchases()
        request.loadSkus(ProductTypes.IN_APP, ProductSku.allSkus)
        request.loadSkus(ProductTypes.SUBSCRIPTION, skuManager.getSkusByType(ProductTypes.SUBSCRIPTION))
        val ChallengeModule: p<Inventory.Products> = p.d<Inventory.Products> { emitter ->
            checkout.d(request, object : Inventory.Callback {
                override fun onLoaded(products: Inventory.Products) {
                    // A load is valid only if the in-app products contain onetimeSku; with
                    // includeSubs the quarterly subscription SKU must be present too. Otherwise
                    // InvalidInventoryException is passed on instead of the products.
                    var ready = products.size() > 0 && products.get(ProductTypes.IN_APP) != null
                            && products.get(ProductTypes.IN_APP).getSku(skuManager.onetimeSku)!=null
                    if(includeSubs){
                        ready=ready
                                &&products.get(ProductTypes.SUBSCRIPTION)!=null
                                &&products.get(ProductTypes.SUBSCRIPTION).getSku(skuManager.quarterlySku!!)!=null
                    }
                    if (ready) {
                        emitter.a(products)
                    } else {
                        emitter.d(InvalidInventoryException.INSTANCE)
                    }
                }
            })
        }
            .v(g.a.u.b.a_2.a())
            .o(object : g.a.w.g_2<Inventory.Products, Inventory.Products> {
                @Throws(Exception::class)
                override fun e(products: Inventory.Products): Inventory.Products {
                    // Both inventories are refreshed before the products go downstream, so the
                    // item and presenter lookups below see the loaded items.
                    inappInventory.refresh(products)
                    // Without includeSubs the subscription inventory is not refreshed here and
                    // keeps whatever it held.
                    if(includeSubs)
                        subscriptionInventory.refresh(products)
                    return products
                }
            })
        inventorySingle = k.a.a.b.p.c<Inventory.Products>(ChallengeModule)
        // The callable reads currentItem directly; the inventorySingle branch reads it only after
        // the products are loaded and refreshed.
        val inappItemMaybe: p<DiscountedInappItem> = g.a.g_2.i(object : Callable<DiscountedInappItem?> {
            override fun call(): DiscountedInappItem? {
                return inappInventory.currentItem
            }
        })
            .m(inventorySingle.o(object : g.a.w.g_2<Inventory.Products, DiscountedInappItem> {
                @Throws(Exception::class)
                override fun e(t: Inventory.Products): DiscountedInappItem {
                    return inappInventory.currentItem!!
                }
            }))

        inappItemSingle = k.a.a.b.p.c<DiscountedInappItem>(inappItemMaybe)
        val presenterMaybe: p<OfferPresenter> = g.a.g_2.i(object : Callable<OfferPresenter?> {
            override fun call(): OfferPresenter? {
                return inappInventory.currentPresenter
            }
        })
            .m(inappItemSingle.o(object : g.a.w.g_2<DiscountedInappItem, OfferPresenter> {
                @Throws(Exception::class)
                override fun e(t: DiscountedInappItem): OfferPresenter {
                    return inappInventory.currentPresenter!!
                }
            }))
        presenterSingle = k.a.a.b.p.c<OfferPresenter>(presenterMaybe)
    }
}
