/*
 * Wires providers for a Training, a ProgressStore and a Gson instance into AppModule's
 * ExerciseStats builder. The constructor stores the three providers unresolved. get() resolves
 * them and calls the static provideGyanamStats, which delegates to the module and rejects null.
 * The static method can also be called directly with ready values.
 */
package org.fenrevio.sadhakam.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.sadhakam.bindings.ProgressStore;
import org.fenrevio.sadhakam.stats.ExerciseStats;
import org.fenrevio.sadhakam.training.Training;

/**
 * Supplies ExerciseStats from a Training, the ProgressStore and Gson. Nothing is cached here, so
 * each get() asks all three providers again.
 */
public final class ProvideGyanamStatsFactory implements Factory<ExerciseStats> {
    private final Provider<Training> trainingProvider;
    /**
     * Holds the ProgressStore provider; its field name differs from the constructor parameter, but
     * it feeds the second module argument.
     */
    private final Provider<ProgressStore> userSettingsProvider;
    private final Provider<Gson> gsonProvider;

    public ProvideGyanamStatsFactory(Provider<Training> training, Provider<ProgressStore> progressStore, Provider<Gson> gson) {
        this.trainingProvider = training;
        this.userSettingsProvider = progressStore;
        this.gsonProvider = gson;
    }

    /**
     * Returns a new factory each time, and the argument order must match the constructor's.
     */
    public static ProvideGyanamStatsFactory create(Provider<Training> training, Provider<ProgressStore> progressStore, Provider<Gson> gson) {
        return new ProvideGyanamStatsFactory(training, progressStore, gson);
    }

    public static ExerciseStats provideGyanamStats(Training training, ProgressStore progressStore, Gson gson) {
        // A null result from AppModule fails here with NullPointerException instead of being
        // injected.
        return (ExerciseStats) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGyanamStats(training, progressStore, gson));
    }

    @Override
    public ExerciseStats get() {
        // Providers are asked in module parameter order: training first, then the progress store,
        // then Gson.
        return provideGyanamStats(this.trainingProvider.get(), this.userSettingsProvider.get(), this.gsonProvider.get());
    }
}
