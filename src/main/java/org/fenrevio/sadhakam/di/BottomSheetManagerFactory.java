package org.fenrevio.sadhakam.di;

import org.fenrevio.common.components.analytics.AnalyticsTracker;
import org.fenrevio.common.components.bottomsheet.BottomSheet;
import org.fenrevio.common.components.bottomsheet.BottomSheetManager;
import org.fenrevio.common.components.bottomsheet.BottomSheetTrialStatusViewModel;
import org.fenrevio.common.components.cloud.FetchManager;
import org.fenrevio.common.components.ragasiyam.PurchaseManager;
import org.fenrevio.common.components.trial.TrialViewModel;
import org.fenrevio.sadhakam.cloud.CloudData;
import org.fenrevio.sadhakam.config.SkillSource;
import org.fenrevio.sadhakam.content.ContentData;

/**
 * Builds a BottomSheetManager from seven providers. Each get() queries all of them once, left to
 * right in constructor order.
 */
public final class BottomSheetManagerFactory
    implements d.a.c_2<BottomSheetManager<ContentData, CloudData>> {
  /**
   * The type is BottomSheet itself, although the name says factory; the value goes straight into
   * BillingModule.
   */
  private final h.a.a_2<BottomSheet> bottomSheetFactoryProvider;

  private final h.a.a_2<BottomSheetTrialStatusViewModel> trialStatusModelProvider;

  private final h.a.a_2<TrialViewModel> trialModelProvider;

  private final h.a.a_2<PurchaseManager<ContentData, CloudData>>
      purchaseManagerProvider;

  private final h.a.a_2<AnalyticsTracker> analyticsTrackerProvider;

  private final h.a.a_2<FetchManager<ContentData, CloudData>> fetchManagerProvider;

  private final h.a.a_2<SkillSource> skillSourceProvider;

  public BottomSheetManagerFactory(
      h.a.a_2<BottomSheet> bottomSheetFactoryProvider,
      h.a.a_2<BottomSheetTrialStatusViewModel> trialStatusModelProvider,
      h.a.a_2<TrialViewModel> trialModelProvider,
      h.a.a_2<PurchaseManager<ContentData, CloudData>>
          purchaseManagerProvider,
      h.a.a_2<AnalyticsTracker> analyticsTrackerProvider,
      h.a.a_2<FetchManager<ContentData, CloudData>>
          fetchManagerProvider,
      h.a.a_2<SkillSource> skillSourceProvider) {
    this.bottomSheetFactoryProvider = bottomSheetFactoryProvider;
    this.trialStatusModelProvider = trialStatusModelProvider;
    this.trialModelProvider = trialModelProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.fetchManagerProvider = fetchManagerProvider;
    this.skillSourceProvider = skillSourceProvider;
  }

  /**
   * Nothing is cached here. Two calls pass two separate rounds of provider values into
   * BillingModule, and whatever it builds from them is returned.
   */
  @Override
  public BottomSheetManager<ContentData, CloudData> get() {
    return provideBottomSheetManager(
        bottomSheetFactoryProvider.get(),
        trialStatusModelProvider.get(),
        trialModelProvider.get(),
        purchaseManagerProvider.get(),
        analyticsTrackerProvider.get(),
        fetchManagerProvider.get(),
        skillSourceProvider.get());
  }

  public static BottomSheetManagerFactory create(
      h.a.a_2<BottomSheet> bottomSheetFactoryProvider,
      h.a.a_2<BottomSheetTrialStatusViewModel> trialStatusModelProvider,
      h.a.a_2<TrialViewModel> trialModelProvider,
      h.a.a_2<PurchaseManager<ContentData, CloudData>>
          purchaseManagerProvider,
      h.a.a_2<AnalyticsTracker> analyticsTrackerProvider,
      h.a.a_2<FetchManager<ContentData, CloudData>>
          fetchManagerProvider,
      h.a.a_2<SkillSource> skillSourceProvider) {
    return new BottomSheetManagerFactory(
        bottomSheetFactoryProvider,
        trialStatusModelProvider,
        trialModelProvider,
        purchaseManagerProvider,
        analyticsTrackerProvider,
        fetchManagerProvider,
        skillSourceProvider);
  }

  /**
   * Static so callers that already hold values can skip the providers. get() delegates here, which
   * keeps a single construction path. The argument order must match
   * BillingModule.Companion.provideBottomSheetManager.
   */
  public static BottomSheetManager<ContentData, CloudData> provideBottomSheetManager(
      BottomSheet bottomSheetFactory,
      BottomSheetTrialStatusViewModel trialStatusModel,
      TrialViewModel trialModel,
      PurchaseManager<ContentData, CloudData> purchaseManager,
      AnalyticsTracker analyticsTracker,
      FetchManager<ContentData, CloudData> fetchManager,
      SkillSource skillSource) {
    BottomSheetManager<ContentData, CloudData> bottomSheetManager =
        BillingModule.Companion.provideBottomSheetManager(
            bottomSheetFactory,
            trialStatusModel,
            trialModel,
            purchaseManager,
            analyticsTracker,
            fetchManager,
            skillSource);
    d.a.e_2.e(bottomSheetManager);
    return bottomSheetManager;
  }
}
