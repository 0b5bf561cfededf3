/*
 * Dagger factory for the String that SecretSource.getPodhuKadavu() returns. Each get() pulls a
 * SecretSource from the provider and passes it to the static provideStringTwo, so nothing is
 * cached here.
 */
package org.fenrevio.common.components.di;

import common.android.base.SecretSource;

public final class ProvideStringTwoFactory implements dagger.internal.Factory<String> {
  private final javax.inject.Provider<? extends SecretSource> secretSourceProvider;

  public ProvideStringTwoFactory(javax.inject.Provider<? extends SecretSource> secretSourceProvider) {
    this.secretSourceProvider = secretSourceProvider;
  }

  @Override
  public String get() {
    return provideStringTwo(secretSourceProvider.get());
  }

  public static ProvideStringTwoFactory create(javax.inject.Provider<? extends SecretSource> secretSourceProvider) {
    return new ProvideStringTwoFactory(secretSourceProvider);
  }

  public static String provideStringTwo(SecretSource secretSource) {
    // checkNotNullFromProvides throws NullPointerException when the value is null, so a null never
    // reaches an injection site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(secretSource.getPodhuKadavu());
  }
}
