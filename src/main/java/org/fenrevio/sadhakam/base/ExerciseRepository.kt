/*
 * Fixes the shared promo dialog fragment to this app's product and config types, adding nothing.
 */
package org.fenrevio.sadhakam.base

import org.fenrevio.common.components.ragasiyam.PromoDialogFragment
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig
import org.fenrevio.sadhakam.settings.ProductKind

class ExerciseRepository: PromoDialogFragment<ProductKind, PromoRemoteConfig>()
