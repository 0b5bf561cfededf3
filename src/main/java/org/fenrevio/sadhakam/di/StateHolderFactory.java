package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.drone.EnumThresholds;
import org.fenrevio.sadhakam.settings.ProductKind;

public final class StateHolderFactory implements d.a.c_2<EnumThresholds<ProductKind>> {
  @Override
  public EnumThresholds<ProductKind> get() {
    return provideStateHolder();
  }

  /**
   * With no dependencies, one shared factory serves all callers; the holder delays creating it
   * until first use.
   */
  public static StateHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnumThresholds<ProductKind> provideStateHolder() {
    EnumThresholds<ProductKind> thresholds = AppModule.Companion.provideStateHolder();
    d.a.e_2.e(thresholds);
    return thresholds;
  }

  private static final class InstanceHolder {
    private static final StateHolderFactory INSTANCE = new StateHolderFactory();
  }
}
