package org.fenrevio.sadhakam.di;

import d.a.c_2;
import d.a.e_2;
import h.a.a_2;

import org.fenrevio.sadhakam.skill.RawResourceLoader;
import org.fenrevio.sadhakam.skill.ZeroScoreSkill;

/**
 * Builds a ZeroScoreSkill from a RawResourceLoader. The loader source is read on every get(), so
 * reuse depends on that source, not on this class.
 */
public final class SkillProviderFactory implements c_2<ZeroScoreSkill> {
  private final a_2<RawResourceLoader> skillStoreProvider;

  public SkillProviderFactory(a_2<RawResourceLoader> skillStoreProvider) {
    this.skillStoreProvider = skillStoreProvider;
  }

  @Override
  public ZeroScoreSkill get() {
    return provideSkillProvider(skillStoreProvider.get());
  }

  public static SkillProviderFactory create(a_2<RawResourceLoader> skillStoreProvider) {
    return new SkillProviderFactory(skillStoreProvider);
  }

  public static ZeroScoreSkill provideSkillProvider(RawResourceLoader skillStore) {
    ZeroScoreSkill skill = AppModule.Companion.provideZeroScoreSkill(skillStore);
    e_2.e(skill);
    return skill;
  }
}
