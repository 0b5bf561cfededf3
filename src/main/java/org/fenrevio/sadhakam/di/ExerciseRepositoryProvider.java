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
public final class ExerciseRepositoryProvider implements Factory<SwaramDrawables> {
    private final Provider<Context> contextProvider;

    public ExerciseRepositoryProvider(Provider<Context> context) {
        this.contextProvider = context;
    }

    public static ExerciseRepositoryProvider create(Provider<Context> context) {
        return new ExerciseRepositoryProvider(context);
    }

    public static SwaramDrawables provideExerciseRepository(Context context) {
        // Throws NullPointerException if AppModule returns null.
        return (SwaramDrawables) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSwaramDrawables(context));
    }

    @Override
    public SwaramDrawables get() {
        return provideExerciseRepository(this.contextProvider.get());
    }
}
