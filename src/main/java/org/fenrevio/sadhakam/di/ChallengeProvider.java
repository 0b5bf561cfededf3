package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

import org.fenrevio.sadhakam.challenge.BlankCounter;

/**
 * Singleton factory; the holder class defers creating the instance until getInstance first runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeProvider implements Factory<BlankCounter> {
  private static final class InstanceHolder {
    private static final ChallengeProvider INSTANCE = new ChallengeProvider();
  }

  @Override
  public BlankCounter get() {
    return provideChallenge();
  }

  public static ChallengeProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static BlankCounter provideChallenge() {
    return d.a.e_2.e(AppModule.Companion.provideChallenge());
  }
}
