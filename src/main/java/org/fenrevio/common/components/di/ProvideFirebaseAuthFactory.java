/*
 * Returns the FirebaseAuth of the default Firebase app; create() hands out one shared, stateless
 * factory.
 */
package org.fenrevio.common.components.di;

import com.google.firebase.auth.FirebaseAuth;

public final class ProvideFirebaseAuthFactory implements dagger.internal.Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth();
  }

  public static ProvideFirebaseAuthFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth provideFirebaseAuth() {
    // getInstance needs the default FirebaseApp to be initialized first, otherwise it throws
    // IllegalStateException. Every call returns the same instance.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FirebaseAuth.getInstance());
  }

  private static final class InstanceHolder {
    private static final ProvideFirebaseAuthFactory INSTANCE = new ProvideFirebaseAuthFactory();
  }
}
