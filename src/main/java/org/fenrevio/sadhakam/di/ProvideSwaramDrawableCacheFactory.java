/*
 * Supplies SwaramDrawables from AppModule.Companion.provideSwaramDrawableCache given a Context.
 * create() wraps the provider, and get() routes through the static method, which also serves
 * callers that already hold a Context.
 */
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
public final class ProvideSwaramDrawableCacheFactory implements Factory<SwaramDrawables> {
    private final Provider<Context> contextProvider;

    public ProvideSwaramDrawableCacheFactory(Provider<Context> context) {
        this.contextProvider = context;
    }

    public static ProvideSwaramDrawableCacheFactory create(Provider<Context> context) {
        return new ProvideSwaramDrawableCacheFactory(context);
    }

    /**
     * Returns the module's object unchanged once it passes the null check.
     */
    public static SwaramDrawables provideSwaramDrawableCache(Context context) {
        // Throws NullPointerException if AppModule returns null.
        return (SwaramDrawables) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSwaramDrawableCache(context));
    }

    @Override
    public SwaramDrawables get() {
        return provideSwaramDrawableCache(this.contextProvider.get());
    }
}
