/*
 * Hands out the FirebaseMessaging of the default Firebase app through a single stateless factory
 * instance.
 */
package org.fenrevio.common.components.di;

import com.google.firebase.messaging.FirebaseMessaging;

public final class ProvideFirebaseMessagingFactory implements dagger.internal.Factory<FirebaseMessaging> {
  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging();
  }

  public static ProvideFirebaseMessagingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseMessaging provideFirebaseMessaging() {
    // Returns the same object on every call. getInstance throws if the default FirebaseApp is not
    // yet initialized, so this must not run before Firebase has been set up.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FirebaseMessaging.getInstance());
  }

  private static final class InstanceHolder {
    private static final ProvideFirebaseMessagingFactory INSTANCE = new ProvideFirebaseMessagingFactory();
  }
}
