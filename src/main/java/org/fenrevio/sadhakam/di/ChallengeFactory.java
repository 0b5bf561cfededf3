package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.challenge.Challenge;
import org.fenrevio.sadhakam.challenge.ChallengeDependencies;
import org.fenrevio.sadhakam.config.Settings;
import org.fenrevio.sadhakam.report.ReportStore;

/**
 * Builds a Challenge from Settings, ChallengeDependencies and a ReportStore, querying each
 * provider once per get() in that order.
 */
public final class ChallengeFactory implements d.a.c_2<Challenge> {
  private final h.a.a_2<Settings> settingsProvider;

  private final h.a.a_2<ChallengeDependencies> challengeDepsProvider;

  private final h.a.a_2<ReportStore> reportStoreProvider;

  public ChallengeFactory(
      h.a.a_2<Settings> settingsProvider,
      h.a.a_2<ChallengeDependencies> challengeDepsProvider,
      h.a.a_2<ReportStore>
          reportStoreProvider) {
    this.settingsProvider = settingsProvider;
    this.challengeDepsProvider = challengeDepsProvider;
    this.reportStoreProvider = reportStoreProvider;
  }

  @Override
  public Challenge get() {
    return provideChallenge(
        settingsProvider.get(), challengeDepsProvider.get(), reportStoreProvider.get());
  }

  public static ChallengeFactory create(
      h.a.a_2<Settings> settingsProvider,
      h.a.a_2<ChallengeDependencies> challengeDepsProvider,
      h.a.a_2<ReportStore>
          reportStoreProvider) {
    return new ChallengeFactory(settingsProvider, challengeDepsProvider, reportStoreProvider);
  }

  /**
   * Static path for callers that hold plain values; get() delegates here. The order settings,
   * deps, reportStore mirrors AppModule.Companion.provideChallenge.
   */
  public static Challenge provideChallenge(
      Settings settings,
      ChallengeDependencies challengeDeps,
      ReportStore reportStore) {
    Challenge challenge = AppModule.Companion.provideChallenge(settings, challengeDeps, reportStore);
    d.a.e_2.e(challenge);
    return challenge;
  }
}
