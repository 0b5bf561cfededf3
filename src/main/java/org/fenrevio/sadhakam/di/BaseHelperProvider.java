package org.fenrevio.sadhakam.di;

import d.a.c_2;
import d.a.e_2;

import org.fenrevio.common.components.pitch.AppInfo;

/**
 * Stateless, so create() always returns the same holder instance. Each get() asks AppModule for an
 * AppInfo.
 */
public final class BaseHelperProvider implements c_2<AppInfo> {
  @Override
  public AppInfo get() {
    return provideBaseHelper();
  }

  public static BaseHelperProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppInfo provideBaseHelper() {
    AppInfo appInfo = AppModule.Companion.provideAppInfo();
    e_2.e(appInfo);
    return appInfo;
  }

  private static final class InstanceHolder {
    private static final BaseHelperProvider INSTANCE = new BaseHelperProvider();
  }
}
