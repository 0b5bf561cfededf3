/*
 * Assigns the given PromoRemoteConfig to the config field of App, which shares this package.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;

public final class CloudRepositoryInjector {

  public static void injectCloudRepository(App app, PromoRemoteConfig cloudRepository) {
    app.config = cloudRepository;
  }
}
