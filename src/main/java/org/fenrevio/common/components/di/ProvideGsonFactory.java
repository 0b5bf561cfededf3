/*
 * Builds a new, default-configured Gson on every get(); only the stateless factory itself is
 * shared through create().
 */
package org.fenrevio.common.components.di;

import com.google.gson.Gson;

public final class ProvideGsonFactory implements dagger.internal.Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    // Uses Gson's defaults only: no type adapters, naming policy or null serialization are set.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new Gson());
  }

  private static final class InstanceHolder {
    private static final ProvideGsonFactory INSTANCE = new ProvideGsonFactory();
  }
}
