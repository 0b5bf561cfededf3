/*
 * Supplies a String from DashboardFetcherModule through Dagger's Factory interface; get() routes
 * to the static getInventoryJobTag, which asks the module again on every call.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so one shared instance is created lazily on the first create().
 */
public final class ProvideDashboardStringFactory implements Factory<String> {
  @Override
  public String get() {
    return getInventoryJobTag();
  }

  public static ProvideDashboardStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module returns null, so neither this method nor get() ever
   * yields null, and the value is never cached here.
   */
  public static String getInventoryJobTag() {
    String value = DashboardFetcherModule.Companion.getInventoryJobTag();
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }

  private static final class InstanceHolder {
    private static final ProvideDashboardStringFactory INSTANCE = new ProvideDashboardStringFactory();
  }
}
