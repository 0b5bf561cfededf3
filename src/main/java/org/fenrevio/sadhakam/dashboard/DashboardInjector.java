/*
 * Static setters that assign DashboardActivity's dependency fields, one setter per field, each
 * matching the field's declared type. They write package-private fields directly, so this class
 * must stay in the activity's package, and all of them must run before onCreate reads those
 * fields.
 */
package org.fenrevio.sadhakam.dashboard;

import dagger.android.DispatchingAndroidInjector;

import org.fenrevio.common.components.billing.InappInventory;
import org.fenrevio.common.components.drone.PromoManager;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.ragasiyam.PremiumFeedback;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.bindings.HomeViewModels;
import org.fenrevio.sadhakam.base.PremiumAnalytics;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;

public final class DashboardInjector {
  /**
   * Provides the injector that androidInjector returns.
   */
  public static void setInjector(DashboardActivity instance,
      DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }

  /**
   * Fills homeViewModels, which initViews binds as the state presenter.
   */
  public static void setViewHandler(DashboardActivity instance, HomeViewModels viewHandler) {
    instance.homeViewModels = viewHandler;
  }

  public static void setNavigator(DashboardActivity instance, HomeNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void setPromoManager(DashboardActivity instance, PromoManager promoManager) {
    instance.promoManager = promoManager;
  }

  public static void setPremiumFeedback(DashboardActivity instance, PremiumFeedback premiumFeedback) {
    instance.premiumFeedback = premiumFeedback;
  }

  /**
   * The inventory feeds the premium offer condition built in showPromos.
   */
  public static void setTrackingHelper(DashboardActivity instance,
                                       InappInventory trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  /**
   * Supplies the thresholds read once when promos are registered.
   */
  public static void setCloudRepository(DashboardActivity instance,
                                        PromoRemoteConfig cloudRepository) {
    instance.cloudRepository = cloudRepository;
  }

  public static void setLocalStorage(DashboardActivity instance,
                                     LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }

  /**
   * Used only to log premium menu clicks.
   */
  public static void setPremiumManager(DashboardActivity instance,
                                       PremiumAnalytics premiumManager) {
    instance.premiumManager = premiumManager;
  }
}
