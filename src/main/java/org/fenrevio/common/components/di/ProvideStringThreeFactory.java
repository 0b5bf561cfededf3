/*
 * Supplies a String taken from getPodhuUppu of the SecretSource its provider returns, re-reading
 * it on every get().
 */
package org.fenrevio.common.components.di;

import common.android.base.SecretSource;

public final class ProvideStringThreeFactory implements dagger.internal.Factory<String> {
  /**
   * Accepts a provider of any SecretSource subtype, because only the base type's getPodhuUppu is
   * called.
   */
  private final javax.inject.Provider<? extends SecretSource> secretSourceProvider;

  public ProvideStringThreeFactory(javax.inject.Provider<? extends SecretSource> secretSourceProvider) {
    this.secretSourceProvider = secretSourceProvider;
  }

  @Override
  public String get() {
    return provideStringThree(secretSourceProvider.get());
  }

  public static ProvideStringThreeFactory create(javax.inject.Provider<? extends SecretSource> secretSourceProvider) {
    return new ProvideStringThreeFactory(secretSourceProvider);
  }

  public static String provideStringThree(SecretSource secretSource) {
    // A null from getPodhuUppu becomes NullPointerException here. This binding and
    // ProvideStringOneFactory both return String but read different getters of the same source
    // type.
    return dagger.internal.Preconditions.checkNotNullFromProvides(secretSource.getPodhuUppu());
  }
}
