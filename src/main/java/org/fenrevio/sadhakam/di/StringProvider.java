package org.fenrevio.sadhakam.di;

import d.a.c_2;
import d.a.e_2;

/**
 * Stateless, so one shared instance is created lazily on the first create().
 */
public final class StringProvider implements c_2<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static StringProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideString() {
    String value = DashboardFetcherModule.Companion.provideString();
    e_2.e(value);
    return value;
  }

  private static final class InstanceHolder {
    private static final StringProvider INSTANCE = new StringProvider();
  }
}
