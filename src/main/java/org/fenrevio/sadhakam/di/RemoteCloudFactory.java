package org.fenrevio.sadhakam.di;

import com.google.firebase.remoteconfig.g_2;

import org.fenrevio.common.components.drone.EnumThresholds;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.settings.ProductKind;

/**
 * Resolves the remote config first, then the ProductKind thresholds, on every get(); nothing is
 * kept between calls.
 */
public final class RemoteCloudFactory implements d.a.c_2<PromoRemoteConfig> {
  private final h.a.a_2<g_2> remoteConfigProvider;

  private final h.a.a_2<EnumThresholds<ProductKind>> profileStateProvider;

  public RemoteCloudFactory(h.a.a_2<g_2> remoteConfigProvider,
      h.a.a_2<EnumThresholds<ProductKind>> profileStateProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.profileStateProvider = profileStateProvider;
  }

  @Override
  public PromoRemoteConfig get() {
    return providePromoRemoteConfig(remoteConfigProvider.get(), profileStateProvider.get());
  }

  public static RemoteCloudFactory create(h.a.a_2<g_2> remoteConfigProvider,
      h.a.a_2<EnumThresholds<ProductKind>> profileStateProvider) {
    return new RemoteCloudFactory(remoteConfigProvider, profileStateProvider);
  }

  /**
   * EnumThresholds<ProductKind> is the type StateHolderFactory produces, but whoever calls
   * create() decides which provider supplies it.
   */
  public static PromoRemoteConfig providePromoRemoteConfig(g_2 remoteConfig,
      EnumThresholds<ProductKind> profileState) {
    PromoRemoteConfig promoConfig = AppModule.Companion.providePromoRemoteConfig(remoteConfig, profileState);
    d.a.e_2.e(promoConfig);
    return promoConfig;
  }
}
