/*
 * Builds the BottomSheetFactoryProduct from a User and a CloudConfig through
 * BillingModule.Companion.createBottomSheetViewModel. get() pulls both values from their providers
 * on every call and passes them to the static builder. The builder rejects a null result, so
 * neither path returns null.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.bottomsheet.BottomSheetFactoryProduct;
import org.fenrevio.common.components.cloud.CloudConfig;
import org.fenrevio.common.components.ragasiyam.User;

public final class CreateBottomSheetViewModelFactory implements dagger.internal.Factory<BottomSheetFactoryProduct> {
  /**
   * Supplies a User, not settings. It is passed to BillingModule as the first argument under
   * this name.
   */
  private final javax.inject.Provider<User> settingsProvider;

  /**
   * Supplies the CloudConfig, passed as the second argument.
   */
  private final javax.inject.Provider<CloudConfig>
      cloudWatcherProvider;

  public CreateBottomSheetViewModelFactory(
      javax.inject.Provider<User> settingsProvider,
      javax.inject.Provider<CloudConfig> cloudWatcherProvider) {
    this.settingsProvider = settingsProvider;
    this.cloudWatcherProvider = cloudWatcherProvider;
  }

  @Override
  public BottomSheetFactoryProduct get() {
    // The User provider is queried first and the CloudConfig provider second, and nothing is
    // cached between calls.
    return createBottomSheetViewModel(settingsProvider.get(), cloudWatcherProvider.get());
  }

  public static CreateBottomSheetViewModelFactory create(
      javax.inject.Provider<User> settingsProvider,
      javax.inject.Provider<CloudConfig> cloudWatcherProvider) {
    // Each call returns a new factory over the two providers.
    return new CreateBottomSheetViewModelFactory(settingsProvider, cloudWatcherProvider);
  }

  public static BottomSheetFactoryProduct createBottomSheetViewModel(
      User settings,
      CloudConfig cloudWatcher) {
    // User goes first and CloudConfig second, matching the parameter order of
    // BillingModule.Companion.createBottomSheetViewModel.
    BottomSheetFactoryProduct bottomSheet = BillingModule.Companion.createBottomSheetViewModel(settings, cloudWatcher);
    // Throws NullPointerException if the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(bottomSheet);
    return bottomSheet;
  }
}
