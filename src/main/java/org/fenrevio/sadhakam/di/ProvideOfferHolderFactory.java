/*
 * Supplies the EnumThresholds keyed by ProductKind that AppModule builds with no inputs. get()
 * calls the static provideOfferHolder, and create() returns one shared factory.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.drone.EnumThresholds;
import org.fenrevio.sadhakam.settings.ProductKind;

public final class ProvideOfferHolderFactory implements dagger.internal.Factory<EnumThresholds<ProductKind>> {
  @Override
  public EnumThresholds<ProductKind> get() {
    return provideOfferHolder();
  }

  /**
   * With no dependencies, one shared factory serves all callers; the holder delays creating it
   * until first use.
   */
  public static ProvideOfferHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnumThresholds<ProductKind> provideOfferHolder() {
    // AppModule is asked on every call, so sharing of thresholds depends on that module method; a
    // null result throws NullPointerException.
    EnumThresholds<ProductKind> thresholds = AppModule.Companion.provideOfferHolder();
    dagger.internal.Preconditions.checkNotNullFromProvides(thresholds);
    return thresholds;
  }

  private static final class InstanceHolder {
    private static final ProvideOfferHolderFactory INSTANCE = new ProvideOfferHolderFactory();
  }
}
