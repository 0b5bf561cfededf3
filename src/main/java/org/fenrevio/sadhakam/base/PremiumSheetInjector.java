/*
 * Static setters that each write one dependency into the matching field of a PremiumBottomSheet,
 * with no checks and no return value. The sheet reads every field set here without a null check,
 * in onCreateView, onResume or the click handlers. So all of them must be called before the sheet
 * is shown. Some method names differ from what they store; for example, setOfferManager takes an
 * InappInventory.
 */
package org.fenrevio.sadhakam.base;

import org.fenrevio.common.components.billing.InappInventory;
import org.fenrevio.common.components.cloud.CloudConfig;
import org.fenrevio.common.components.cloud.FetchManager;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.settings.ProductKind;

public final class PremiumSheetInjector {
    public static void setPremiumAnalytics(PremiumBottomSheet premiumBottomSheet, PremiumAnalytics analytics) {
        premiumBottomSheet.premiumAnalytics = analytics;
    }

    public static void setLocalStorage(PremiumBottomSheet premiumBottomSheet, LocalStorage localStorage) {
        premiumBottomSheet.localStorage = localStorage;
    }

    public static void setFetchManager(PremiumBottomSheet premiumBottomSheet, FetchManager<ProductKind, PromoRemoteConfig> fetchManager
    ) {
        premiumBottomSheet.fetchManager = fetchManager;
    }

    public static void setCloudConfig(PremiumBottomSheet premiumBottomSheet, CloudConfig cloudConfig) {
        premiumBottomSheet.cloudConfig = cloudConfig;
    }

    /**
     * Fills offerManager, the inventory whose current presenter and property-change callbacks the
     * sheet uses.
     */
    public static void setOfferManager(PremiumBottomSheet premiumBottomSheet, InappInventory inventory) {
        premiumBottomSheet.offerManager = inventory;
    }

    public static void setSkillListener(PremiumBottomSheet premiumBottomSheet, HomeNavigator homeNavigator) {
        premiumBottomSheet.skillListener = homeNavigator;
    }

    public static void setRagasiyamItem(PremiumBottomSheet premiumBottomSheet, User ragasiyamItem) {
        premiumBottomSheet.ragasiyamItem = ragasiyamItem;
    }

    /**
     * dataFetcher is bound into both layouts, so it is needed whether or not the user is premium.
     */
    public static void setDataFetcher(PremiumBottomSheet premiumBottomSheet, PremiumPurchaseManager<ProductKind, PromoRemoteConfig> dataFetcher) {
        premiumBottomSheet.dataFetcher = dataFetcher;
    }
}
