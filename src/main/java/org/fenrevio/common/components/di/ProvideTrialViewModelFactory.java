/*
 * Dagger factory for TrialViewModel. get() reads a Context, a LocalStorage and a Clock from their
 * providers and hands them to the static provideTrialViewModel, which constructs a new view model
 * from the three. Because the providers are read on every call, nothing here is shared between two
 * view models beyond what the providers themselves return.
 */
package org.fenrevio.common.components.di;

import android.content.Context;

import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.trial.TrialViewModel;

public final class ProvideTrialViewModelFactory implements dagger.internal.Factory<TrialViewModel> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<LocalStorage> localStorageProvider;

  private final javax.inject.Provider<Clock> clockProvider;

  public ProvideTrialViewModelFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocalStorage> localStorageProvider,
      javax.inject.Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.localStorageProvider = localStorageProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public TrialViewModel get() {
    // The three providers are read in parameter order on each call, and a new TrialViewModel comes
    // back every time.
    return provideTrialViewModel(contextProvider.get(), localStorageProvider.get(),
        clockProvider.get());
  }

  public static ProvideTrialViewModelFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocalStorage> localStorageProvider,
      javax.inject.Provider<Clock> clockProvider) {
    return new ProvideTrialViewModelFactory(contextProvider, localStorageProvider, clockProvider);
  }

  public static TrialViewModel provideTrialViewModel(Context context, LocalStorage localStorage,
      Clock clock) {
    // checkNotNullFromProvides only guards the Dagger contract here: a constructor call never
    // yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new TrialViewModel(context,
        localStorage, clock));
  }
}
