package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.skill.RawResourceLoader;
import org.fenrevio.sadhakam.skill.ZeroScoreSkill;

/**
 * Wraps a single RawResourceLoader provider held as skillDaoProvider. Each get() queries it again
 * and passes the result to AppModule.Companion.provideSadhakamHeaderViewModel.
 */
public final class ProvideSkillStoreLocalFactory implements dagger.internal.Factory<ZeroScoreSkill> {
  private final javax.inject.Provider<RawResourceLoader> skillDaoProvider;

  public ProvideSkillStoreLocalFactory(javax.inject.Provider<RawResourceLoader> skillDaoProvider) {
    this.skillDaoProvider = skillDaoProvider;
  }

  @Override
  public ZeroScoreSkill get() {
    return provideSkillStore(skillDaoProvider.get());
  }

  public static ProvideSkillStoreLocalFactory create(javax.inject.Provider<RawResourceLoader> skillDaoProvider) {
    return new ProvideSkillStoreLocalFactory(skillDaoProvider);
  }

  public static ZeroScoreSkill provideSkillStore(RawResourceLoader skillDao) {
    ZeroScoreSkill skillStore = AppModule.Companion.provideSadhakamHeaderViewModel(skillDao);
    dagger.internal.Preconditions.checkNotNullFromProvides(skillStore);
    return skillStore;
  }
}
