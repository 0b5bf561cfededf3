/*
 * Supplies AppInfo from AppModule.Companion; get() and direct callers both go through
 * provideAppInfo, which makes a null from the module fail at once with NullPointerException
 * instead of reaching the consumer.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fenrevio.common.components.pitch.AppInfo;

/**
 * Stateless, so create() always returns the same holder instance. Each get() asks AppModule for an
 * AppInfo.
 */
public final class ProvideAppInfoFactory implements Factory<AppInfo> {
  @Override
  public AppInfo get() {
    return provideAppInfo();
  }

  public static ProvideAppInfoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppInfo provideAppInfo() {
    AppInfo appInfo = AppModule.Companion.provideAppInfo();
    Preconditions.checkNotNullFromProvides(appInfo);
    return appInfo;
  }

  private static final class InstanceHolder {
    private static final ProvideAppInfoFactory INSTANCE = new ProvideAppInfoFactory();
  }
}
