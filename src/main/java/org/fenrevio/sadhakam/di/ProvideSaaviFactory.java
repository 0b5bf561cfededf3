/*
 * Supplies a Saavi that AppModule.Companion builds from an Android Context. create() stores the
 * provider, and get() resolves it and delegates to the static provideSaavi.
 */
package org.fenrevio.sadhakam.di;

import android.content.Context;

import org.fenrevio.sadhakam.saavi.Saavi;

/**
 * The only dependency is the Context. It is fetched from its provider on each get() and passed
 * straight to AppModule.
 */
public final class ProvideSaaviFactory implements dagger.internal.Factory<Saavi> {
  private final javax.inject.Provider<Context> contextProvider;

  public ProvideSaaviFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Saavi get() {
    return provideSaavi(contextProvider.get());
  }

  public static ProvideSaaviFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ProvideSaaviFactory(contextProvider);
  }

  public static Saavi provideSaavi(Context context) {
    Saavi saavi = AppModule.Companion.provideSaavi(context);
    // Rejects a null Saavi with NullPointerException before it can reach the graph.
    dagger.internal.Preconditions.checkNotNullFromProvides(saavi);
    return saavi;
  }
}
