package org.fenrevio.sadhakam.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.sadhakam.exercise.SwaramDrawables;

/**
 * Supplies SwaramDrawables built from a Context. Only the provider is kept, so the Context is
 * fetched on each get().
 */
public final class ProvideExerciseRepoFactory implements Factory<SwaramDrawables> {
    private final Provider<Context> contextProvider;

    public ProvideExerciseRepoFactory(Provider<Context> context) {
        this.contextProvider = context;
    }

    public static ProvideExerciseRepoFactory create(Provider<Context> context) {
        return new ProvideExerciseRepoFactory(context);
    }

    public static SwaramDrawables provideExerciseRepository(Context context) {
        // Throws NullPointerException if AppModule returns null.
        return (SwaramDrawables) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSwaramDrawableCache(context));
    }

    @Override
    public SwaramDrawables get() {
        return provideExerciseRepository(this.contextProvider.get());
    }
}
