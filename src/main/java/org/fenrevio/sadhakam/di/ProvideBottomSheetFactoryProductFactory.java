package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.bottomsheet.BottomSheetFactoryProduct;
import org.fenrevio.common.components.cloud.CloudConfig;
import org.fenrevio.common.components.ragasiyam.User;

public final class ProvideBottomSheetFactoryProductFactory implements dagger.internal.Factory<BottomSheetFactoryProduct> {
  /**
   * Supplies a User, not settings. It is passed to BillingModule as the first argument under
   * this name.
   */
  private final javax.inject.Provider<User> settingsProvider;

  private final javax.inject.Provider<CloudConfig>
      cloudWatcherProvider;

  public ProvideBottomSheetFactoryProductFactory(
      javax.inject.Provider<User> settingsProvider,
      javax.inject.Provider<CloudConfig> cloudWatcherProvider) {
    this.settingsProvider = settingsProvider;
    this.cloudWatcherProvider = cloudWatcherProvider;
  }

  @Override
  public BottomSheetFactoryProduct get() {
    return provideBottomSheet(settingsProvider.get(), cloudWatcherProvider.get());
  }

  public static ProvideBottomSheetFactoryProductFactory create(
      javax.inject.Provider<User> settingsProvider,
      javax.inject.Provider<CloudConfig> cloudWatcherProvider) {
    return new ProvideBottomSheetFactoryProductFactory(settingsProvider, cloudWatcherProvider);
  }

  public static BottomSheetFactoryProduct provideBottomSheet(
      User settings,
      CloudConfig cloudWatcher) {
    // User goes first and CloudConfig second, matching the parameter order of
    // BillingModule.Companion.createBottomSheetViewModel.
    BottomSheetFactoryProduct bottomSheet = BillingModule.Companion.createBottomSheetViewModel(settings, cloudWatcher);
    dagger.internal.Preconditions.checkNotNullFromProvides(bottomSheet);
    return bottomSheet;
  }
}
