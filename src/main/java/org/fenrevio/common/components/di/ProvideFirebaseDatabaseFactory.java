/*
 * Returns the database of the default Firebase app; the factory has no state, so create() always
 * returns the one holder instance.
 */
package org.fenrevio.common.components.di;

import com.google.firebase.database.FirebaseDatabase;

public final class ProvideFirebaseDatabaseFactory implements dagger.internal.Factory<FirebaseDatabase> {
  @Override
  public FirebaseDatabase get() {
    return provideFirebaseDatabase();
  }

  public static ProvideFirebaseDatabaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseDatabase provideFirebaseDatabase() {
    // Repeated calls give the same FirebaseDatabase. The default FirebaseApp must already be
    // initialized, or getInstance throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FirebaseDatabase.getInstance());
  }

  private static final class InstanceHolder {
    private static final ProvideFirebaseDatabaseFactory INSTANCE = new ProvideFirebaseDatabaseFactory();
  }
}
