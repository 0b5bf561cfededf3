/*
 * Supplies a ZeroScoreSkill from AppModule.Companion.provideSadhakamHeaderViewModel, which takes a
 * single RawResourceLoader. create() only wraps the provider, and no loader is fetched before
 * get() runs.
 */
package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.skill.RawResourceLoader;
import org.fenrevio.sadhakam.skill.ZeroScoreSkill;

/**
 * Wraps a single RawResourceLoader provider held as skillDaoProvider. Each get() queries it again
 * and passes the result to AppModule.Companion.provideSadhakamHeaderViewModel.
 */
public final class ProvideSadhakamHeaderViewModelFactory implements dagger.internal.Factory<ZeroScoreSkill> {
  /**
   * Stays unresolved until get(), and no loader is cached between calls.
   */
  private final javax.inject.Provider<RawResourceLoader> skillDaoProvider;

  public ProvideSadhakamHeaderViewModelFactory(javax.inject.Provider<RawResourceLoader> skillDaoProvider) {
    this.skillDaoProvider = skillDaoProvider;
  }

  @Override
  public ZeroScoreSkill get() {
    return provideSadhakamHeaderViewModel(skillDaoProvider.get());
  }

  public static ProvideSadhakamHeaderViewModelFactory create(javax.inject.Provider<RawResourceLoader> skillDaoProvider) {
    return new ProvideSadhakamHeaderViewModelFactory(skillDaoProvider);
  }

  public static ZeroScoreSkill provideSadhakamHeaderViewModel(RawResourceLoader skillDao) {
    ZeroScoreSkill skillStore = AppModule.Companion.provideSadhakamHeaderViewModel(skillDao);
    // A null ZeroScoreSkill throws NullPointerException here, so get() and direct callers share
    // the same guard.
    dagger.internal.Preconditions.checkNotNullFromProvides(skillStore);
    return skillStore;
  }
}
