/*
 * Supplies a ChoicesViewModel built by AppModule.Companion.provideChoicesViewModel. The
 * constructor and create() only keep the three providers; get() resolves them on every call and
 * forwards the values to the static provideChoicesViewModel, which rejects a null result. Nothing
 * is kept, so each get() reaches the module again.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.challenge.BlankCounter;
import org.fenrevio.sadhakam.challenge.ChoicesViewModel;
import org.fenrevio.sadhakam.notation.SequencePlayer;

/**
 * Builds a ChoicesViewModel from SessionViewModel, BlankCounter and a SequencePlayer, querying each
 * provider once per get() in that order.
 */
public final class ProvideChoicesViewModelFactory implements dagger.internal.Factory<ChoicesViewModel> {
  /**
   * Yields the SessionViewModel, the first argument.
   */
  private final javax.inject.Provider<SessionViewModel> settingsProvider;

  /**
   * Yields the BlankCounter, passed second.
   */
  private final javax.inject.Provider<BlankCounter> challengeDepsProvider;

  /**
   * Yields the SequencePlayer, passed last.
   */
  private final javax.inject.Provider<SequencePlayer> reportStoreProvider;

  public ProvideChoicesViewModelFactory(
      javax.inject.Provider<SessionViewModel> settingsProvider,
      javax.inject.Provider<BlankCounter> challengeDepsProvider,
      javax.inject.Provider<SequencePlayer>
          reportStoreProvider) {
    this.settingsProvider = settingsProvider;
    this.challengeDepsProvider = challengeDepsProvider;
    this.reportStoreProvider = reportStoreProvider;
  }

  @Override
  public ChoicesViewModel get() {
    return provideChoicesViewModel(
        settingsProvider.get(), challengeDepsProvider.get(), reportStoreProvider.get());
  }

  /**
   * Static twin of the constructor; null providers are accepted here and fail only when get()
   * calls them.
   */
  public static ProvideChoicesViewModelFactory create(
      javax.inject.Provider<SessionViewModel> settingsProvider,
      javax.inject.Provider<BlankCounter> challengeDepsProvider,
      javax.inject.Provider<SequencePlayer>
          reportStoreProvider) {
    return new ProvideChoicesViewModelFactory(settingsProvider, challengeDepsProvider, reportStoreProvider);
  }

  /**
   * Static path for callers that hold plain values; get() delegates here. The order settings,
   * deps, reportStore mirrors AppModule.Companion.provideChoicesViewModel.
   */
  public static ChoicesViewModel provideChoicesViewModel(
      SessionViewModel settings,
      BlankCounter challengeDeps,
      SequencePlayer reportStore) {
    ChoicesViewModel challenge = AppModule.Companion.provideChoicesViewModel(settings, challengeDeps, reportStore);
    // Throws NullPointerException if the module returns null, so no caller gets a null view model.
    dagger.internal.Preconditions.checkNotNullFromProvides(challenge);
    return challenge;
  }
}
