/*
 * Dagger factory for the Checkout library's Billing object. The public key comes from the first
 * string provider. The configuration switches both the key and the purchase verifier on whether
 * that key is empty. The two other string providers are still resolved on each get().
 */
package org.fenrevio.common.components.di;

import android.content.Context;
import java.util.ArrayList;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.PurchaseVerifier;

/**
 * Checkout's Billing with the app's public key (stringOne). With no key every purchase is refused:
 * the user stays unpaid. stringTwo and stringThree are not read.
 */
public final class ProvideBillingFactory implements dagger.internal.Factory<Billing> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<String> stringOneProvider;

  private final javax.inject.Provider<String> stringTwoProvider;

  private final javax.inject.Provider<String> stringThreeProvider;

  public ProvideBillingFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<String> stringOneProvider,
      javax.inject.Provider<String> stringTwoProvider,
      javax.inject.Provider<String> stringThreeProvider) {
    this.contextProvider = contextProvider;
    this.stringOneProvider = stringOneProvider;
    this.stringTwoProvider = stringTwoProvider;
    this.stringThreeProvider = stringThreeProvider;
  }

  @Override
  public Billing get() {
    // All three strings are requested, so their bindings must exist even though provideBilling
    // reads only stringOne.
    return provideBilling(contextProvider.get(), stringOneProvider.get(), stringTwoProvider.get(),
        stringThreeProvider.get());
  }

  public static ProvideBillingFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<String> stringOneProvider,
      javax.inject.Provider<String> stringTwoProvider,
      javax.inject.Provider<String> stringThreeProvider) {
    return new ProvideBillingFactory(contextProvider, stringOneProvider, stringTwoProvider,
        stringThreeProvider);
  }

  /**
   * stringOne is captured once when the configuration is built. A key supplied later is not seen,
   * and a null stringOne would throw on isEmpty.
   */
  public static Billing provideBilling(Context context, String stringOne, String stringTwo,
      String stringThree) {
    return new Billing(context, new Billing.DefaultConfiguration() {
      @Override
      public String getPublicKey() {
        // Billing refuses an empty key; without one the verifier below confirms no purchase.
        return stringOne.isEmpty() ? "unavailable" : stringOne;
      }

      @Override
      public PurchaseVerifier getPurchaseVerifier() {
        // With a key, verification falls back to the default configuration's own verifier. Without
        // one, the listener receives an empty list, so no purchase is passed on as verified.
        return stringOne.isEmpty()
            ? (purchases, listener) -> listener.onSuccess(new ArrayList<Purchase>())
            : super.getPurchaseVerifier();
      }
    });
  }
}
