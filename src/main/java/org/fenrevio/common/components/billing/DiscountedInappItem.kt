/*
 * Tracks one in-app product sold at several discount variants and exposes to data binding whether
 * any variant is owned and which offer applies. updateProduct swaps in the store product and
 * recomputes ownership. Ownership and the current offer then decide which Sku purchase returns.
 * Once owned, the item keeps only the null offer, so an owned item never resolves to a discounted
 * variant.
 */
package org.fenrevio.common.components.billing

import androidx.databinding.BaseObservable
import org.fenrevio.common.components.BR
import org.fenrevio.common.components.offer.Offer
import org.fenrevio.common.components.ragasiyam.OfferHolder
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Sku

class DiscountedInappItem(
    val skuDiscountable: ProductSku,
    inappProduct: Inventory.Product
) : BaseObservable(), Purchasable, OfferHolder<Offer> {

    private var purchased: Boolean = false
    private var offer: Offer? = null
    private var inappProduct: Inventory.Product = inappProduct

    init {
        updateProduct(inappProduct)
        // Set after updateProduct so the offer!! in purchase never sees null.
        offer = Offer.getNullOffer()
    }

    private fun updatePurchased(value: Boolean) {
        if (value == purchased) {
            return
        }
        purchased = value
        // Becoming owned drops any discount offer; becoming unowned leaves the offer as it was.
        if (value) {
            applyOffer(Offer.getNullOffer())
        }
        notifyPropertyChanged(BR.purchased)
    }

    override val purchase: Sku
        get() {
            return if (isPurchased) {
                defaultPurchase
            } else inappProduct.getSku(skuDiscountable.getVariant(offer!!.discountPercent))!!
        }

    override fun getOffer(): Offer? {
        return this.offer
    }

    val currentOffer: Offer?
        get() = offer

    val defaultPurchase: Sku
        get() = inappProduct.getSku(skuDiscountable.sku)!!

    fun updateProduct(product: Inventory.Product) {
        inappProduct = product
        var purchased = false
        // True if any variant is owned, because the loop stops at the first owned one; with
        // variants [a, b] and only a owned, the result is true.
        for (sku in skuDiscountable.variants) {
            purchased = inappProduct.isPurchased(sku)
            if (purchased) {
                break
            }
        }
        updatePurchased(purchased)
        notifyChange()
    }

    override fun setOffer(offer: Offer?) {
        applyOffer(offer)
    }

    fun applyOffer(value: Offer?) {
        var value = value
        // A null argument means the null offer.
        if (value == null) {
            value = Offer.getNullOffer()
        }
        // While owned, only the null offer is accepted and any other offer is ignored without
        // notice.
        if (isPurchased && !value.isNullOffer) {
            return
        }
        if (value == offer) {
            return
        }
        offer = value
        notifyPropertyChanged(BR.offer)
    }

    override val isPurchased: Boolean
        get() = purchased

}
