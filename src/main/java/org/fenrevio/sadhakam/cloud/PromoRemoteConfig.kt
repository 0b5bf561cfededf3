/*
 * Supplies promo timing from Firebase Remote Config: a practice time, plus a minimum, maximum and
 * limit for each of four ProductKind values, written into the thresholds object from PromoCatalog.
 * getDefaultValues holds a fallback for every key read here. setDefaults reads each key with
 * CloudParams.readInt and writes it into thresholds.
 */
package org.fenrevio.sadhakam.cloud

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.fenrevio.common.components.cloud.CloudParams
import org.fenrevio.common.components.cloud.PromoCatalog
import org.fenrevio.common.components.drone.EnumThresholds
import org.fenrevio.sadhakam.settings.ProductKind

class PromoRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig, promoConfig: EnumThresholds<ProductKind>) :
  PromoCatalog<ProductKind, PromoRemoteConfig>(firebaseRemoteConfig, promoConfig) {

  /**
   * Not cached: every access calls CloudParams.readInt again, so it reflects whatever remoteConfig
   * holds at that moment.
   */
  val practiceTime: Int
    get() = CloudParams.readInt(remoteConfig, "practice_time")

  /**
   * Holds exactly the thirteen keys read by practiceTime and setDefaults, so a new key read there
   * also needs an entry here.
   */
  override fun getDefaultValues(): Map<String, Any> = mapOf(
    "practice_time" to 19,
    "rating_prompt_wait_days" to 2,
    "rating_prompt_wait_uses" to 5,
    "rating_prompt_snooze_days" to 7,
    "shrutibox_promo_wait_days" to 3,
    "shrutibox_promo_wait_uses" to 4,
    "shrutibox_promo_snooze_days" to 14,
    "shruti_promo_wait_days" to 5,
    "shruti_promo_wait_uses" to 6,
    "shruti_promo_snooze_days" to 14,
    "premium_offer_promo_wait_days" to 1,
    "premium_offer_promo_wait_uses" to 3,
    "premium_offer_promo_snooze_days" to 3
  )

  override fun setDefaults() {
    // For every kind the same pattern holds: wait_days goes to setMinimum, wait_uses to setMaximum
    // and snooze_days to setLimit. With the defaults above, Rating gets minimum 2, maximum 5 and
    // limit 7, and PremiumOffer gets 1, 3 and 3.
    thresholds.apply {
      setMinimum(
        ProductKind.Rating,
        CloudParams.readInt(remoteConfig, "rating_prompt_wait_days")
      )
      setMaximum(
        ProductKind.Rating,
        CloudParams.readInt(remoteConfig, "rating_prompt_wait_uses")
      )
      setLimit(
        ProductKind.Rating,
        CloudParams.readInt(remoteConfig, "rating_prompt_snooze_days")
      )
      setMinimum(
        ProductKind.Shrutibox,
        CloudParams.readInt(remoteConfig, "shrutibox_promo_wait_days")
      )
      setMaximum(
        ProductKind.Shrutibox,
        CloudParams.readInt(remoteConfig, "shrutibox_promo_wait_uses")
      )
      setLimit(
        ProductKind.Shrutibox,
        CloudParams.readInt(remoteConfig, "shrutibox_promo_snooze_days")
      )
      setMinimum(
        ProductKind.Shruti,
        CloudParams.readInt(remoteConfig, "shruti_promo_wait_days")
      )
      setMaximum(
        ProductKind.Shruti,
        CloudParams.readInt(remoteConfig, "shruti_promo_wait_uses")
      )
      setLimit(
        ProductKind.Shruti,
        CloudParams.readInt(remoteConfig, "shruti_promo_snooze_days")
      )
      setMinimum(
        ProductKind.PremiumOffer,
        CloudParams.readInt(remoteConfig, "premium_offer_promo_wait_days")
      )
      setMaximum(
        ProductKind.PremiumOffer,
        CloudParams.readInt(remoteConfig, "premium_offer_promo_wait_uses")
      )
      setLimit(
        ProductKind.PremiumOffer,
        CloudParams.readInt(remoteConfig, "premium_offer_promo_snooze_days")
      )
    }
  }
}
