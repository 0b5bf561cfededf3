/*
 * Loads the store inventory through Checkout and exposes RxJava Singles for the products, the
 * current in-app item and its offer presenter. Each successful load refreshes the in-app
 * inventory, and the subscription inventory when includeSubs is set, before it emits. The item
 * Single reuses an item already in the inventory and loads from the store only when none is found.
 * The presenter Single does the same on top of the item Single, so asking for the presenter may
 * trigger the item lookup and then a store load.
 */
package org.fenrevio.common.components.billing

import io.reactivex.Single
import java.util.concurrent.Callable
import org.fenrevio.common.components.di.InvalidInventoryException
import org.fenrevio.common.components.offer.OfferPresenter
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.UiCheckout

/**
 * Everything is built once in init; the getters return the same instances on every call. The
 * inventory loads anew for each subscriber; the item and presenter are kept once found.
 */
class InventoryLoader(
    private val checkout: UiCheckout,
    private val skuManager: SkuCatalog,
    private val inappInventory: InappInventory,
    private val subscriptionInventory: SubscriptionInventory,
    private val includeSubs:Boolean,
) {
    private val request = Inventory.Request.create()
    private val inventorySingle: Single<Inventory.Products>
    private val inappItemSingle: Single<DiscountedInappItem>
    private val presenterSingle: Single<OfferPresenter>

    fun getInventory(): Single<Inventory.Products> {
        return inventorySingle
    }

    fun getPresenter(): Single<OfferPresenter> {
        return presenterSingle
    }

    init {
        // The request asks for all purchases, the in-app SKUs of every registered ProductSku and
        // the catalog's subscription SKUs.
        request.loadAllPurchases()
        request.loadSkus(ProductTypes.IN_APP, ProductSku.getAllSkus())
        request.loadSkus(ProductTypes.SUBSCRIPTION, skuManager.getSkusByType(ProductTypes.SUBSCRIPTION))
        val productsLoad: Single<Inventory.Products> = Single.create<Inventory.Products> { emitter ->
            checkout.loadInventory(request, object : Inventory.Callback {
                override fun onLoaded(products: Inventory.Products) {
                    // A load counts as ready only if the in-app product holds the one-time SKU
                    // and, with includeSubs, the subscription product holds the quarterly SKU.
                    // Anything less fails the Single with InvalidInventoryException.
                    var ready = products.size() > 0 && products.get(ProductTypes.IN_APP) != null
                            && products.get(ProductTypes.IN_APP).getSku(skuManager.onetimeSku)!=null
                    if(includeSubs){
                        ready=ready
                                &&products.get(ProductTypes.SUBSCRIPTION)!=null
                                &&products.get(ProductTypes.SUBSCRIPTION).getSku(skuManager.quarterlySku!!)!=null
                    }
                    if (ready) {
                        emitter.onSuccess(products)
                    } else {
                        emitter.onError(InvalidInventoryException.INSTANCE)
                    }
                }
            })
        }
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .map(object : io.reactivex.functions.Function<Inventory.Products, Inventory.Products> {
                @Throws(Exception::class)
                override fun apply(products: Inventory.Products): Inventory.Products {
                    // Refreshing before emitting means every later read of currentItem or
                    // currentPresenter sees this load.
                    inappInventory.refresh(products)
                    if(includeSubs)
                        subscriptionInventory.refresh(products)
                    return products
                }
            })
        // Not cached: each subscriber (a reload on resume or after a purchase) asks the store again.
        inventorySingle = productsLoad
        // Maybe.fromCallable completes empty when currentItem is null, which switches to a store
        // load.
        val inappItemMaybe: Single<DiscountedInappItem> = io.reactivex.Maybe.fromCallable<DiscountedInappItem>(object : Callable<DiscountedInappItem?> {
            override fun call(): DiscountedInappItem? {
                return inappInventory.currentItem
            }
        })
            .switchIfEmpty(inventorySingle.map(object : io.reactivex.functions.Function<Inventory.Products, DiscountedInappItem> {
                @Throws(Exception::class)
                override fun apply(t: Inventory.Products): DiscountedInappItem {
                    // If the item is still null after loading, the !! fails the Single with a
                    // NullPointerException.
                    return inappInventory.currentItem!!
                }
            }))

        inappItemSingle = shared.android.core.util.RxUtils.cached<DiscountedInappItem>(inappItemMaybe)
        val presenterMaybe: Single<OfferPresenter> = io.reactivex.Maybe.fromCallable<OfferPresenter>(object : Callable<OfferPresenter?> {
            override fun call(): OfferPresenter? {
                return inappInventory.currentPresenter
            }
        })
            .switchIfEmpty(inappItemSingle.map(object : io.reactivex.functions.Function<DiscountedInappItem, OfferPresenter> {
                @Throws(Exception::class)
                override fun apply(t: DiscountedInappItem): OfferPresenter {
                    // The same !! rule applies here, so a missing presenter fails the Single.
                    return inappInventory.currentPresenter!!
                }
            }))
        presenterSingle = shared.android.core.util.RxUtils.cached<OfferPresenter>(presenterMaybe)
    }
}
