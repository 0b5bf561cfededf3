/*
 * Provides a ChallengePool from ChallengeModule.Companion.createChallengeRandomizer, which takes
 * no inputs; get() and the static builder share one path.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.challenge.ChallengePool;

/**
 * With no dependencies, create() always returns the same lazily built factory; the pool comes from
 * ChallengeModule on each get().
 */
public final class CreateChallengeRandomizerFactory implements dagger.internal.Factory<ChallengePool> {
  @Override
  public ChallengePool get() {
    return createChallengeRandomizer();
  }

  public static CreateChallengeRandomizerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChallengePool createChallengeRandomizer() {
    ChallengePool pool = ChallengeModule.Companion.createChallengeRandomizer();
    // A null pool from the module throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(pool);
    return pool;
  }

  private static final class InstanceHolder {
    /**
     * Initialized on first access through create(), once per class loader.
     */
    private static final CreateChallengeRandomizerFactory INSTANCE = new CreateChallengeRandomizerFactory();
  }
}
