/*
 * Turns the RawResourceLoader supplied by a provider into the ZeroScoreSkill that AppModule
 * builds. get() delegates to the static builder, which checks for null.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.fenrevio.sadhakam.skill.RawResourceLoader;
import org.fenrevio.sadhakam.skill.ZeroScoreSkill;

/**
 * Builds a ZeroScoreSkill from a RawResourceLoader. The loader source is read on every get(), so
 * reuse depends on that source, not on this class.
 */
public final class ProvideGyanamHeaderViewModelFactory implements Factory<ZeroScoreSkill> {
  private final Provider<RawResourceLoader> skillStoreProvider;

  public ProvideGyanamHeaderViewModelFactory(Provider<RawResourceLoader> skillStoreProvider) {
    this.skillStoreProvider = skillStoreProvider;
  }

  @Override
  public ZeroScoreSkill get() {
    return provideGyanamHeaderViewModel(skillStoreProvider.get());
  }

  /**
   * Returns a fresh factory wrapping the given provider; nothing is shared between factories.
   */
  public static ProvideGyanamHeaderViewModelFactory create(Provider<RawResourceLoader> skillStoreProvider) {
    return new ProvideGyanamHeaderViewModelFactory(skillStoreProvider);
  }

  public static ZeroScoreSkill provideGyanamHeaderViewModel(RawResourceLoader skillStore) {
    ZeroScoreSkill skill = AppModule.Companion.provideGyanamHeaderViewModel(skillStore);
    // Throws NullPointerException if the module returns no skill, so callers of get() never see
    // null.
    Preconditions.checkNotNullFromProvides(skill);
    return skill;
  }
}
