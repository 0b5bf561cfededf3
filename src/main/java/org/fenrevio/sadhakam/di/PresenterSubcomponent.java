package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;
import org.fenrevio.sadhakam.subscription.SubscriptionPresenter;

/**
 * Injects into a SubscriptionPresenter; all members come from AndroidInjector.
 */
public interface PresenterSubcomponent extends AndroidInjector<SubscriptionPresenter> {
  interface PresenterSubcomponentBuilder
      extends AndroidInjector.Factory<SubscriptionPresenter> {}
}
