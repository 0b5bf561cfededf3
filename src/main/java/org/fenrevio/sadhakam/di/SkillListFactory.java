package org.fenrevio.sadhakam.di;

import java.util.List;

import org.fenrevio.sadhakam.skill.SkillRepository;
import org.fenrevio.sadhakam.skill.SkillService;
import org.fenrevio.sadhakam.training.Training;

/**
 * Produces a SkillService, not a list. Its inputs are a SkillRepository provider, held as
 * skillDaoProvider, and a provider of the Training list.
 */
public final class SkillListFactory implements d.a.c_2<SkillService> {
  private final h.a.a_2<SkillRepository> skillDaoProvider;

  private final h.a.a_2<List<Training>> trainingListProvider;

  public SkillListFactory(
      h.a.a_2<SkillRepository> skillDaoProvider,
      h.a.a_2<List<Training>> trainingListProvider) {
    this.skillDaoProvider = skillDaoProvider;
    this.trainingListProvider = trainingListProvider;
  }

  /**
   * Both providers are queried again on every call, so the list passed on is whatever the provider
   * returns at that moment.
   */
  @Override
  public SkillService get() {
    return provideSkillService(skillDaoProvider.get(), trainingListProvider.get());
  }

  public static SkillListFactory create(
      h.a.a_2<SkillRepository> skillDaoProvider,
      h.a.a_2<List<Training>> trainingListProvider) {
    return new SkillListFactory(skillDaoProvider, trainingListProvider);
  }

  public static SkillService provideSkillService(
      SkillRepository skillDao,
      List<Training> trainingList) {
    SkillService skillService = AppModule.Companion.provideSkillService(skillDao, trainingList);
    d.a.e_2.e(skillService);
    return skillService;
  }
}
