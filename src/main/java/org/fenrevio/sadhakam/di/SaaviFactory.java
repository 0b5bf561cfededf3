package org.fenrevio.sadhakam.di;

import android.content.Context;

import org.fenrevio.sadhakam.saavi.Saavi;

/**
 * The only dependency is the Context. It is fetched from its provider on each get() and passed
 * straight to AppModule.
 */
public final class SaaviFactory implements d.a.c_2<Saavi> {
  private final h.a.a_2<Context> contextProvider;

  public SaaviFactory(h.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Saavi get() {
    return provideSaavi(contextProvider.get());
  }

  public static SaaviFactory create(h.a.a_2<Context> contextProvider) {
    return new SaaviFactory(contextProvider);
  }

  public static Saavi provideSaavi(Context context) {
    Saavi saavi = AppModule.Companion.provideSaavi(context);
    d.a.e_2.e(saavi);
    return saavi;
  }
}
