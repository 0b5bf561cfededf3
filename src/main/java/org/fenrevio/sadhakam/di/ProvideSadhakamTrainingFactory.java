/*
 * Supplies a Training that AppModule.Companion loads using Gson and a RawResourceLoader. create()
 * stores both providers. get() resolves Gson first, then the loader, and passes both to the static
 * provideSadhakamTraining.
 */
package org.fenrevio.sadhakam.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.sadhakam.skill.RawResourceLoader;
import org.fenrevio.sadhakam.training.Training;

/**
 * Loads the Training through AppModule from Gson and the raw resource loader. Every get() repeats
 * that call, because nothing is cached here.
 */
public final class ProvideSadhakamTrainingFactory implements Factory<Training> {
    private final Provider<Gson> gsonProvider;
    /**
     * Holds the RawResourceLoader that is passed on as assetSkillLoader; it is not resolved until
     * get().
     */
    private final Provider<RawResourceLoader> skillSourceProvider;

    public ProvideSadhakamTrainingFactory(Provider<Gson> gson, Provider<RawResourceLoader> assetSkillLoader) {
        this.gsonProvider = gson;
        this.skillSourceProvider = assetSkillLoader;
    }

    public static ProvideSadhakamTrainingFactory create(Provider<Gson> gson, Provider<RawResourceLoader> assetSkillLoader) {
        return new ProvideSadhakamTrainingFactory(gson, assetSkillLoader);
    }

    /**
     * Callable with plain values. get() takes this same path, so both routes share the null check.
     */
    public static Training provideSadhakamTraining(Gson gson, RawResourceLoader assetSkillLoader) {
        // A null Training from AppModule becomes a NullPointerException at this point.
        return (Training) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSadhakamTraining(gson, assetSkillLoader));
    }

    @Override
    public Training get() {
        return provideSadhakamTraining(this.gsonProvider.get(), this.skillSourceProvider.get());
    }
}
