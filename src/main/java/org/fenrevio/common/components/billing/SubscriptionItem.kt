/*
 * Wraps one subscription SKU and always reads its ownership and Sku from the latest
 * Inventory.Product passed to updateProduct.
 */
package org.fenrevio.common.components.billing

import androidx.databinding.BaseObservable
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Sku

class SubscriptionItem(
    private val sku: String,
    private var subscriptionProduct: Inventory.Product
) : BaseObservable(), Purchasable {

    override val purchase: Sku
        get() = subscriptionPurchase

    val subscriptionPurchase: Sku
        get() = subscriptionProduct.getSku(sku)!!

    fun updateProduct(product: Inventory.Product) {
        subscriptionProduct = product
        // notifyChange refreshes every bound property, since ownership may change with the
        // product.
        notifyChange()
    }

    override val isPurchased: Boolean
        get() = this.subscriptionProduct.isPurchased(subscriptionPurchase)

}
