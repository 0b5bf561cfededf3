package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.bottomsheet.BottomSheet;
import org.fenrevio.common.components.cloud.CloudWatcher;
import org.fenrevio.common.components.ragasiyam.Notifier;

public final class BottomSheetFactory implements d.a.c_2<BottomSheet> {
  /**
   * Supplies a Notifier, not settings. It is passed to BillingModule as the first argument under
   * this name.
   */
  private final h.a.a_2<Notifier> settingsProvider;

  private final h.a.a_2<CloudWatcher>
      cloudWatcherProvider;

  public BottomSheetFactory(
      h.a.a_2<Notifier> settingsProvider,
      h.a.a_2<CloudWatcher> cloudWatcherProvider) {
    this.settingsProvider = settingsProvider;
    this.cloudWatcherProvider = cloudWatcherProvider;
  }

  @Override
  public BottomSheet get() {
    return provideBottomSheet(settingsProvider.get(), cloudWatcherProvider.get());
  }

  public static BottomSheetFactory create(
      h.a.a_2<Notifier> settingsProvider,
      h.a.a_2<CloudWatcher> cloudWatcherProvider) {
    return new BottomSheetFactory(settingsProvider, cloudWatcherProvider);
  }

  public static BottomSheet provideBottomSheet(
      Notifier settings,
      CloudWatcher cloudWatcher) {
    // Notifier goes first and CloudWatcher second, matching the parameter order of
    // BillingModule.Companion.provideBottomSheet.
    BottomSheet bottomSheet = BillingModule.Companion.provideBottomSheet(settings, cloudWatcher);
    d.a.e_2.e(bottomSheet);
    return bottomSheet;
  }
}
