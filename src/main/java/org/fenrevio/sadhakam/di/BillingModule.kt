/*
 * Provides the billing graph: a PremiumPurchaseManager built from inventories, billing, user and
 * offer state, plus the bottom sheet, fetch, job, token, analytics and menu-icon objects that
 * depend on it. The purchase manager, FetchManager and payloader are singletons, the bottom sheet
 * manager and trial status view model are @PerDrone, and the JobCreator is @Reusable. FetchManager
 * and the JobCreator receive the same injected inventory job tag String, and that shared binding
 * keeps their tags equal.
 */
package org.fenrevio.sadhakam.di

import android.content.Context
import com.evernote.android.job.JobCreator
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton
import org.fenrevio.common.components.billing.InappInventory
import org.fenrevio.common.components.billing.SubscriptionInventory
import org.fenrevio.common.components.bottomsheet.BottomSheetFactoryProduct
import org.fenrevio.common.components.bottomsheet.BottomSheetManager
import org.fenrevio.common.components.bottomsheet.BottomSheetTrialStatusViewModel
import org.fenrevio.common.components.cloud.CloudConfig
import org.fenrevio.common.components.cloud.FetchManager
import org.fenrevio.common.components.cloud.InventoryJob
import org.fenrevio.common.components.device.BillingHelper
import org.fenrevio.common.components.localstorage.LocalStorage
import org.fenrevio.common.components.notification.NotificationHandler
import org.fenrevio.common.components.offer.OfferManager
import org.fenrevio.common.components.pitch.AppInfo
import org.fenrevio.common.components.ragasiyam.PremiumFeedback
import org.fenrevio.common.components.ragasiyam.PremiumMenuIconUpdater
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager
import org.fenrevio.common.components.ragasiyam.TokenGenerator
import org.fenrevio.common.components.ragasiyam.User
import org.fenrevio.common.components.trial.TrialViewModel
import org.fenrevio.sadhakam.base.PremiumAnalytics
import org.fenrevio.sadhakam.base.YearRangeSetting
import org.fenrevio.sadhakam.bindings.HomeNavigator
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig
import org.fenrevio.sadhakam.settings.ProductKind
import org.solovyev.android.checkout.Billing

@Module
abstract class BillingModule {

  @Module
  companion object {

    /**
     * The constructor takes user before payloader and premiumFeedback before appInstanceJournal,
     * unlike this parameter list, so keep the argument order when adding or moving parameters.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun createBillingViewModel(
      appInfo: AppInfo,
      skuManager: YearRangeSetting,
      billing: Billing,
      inappProductInventory: InappInventory,
      subscriptionInventory: SubscriptionInventory,
      cacheEnabled: Boolean,
      payloader: TokenGenerator,
      uiLauncher: HomeNavigator,
      user: User,
      appInstanceJournal: LocalStorage,
      offerManager: OfferManager<ProductKind, PromoRemoteConfig>,
      premiumFeedback: PremiumFeedback,
      analytics: PremiumAnalytics,
      topicsSubscriber: NotificationHandler
    ) = PremiumPurchaseManager(
      appInfo, skuManager, billing, inappProductInventory, subscriptionInventory, cacheEnabled,
      user, payloader, uiLauncher, premiumFeedback, appInstanceJournal, offerManager,
      analytics, topicsSubscriber
    )

    @Provides
    @PerDrone
    @JvmStatic
    fun createTrialStatusViewModel(
      context: Context,
      user: User,
      trialViewModel: TrialViewModel
    ) = BottomSheetTrialStatusViewModel(context, user, trialViewModel)

    /**
     * The CloudConfig passed as fetchVM is the only config source this factory gets.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun createBottomSheetViewModel(user: User, fetchVM: CloudConfig) =
      BottomSheetFactoryProduct(user, fetchVM)

    @Provides
    @PerDrone
    @JvmStatic
    fun createBottomSheetManager(
      bottomSheetVM: BottomSheetFactoryProduct,
      trialStatusVM: BottomSheetTrialStatusViewModel,
      trialVM: TrialViewModel,
      billingVM: PremiumPurchaseManager<ProductKind, PromoRemoteConfig>,
      inappProductInventory: InappInventory,
      fetchManager: FetchManager<ProductKind, PromoRemoteConfig>,
      uiLauncher: HomeNavigator
    ) = BottomSheetManager(
      bottomSheetVM, trialStatusVM, trialVM, billingVM, inappProductInventory, fetchManager, uiLauncher
    )

    /**
     * One FetchManager per billing screen, with that screen's inventory job tag. Its job tag must
     * equal the tag the JobCreator matches, or its jobs get no creator.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun createFetchManager(
      appInstanceJournal: LocalStorage,
      billingVM: PremiumPurchaseManager<ProductKind, PromoRemoteConfig>,
      offerManager: OfferManager<ProductKind, PromoRemoteConfig>,
      activityJobCreator: JobCreator,
      inventoryJobTag: String
    ) = FetchManager(
      appInstanceJournal, billingVM, offerManager, activityJobCreator, inventoryJobTag
    )

    @Provides
    @Reusable
    @JvmStatic
    fun createJobCreator(
      billingVM: PremiumPurchaseManager<ProductKind, PromoRemoteConfig>,
      inventoryJobTag: String
    ) = object : JobCreator {
      // Only the screen's inventory tag yields a job; any other tag gets null.
      override fun create(tag: String) =
        if (tag == inventoryJobTag) InventoryJob(billingVM) else null
    }

    /**
     * Order matters: weekly, monthly and quarterly lists are checked first, so an SKU in two lists
     * gets the earlier code. A null list throws NullPointerException. An SKU matching none, and
     * not a one-time SKU ("<code>[_<tier>]_onetime[_<discount>]"), throws IllegalStateException.
     * For example, "2050_onetime_10" gives 4.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun createPayloader(systemService: BillingHelper, skuManager: YearRangeSetting) =
      object : TokenGenerator(systemService) {
        // Checksum code per SKU group; one-time SKUs are recognised by their "_onetime" part
        override fun computeChecksum(sku: String) = when {
          // Each !! runs only when its branch is reached, so for an SKU in the weekly list a null
          // monthly or quarterly list is never touched.
          skuManager.weeklySkus!!.contains(sku) -> 1
          skuManager.monthlySkus!!.contains(sku) -> 2
          skuManager.quarterlySkus!!.contains(sku) -> 3
          sku.contains("_onetime") -> 4
          else -> throw IllegalStateException()
        }
      }

    /**
     * One PremiumAnalytics for the whole graph, wrapping the shared FirebaseAnalytics.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun createAnalytics(firebaseAnalytics: FirebaseAnalytics) = PremiumAnalytics(firebaseAnalytics)

    /**
     * Built from the singleton purchase manager, so the icon follows the same purchase state as
     * every other billing object.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun createMenuIconUpdater(
      billingVM: PremiumPurchaseManager<ProductKind, PromoRemoteConfig>
    ) = PremiumMenuIconUpdater(billingVM)
  }
}
