/*
 * Common view of a store item: its Sku and whether it is owned.
 */
package org.fenrevio.common.components.billing

import org.solovyev.android.checkout.Sku

interface Purchasable {
    val purchase: Sku?
    val isPurchased: Boolean
}
