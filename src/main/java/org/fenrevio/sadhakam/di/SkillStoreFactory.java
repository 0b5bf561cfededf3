package org.fenrevio.sadhakam.di;

import org.fenrevio.sadhakam.skill.SkillRepository;
import org.fenrevio.sadhakam.skill.SkillStore;

/**
 * Wraps a single SkillRepository provider held as skillDaoProvider. Each get() queries it again
 * and passes the result to AppModule.Companion.provideSkillStore.
 */
public final class SkillStoreFactory implements d.a.c_2<SkillStore> {
  private final h.a.a_2<SkillRepository> skillDaoProvider;

  public SkillStoreFactory(h.a.a_2<SkillRepository> skillDaoProvider) {
    this.skillDaoProvider = skillDaoProvider;
  }

  @Override
  public SkillStore get() {
    return provideSkillStore(skillDaoProvider.get());
  }

  public static SkillStoreFactory create(h.a.a_2<SkillRepository> skillDaoProvider) {
    return new SkillStoreFactory(skillDaoProvider);
  }

  public static SkillStore provideSkillStore(SkillRepository skillDao) {
    SkillStore skillStore = AppModule.Companion.provideSkillStore(skillDao);
    d.a.e_2.e(skillStore);
    return skillStore;
  }
}
