/*
 * Supplies AppModule's offer-disabled flag as a Boolean through a single lazily created instance;
 * get() autoboxes the primitive on every call, so it never returns null.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsOfferDisabledFactory implements Factory<Boolean> {
  private static final class InstanceHolder {
    private static final IsOfferDisabledFactory INSTANCE = new IsOfferDisabledFactory();
  }

  @Override
  public Boolean get() {
    return isOfferDisabled();
  }

  public static IsOfferDisabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isOfferDisabled() {
    return AppModule.Companion.isOfferDisabled();
  }
}
