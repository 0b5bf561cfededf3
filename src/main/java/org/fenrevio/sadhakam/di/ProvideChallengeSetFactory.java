package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

import org.fenrevio.sadhakam.challenge.BlankCounter;

/**
 * Singleton factory; the holder class defers creating the instance until create first runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideChallengeSetFactory implements Factory<BlankCounter> {
  private static final class InstanceHolder {
    private static final ProvideChallengeSetFactory INSTANCE = new ProvideChallengeSetFactory();
  }

  @Override
  public BlankCounter get() {
    return provideChallenge();
  }

  public static ProvideChallengeSetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlankCounter provideChallenge() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideQuestionCounter());
  }
}
