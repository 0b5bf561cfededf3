/*
 * Static setters that hand dependencies to a BaseBillingActivity by writing straight into its
 * fields, each method filling one field with the object it is given. A field stays null until its
 * matching method has run, so these calls belong before the activity reads them. The generic
 * parameters tie the purchase manager, bottom sheet manager, fetch manager and menu updater to the
 * activity's promo types.
 */
package org.fenrevio.common.components.ragasiyam;

import org.fenrevio.common.components.AboutScreenHelper;
import org.fenrevio.common.components.bottomsheet.BottomSheetManager;
import org.fenrevio.common.components.bottomsheet.BottomSheetTrialStatusViewModel;
import org.fenrevio.common.components.cloud.FetchManager;
import org.fenrevio.common.components.cloud.PromoCatalog;
import org.fenrevio.common.components.trial.TrialViewModel;

public final class PurchaseViewBinder {
    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>> void bindPurchaseFlow(BaseBillingActivity<PromoType,C> activity, PremiumPurchaseManager<PromoType,C> manager) {
        // The purchase manager becomes the activity's billing view model, the same object that
        // drives its purchase UI bindings.
        activity.billingViewModel = manager;
    }

    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>> void bindBottomSheetManager(BaseBillingActivity<PromoType,C> activity, BottomSheetManager<PromoType,C> manager) {
        activity.bottomSheetManager = manager;
    }

    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>> void bindTrialStatus(BaseBillingActivity<PromoType,C> activity, BottomSheetTrialStatusViewModel viewModel) {
        activity.bottomSheetTrialStatusViewModel = viewModel;
    }

    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>> void bindFetchManager(BaseBillingActivity<PromoType,C> activity, FetchManager<PromoType,C> manager) {
        // The fetch manager must share the activity's promo type and catalog type.
        activity.fetchManager = manager;
    }

    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>> void setPremiumVisible(BaseBillingActivity<PromoType,C> activity, boolean enabled) {
        // Writes the activity's trialEnabled flag.
        activity.trialEnabled = enabled;
    }

    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>> void bindFeedback(BaseBillingActivity<PromoType,C> activity, PremiumFeedback feedback) {
        activity.premiumFeedback = feedback;
    }

    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>> void bindMenuIconUpdater(BaseBillingActivity<PromoType,C> activity, PremiumMenuIconUpdater<PromoType,C> updater) {
        activity.premiumMenuIconUpdater = updater;
    }

    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>> void bindTrialModel(BaseBillingActivity<PromoType,C> activity, TrialViewModel viewModel) {
        activity.trialVM = viewModel;
    }

    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>> void bindSettings(BaseBillingActivity<PromoType,C> activity, AboutScreenHelper settings) {
        // The settings helper is stored as the activity's uiLauncher.
        activity.uiLauncher = settings;
    }
}
