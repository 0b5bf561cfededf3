/*
 * Supplies a PromoRemoteConfig that AppModule.Companion builds from a FirebaseRemoteConfig and an
 * EnumThresholds<ProductKind>. The graph first calls create() with two providers and later calls
 * get(). get() resolves both providers and routes through the static provideRemoteConfig. Callers
 * that already hold plain values can call provideRemoteConfig directly, and a null from the module
 * is rejected there.
 */
package org.fenrevio.sadhakam.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.fenrevio.common.components.drone.EnumThresholds;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.settings.ProductKind;

/**
 * Resolves the remote config first, then the ProductKind thresholds, on every get(); nothing is
 * kept between calls.
 */
public final class ProvidePromoRemoteConfigFactory implements dagger.internal.Factory<PromoRemoteConfig> {
  private final javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider;

  /**
   * Supplies the EnumThresholds<ProductKind> value passed on as profileState. get() reads it after
   * remoteConfigProvider.
   */
  private final javax.inject.Provider<EnumThresholds<ProductKind>> profileStateProvider;

  public ProvidePromoRemoteConfigFactory(javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider,
      javax.inject.Provider<EnumThresholds<ProductKind>> profileStateProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.profileStateProvider = profileStateProvider;
  }

  @Override
  public PromoRemoteConfig get() {
    return provideRemoteConfig(remoteConfigProvider.get(), profileStateProvider.get());
  }

  public static ProvidePromoRemoteConfigFactory create(javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider,
      javax.inject.Provider<EnumThresholds<ProductKind>> profileStateProvider) {
    return new ProvidePromoRemoteConfigFactory(remoteConfigProvider, profileStateProvider);
  }

  /**
   * EnumThresholds<ProductKind> is the type StateHolderFactory produces, but whoever calls
   * create() decides which provider supplies it.
   */
  public static PromoRemoteConfig provideRemoteConfig(FirebaseRemoteConfig remoteConfig,
      EnumThresholds<ProductKind> profileState) {
    PromoRemoteConfig promoConfig = AppModule.Companion.provideRemoteConfig(remoteConfig, profileState);
    // checkNotNullFromProvides throws NullPointerException if the module returned null, so no
    // caller ever receives a null config.
    dagger.internal.Preconditions.checkNotNullFromProvides(promoConfig);
    return promoConfig;
  }
}
