/*
 * Connects a RawResourceLoader provider and a provider of the DisplayBinding list to AppModule's
 * SkillHomeViewModel builder. get() resolves both and passes them to the static
 * provideGyanamViewModel, which delegates to the module and rejects null.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import org.fenrevio.sadhakam.skill.RawResourceLoader;
import org.fenrevio.sadhakam.skill.SkillHomeViewModel;
import org.fenrevio.sadhakam.training.DisplayBinding;

/**
 * Builds the SkillHomeViewModel from the raw resource loader and the training list.
 */
public final class ProvideGyanamViewModelFactory implements Factory<SkillHomeViewModel> {
    private final Provider<RawResourceLoader> skillSourceProvider;
    /**
     * Supplies the DisplayBinding list passed as the second module argument; whether each call
     * yields a new list depends on the provider wired in.
     */
    private final Provider<List<DisplayBinding>> trainingListProvider;

    /**
     * Stores both providers without resolving them; nothing is fetched until get().
     */
    public ProvideGyanamViewModelFactory(Provider<RawResourceLoader> assetSkillLoader, Provider<List<DisplayBinding>> trainingList) {
        this.skillSourceProvider = assetSkillLoader;
        this.trainingListProvider = trainingList;
    }

    /**
     * Returns a new factory on every call, with the loader provider first and the list provider
     * second.
     */
    public static ProvideGyanamViewModelFactory create(Provider<RawResourceLoader> assetSkillLoader, Provider<List<DisplayBinding>> list) {
        return new ProvideGyanamViewModelFactory(assetSkillLoader, list);
    }

    public static SkillHomeViewModel provideGyanamViewModel(RawResourceLoader assetSkillLoader, List<DisplayBinding> list) {
        // Throws NullPointerException if AppModule returns null.
        return (SkillHomeViewModel) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGyanamViewModel(assetSkillLoader, list));
    }

    @Override
    public SkillHomeViewModel get() {
        // Each call fetches the list from its provider again and passes it with the loader;
        // nothing is reused between calls.
        return provideGyanamViewModel(this.skillSourceProvider.get(), this.trainingListProvider.get());
    }
}
