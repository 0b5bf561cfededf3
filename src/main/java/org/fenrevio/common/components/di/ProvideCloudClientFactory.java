/*
 * Builds a CloudClient from Firebase auth, the Firebase database, a BillingHelper and
 * LocalStorage, pulling each one from its provider on every get() call. The constructor and
 * create() only store the five providers; nothing is resolved until get(). The static
 * provideCloudClient does the actual construction and can be called directly without a factory
 * instance.
 */
package org.fenrevio.common.components.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import org.fenrevio.common.components.cloud.CloudClient;
import org.fenrevio.common.components.device.BillingHelper;
import org.fenrevio.common.components.localstorage.LocalStorage;

/**
 * CloudClient does not read the debug flag the graph hands in.
 */
public final class ProvideCloudClientFactory implements dagger.internal.Factory<CloudClient> {
  private final javax.inject.Provider<FirebaseAuth> firebaseAuthProvider;

  private final javax.inject.Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final javax.inject.Provider<BillingHelper> billingHelperProvider;

  private final javax.inject.Provider<LocalStorage> localStorageProvider;

  /**
   * get() still resolves this provider and unboxes its Boolean into provideCloudClient's boolean
   * parameter, so a provider that returns null throws NullPointerException before any client is
   * built.
   */
  private final javax.inject.Provider<Boolean> debugOnlyProvider;

  public ProvideCloudClientFactory(javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<FirebaseDatabase> firebaseDatabaseProvider,
      javax.inject.Provider<BillingHelper> billingHelperProvider,
      javax.inject.Provider<LocalStorage> localStorageProvider,
      javax.inject.Provider<Boolean> debugOnlyProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.billingHelperProvider = billingHelperProvider;
    this.localStorageProvider = localStorageProvider;
    this.debugOnlyProvider = debugOnlyProvider;
  }

  @Override
  public CloudClient get() {
    // Java evaluates arguments left to right, so any work behind the providers runs in this order:
    // auth, database, billing, storage, then the flag.
    return provideCloudClient(firebaseAuthProvider.get(), firebaseDatabaseProvider.get(),
        billingHelperProvider.get(), localStorageProvider.get(), debugOnlyProvider.get());
  }

  public static ProvideCloudClientFactory create(javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<FirebaseDatabase> firebaseDatabaseProvider,
      javax.inject.Provider<BillingHelper> billingHelperProvider,
      javax.inject.Provider<LocalStorage> localStorageProvider,
      javax.inject.Provider<Boolean> debugOnlyProvider) {
    return new ProvideCloudClientFactory(firebaseAuthProvider, firebaseDatabaseProvider,
        billingHelperProvider, localStorageProvider, debugOnlyProvider);
  }

  public static CloudClient provideCloudClient(FirebaseAuth firebaseAuth,
      FirebaseDatabase firebaseDatabase, BillingHelper billingHelper, LocalStorage localStorage,
      boolean debugOnly) {
    // checkNotNullFromProvides throws NullPointerException on null. A constructor result is never
    // null, so here it only passes the new object through.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new CloudClient(firebaseAuth,
        firebaseDatabase, billingHelper, localStorage));
  }
}
