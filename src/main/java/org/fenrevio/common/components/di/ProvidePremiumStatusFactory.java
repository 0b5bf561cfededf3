/*
 * Produces a new User from LocalStorage and a trial-eligibility flag on every get(); both values
 * come fresh from their providers on each call.
 */
package org.fenrevio.common.components.di;

import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.ragasiyam.User;

public final class ProvidePremiumStatusFactory implements dagger.internal.Factory<User> {
  private final javax.inject.Provider<LocalStorage> localStorageProvider;

  /**
   * This is a boxed flag, unboxed when passed to providePremiumStatus, so a null here throws
   * NullPointerException before any User is built.
   */
  private final javax.inject.Provider<Boolean> trialEligibleProvider;

  public ProvidePremiumStatusFactory(javax.inject.Provider<LocalStorage> localStorageProvider,
      javax.inject.Provider<Boolean> trialEligibleProvider) {
    this.localStorageProvider = localStorageProvider;
    this.trialEligibleProvider = trialEligibleProvider;
  }

  @Override
  public User get() {
    return providePremiumStatus(localStorageProvider.get(), trialEligibleProvider.get());
  }

  public static ProvidePremiumStatusFactory create(javax.inject.Provider<LocalStorage> localStorageProvider,
      javax.inject.Provider<Boolean> trialEligibleProvider) {
    return new ProvidePremiumStatusFactory(localStorageProvider, trialEligibleProvider);
  }

  public static User providePremiumStatus(LocalStorage localStorage, boolean trialEligible) {
    // Unlike in ProvideCloudClientFactory, the flag does reach the constructor, as User's second
    // argument after the storage.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new User(localStorage,
        trialEligible));
  }
}
