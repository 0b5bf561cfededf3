package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;
import org.fenrevio.sadhakam.subscription.SubscriptionActivity;

/**
 * Injects into a SubscriptionActivity; every member comes from AndroidInjector.
 */
public interface ActivitySubcomponent extends AndroidInjector<SubscriptionActivity> {
  interface ActivitySubcomponentBuilder
      extends AndroidInjector.Factory<SubscriptionActivity> {}
}
