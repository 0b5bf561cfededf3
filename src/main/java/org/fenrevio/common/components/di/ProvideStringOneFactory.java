/*
 * Supplies a String read from a SecretSource through getPodhu, asking the provider for the source
 * again on every get().
 */
package org.fenrevio.common.components.di;

import common.android.base.SecretSource;

public final class ProvideStringOneFactory implements dagger.internal.Factory<String> {
  /**
   * The wildcard lets a provider of any SecretSource subtype be passed in; the value is only used
   * through getPodhu.
   */
  private final javax.inject.Provider<? extends SecretSource> secretSourceProvider;

  public ProvideStringOneFactory(javax.inject.Provider<? extends SecretSource> secretSourceProvider) {
    this.secretSourceProvider = secretSourceProvider;
  }

  @Override
  public String get() {
    return provideStringOne(secretSourceProvider.get());
  }

  public static ProvideStringOneFactory create(javax.inject.Provider<? extends SecretSource> secretSourceProvider) {
    return new ProvideStringOneFactory(secretSourceProvider);
  }

  public static String provideStringOne(SecretSource secretSource) {
    // A null from getPodhu throws NullPointerException here instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(secretSource.getPodhu());
  }
}
