/*
 * Supplies a SkillHomeViewModel from AppModule.Companion by combining a RawResourceLoader with a
 * list of DisplayBinding items. That list type matches what the training items factory here
 * produces, but the caller of create() decides the actual source. get() resolves the loader first,
 * then the list, and routes through the static provideSadhakamViewModel, which rejects a null view
 * model.
 */
package org.fenrevio.sadhakam.di;

import java.util.List;

import org.fenrevio.sadhakam.skill.RawResourceLoader;
import org.fenrevio.sadhakam.skill.SkillHomeViewModel;
import org.fenrevio.sadhakam.training.DisplayBinding;

/**
 * Produces a SkillHomeViewModel, not a list. Its inputs are a RawResourceLoader provider, held as
 * skillDaoProvider, and a provider of the DisplayBinding list.
 */
public final class ProvideSadhakamViewModelFactory implements dagger.internal.Factory<SkillHomeViewModel> {
  private final javax.inject.Provider<RawResourceLoader> skillDaoProvider;

  /**
   * The list is not copied here, so the view model receives the same reference the provider
   * returns.
   */
  private final javax.inject.Provider<List<DisplayBinding>> trainingListProvider;

  public ProvideSadhakamViewModelFactory(
      javax.inject.Provider<RawResourceLoader> skillDaoProvider,
      javax.inject.Provider<List<DisplayBinding>> trainingListProvider) {
    this.skillDaoProvider = skillDaoProvider;
    this.trainingListProvider = trainingListProvider;
  }

  /**
   * Both providers are queried again on every call, so the list passed on is whatever the provider
   * returns at that moment.
   */
  @Override
  public SkillHomeViewModel get() {
    return provideSadhakamViewModel(skillDaoProvider.get(), trainingListProvider.get());
  }

  public static ProvideSadhakamViewModelFactory create(
      javax.inject.Provider<RawResourceLoader> skillDaoProvider,
      javax.inject.Provider<List<DisplayBinding>> trainingListProvider) {
    return new ProvideSadhakamViewModelFactory(skillDaoProvider, trainingListProvider);
  }

  public static SkillHomeViewModel provideSadhakamViewModel(
      RawResourceLoader skillDao,
      List<DisplayBinding> trainingList) {
    SkillHomeViewModel skillService = AppModule.Companion.provideSadhakamViewModel(skillDao, trainingList);
    // Throws NullPointerException on a null view model, which protects get() and direct callers
    // alike.
    dagger.internal.Preconditions.checkNotNullFromProvides(skillService);
    return skillService;
  }
}
