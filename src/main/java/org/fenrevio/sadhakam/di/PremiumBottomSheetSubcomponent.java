/*
 * Lets dagger.android fill a PremiumBottomSheet's injected fields; until inject runs, those fields
 * stay unset.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.sadhakam.base.PremiumBottomSheet;

/**
 * Injector for PremiumBottomSheet; Builder creates one per sheet instance.
 */
public interface PremiumBottomSheetSubcomponent extends AndroidInjector<PremiumBottomSheet> {
  public interface Builder extends AndroidInjector.Factory<PremiumBottomSheet> {}
}
