/*
 * Dagger factory for AboutViewModel, driven by a Boolean provider.
 */
package org.fenrevio.common.components.di;

import org.fenrevio.common.components.about.AboutViewModel;

public final class ProvideAboutViewModelFactory implements dagger.internal.Factory<AboutViewModel> {
  private final javax.inject.Provider<Boolean> versionVisibleProvider;

  public ProvideAboutViewModelFactory(javax.inject.Provider<Boolean> versionVisibleProvider) {
    this.versionVisibleProvider = versionVisibleProvider;
  }

  @Override
  public AboutViewModel get() {
    // The provider is read on every get(), and each call builds a new view model.
    return provideAboutViewModel(versionVisibleProvider.get());
  }

  public static ProvideAboutViewModelFactory create(javax.inject.Provider<Boolean> versionVisibleProvider) {
    return new ProvideAboutViewModelFactory(versionVisibleProvider);
  }

  public static AboutViewModel provideAboutViewModel(boolean versionVisible) {
    // Dagger's check throws if the provides method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new AboutViewModel(versionVisible));
  }
}
