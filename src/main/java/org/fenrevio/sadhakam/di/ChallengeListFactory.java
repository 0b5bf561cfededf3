package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.challenge.ChallengePool;

/**
 * With no dependencies, create() always returns the same lazily built factory; the pool comes from
 * ChallengeModule on each get().
 */
public final class ChallengeListFactory implements d.a.c_2<ChallengePool> {
  @Override
  public ChallengePool get() {
    return provideChallengeList();
  }

  public static ChallengeListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChallengePool provideChallengeList() {
    ChallengePool pool = ChallengeModule.INSTANCE.provideChallengePool();
    d.a.e_2.e(pool);
    return pool;
  }

  private static final class InstanceHolder {
    private static final ChallengeListFactory INSTANCE = new ChallengeListFactory();
  }
}
