/*
 * Supplies the app version code from AppModule.Companion as an Integer. The factory holds no
 * state, so create() hands out one shared instance and every get() reads the value again.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

/**
 * provideInt returns a primitive, which get() autoboxes to Integer. A primitive can never be null.
 */
public final class GetAppVersionCodeFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    return getAppVersionCode();
  }

  public static GetAppVersionCodeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static int getAppVersionCode() {
    return AppModule.Companion.getAppVersionCode();
  }

  private static final class InstanceHolder {
    private static final GetAppVersionCodeFactory INSTANCE = new GetAppVersionCodeFactory();
  }
}
