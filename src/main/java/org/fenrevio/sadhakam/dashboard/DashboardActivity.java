/*
 * Hosts the home dashboard: onCreate applies the theme, injects fields, inflates the bound layout,
 * then wires the toolbar to the navigator and registers promos. Four promos are registered with
 * per-kind minimum, maximum and limit values from remote config, and one usage is recorded per
 * creation. A promo may appear on every resume and on back press, where back only proceeds when no
 * promo was shown. The options menu merges three menu resources and passes selections to the
 * navigator.
 */
package org.fenrevio.sadhakam.dashboard;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import org.fenrevio.common.components.drone.EnumThresholds;
import org.fenrevio.common.components.drone.PromoManager;
import org.fenrevio.common.components.drone.RatingPromptDialog;
import org.fenrevio.common.components.drone.ShrutiDroneFragment;
import org.fenrevio.common.components.drone.ShrutiBoxDroneFragment;
import org.fenrevio.common.components.drone.PremiumOfferDialog;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.pitch.BaseActivity;
import org.fenrevio.common.components.billing.InappInventory;
import org.fenrevio.common.components.ragasiyam.PremiumFeedback;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.bindings.HomeViewModels;
import org.fenrevio.sadhakam.base.PremiumAnalytics;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.databinding.ChallengeToolbarBinding;
import org.fenrevio.sadhakam.settings.ProductKind;
import org.fenrevio.sadhakam.settings.SwaraLessonScreen;
import org.fenrevio.sadhakam.skill.SkillType;

public class DashboardActivity extends BaseActivity<ProductKind, PromoRemoteConfig> implements
    HasAndroidInjector {

  /**
   * Returned by androidInjector so fragments and dialogs hosted here can be injected.
   */
  DispatchingAndroidInjector<Object> injector;

  /**
   * Package-private so DashboardInjector in the same package can assign this and the fields below
   * before onCreate reads them.
   */
  HomeViewModels homeViewModels;

  HomeNavigator navigator;

  InappInventory trackingHelper;

  PromoManager promoManager;

  LocalStorage localStorage;

  PromoRemoteConfig cloudRepository;

  PremiumFeedback premiumFeedback;

  PremiumAnalytics premiumManager;

  /**
   * Set in onCreate and cleared in onDestroy so the view tree is not held after destruction.
   */
  private ChallengeToolbarBinding binding;

  @Override
  protected boolean showsSearch() {
    return false;
  }

  @Override
  protected boolean showsBackButton() {
    return false;
  }

  /**
   * Needs binding plus the injected navigator, view models, config and promo manager, so it runs
   * only after setContentView and injection.
   */
  private void initViews() {
    binding.setToolbarPresenter(navigator);
    binding.setStatePresenter(homeViewModels);

    bindPromoBanner();
    showPromos();
  }

  private void bindPromoBanner() {
    setSupportActionBar(binding.toolbar);
    // With no back action here, the toolbar's navigation button opens the navigator's menu.
    binding.toolbar.setNavigationIcon(R.drawable.ic_menu);
    binding.toolbar.setNavigationContentDescription(R.string.menu_open);
    binding.toolbar.setNavigationOnClickListener(view -> navigator.showMenu(this));
  }

  private void showPromos() {
    // Each ProductKind gets its own minimum, maximum and limit, passed in that order to the promo
    // manager.
    EnumThresholds<ProductKind> promoThresholds = cloudRepository.getThresholds();

    promoManager.add("promo_shrutibox", ShrutiBoxDroneFragment.class,
        promoThresholds.getMinimum(ProductKind.Shrutibox),
        promoThresholds.getMaximum(ProductKind.Shrutibox),
        promoThresholds.getLimit(ProductKind.Shrutibox));

    promoManager.add("promo_shruti", ShrutiDroneFragment.class,
        promoThresholds.getMinimum(ProductKind.Shruti),
        promoThresholds.getMaximum(ProductKind.Shruti),
        promoThresholds.getLimit(ProductKind.Shruti));

    // Unlike the others, the premium offer also carries a condition built from local storage and
    // the in-app inventory.
    promoManager.addWithCondition("promo_premium_offer", SwaraLessonScreen.class,
        promoThresholds.getMinimum(ProductKind.PremiumOffer),
        promoThresholds.getMaximum(ProductKind.PremiumOffer),
        promoThresholds.getLimit(ProductKind.PremiumOffer),
        PremiumOfferDialog.createOfferCondition(localStorage, trackingHelper));

    promoManager.add("promo_rate", RatingPromptDialog.class,
        promoThresholds.getMinimum(ProductKind.Rating),
        promoThresholds.getMaximum(ProductKind.Rating),
        promoThresholds.getLimit(ProductKind.Rating));

    promoManager.setTestMode(false);
    // Called once per onCreate, after all four promos are registered.
    promoManager.recordUsage();
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return injector;
  }

  @Override
  public void onBackPressed() {
    // When maybeShowPromo returns true the back press is consumed and the activity stays;
    // otherwise default back handling runs.
    if (!promoManager.maybeShowPromo(this, false, false)) {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Theme and injection come before super.onCreate so inflated views and restored fragments see
    // the theme and injected fields.
    setTheme(R.style.Fenrevio_Theme_Sadhakam);
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
    initViews();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.premium, menu);
    inflater.inflate(R.menu.support, menu);
    inflater.inflate(R.menu.app_basic, menu);
    // Report issue reports on an exercise: only the challenge screen handles it.
    menu.removeItem(R.id.menuItem_reportIssue);
    MenuItem item = menu.findItem(R.id.menuHelp);
    // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS. This assumes one of the inflated menus defines
    // menuHelp, or findItem returns null.
    item.setShowAsAction(2);

    return true;
  }

  @Override
  protected void onDestroy() {
    binding = null;
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The premium item logs the click and opens the SwaraGyanam skill home; any other id goes to
    // the navigator with premium feedback.
    if (item.getItemId() == R.id.menuItem_premium) {
      premiumManager.logMenuItemClicked();
      navigator.openSkillHome(SkillType.SwaraGyanam, true);
    } else {
      navigator.handleMenuItem(item.getItemId(), this, premiumFeedback);
    }

    // The super result is returned whether or not the item was handled above.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Lets premiumMenuIconUpdater adjust the menu each time it is prepared.
    premiumMenuIconUpdater.update(menu);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Offers a promo on every resume, with a true first flag where back press passes false.
    promoManager.maybeShowPromo(this, true, false);
  }
}
