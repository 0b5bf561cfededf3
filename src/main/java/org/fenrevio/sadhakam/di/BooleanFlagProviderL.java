package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

public final class BooleanFlagProviderL implements Factory<Boolean> {

    /**
     * Holder creates the single stateless instance lazily, and JVM class initialisation makes that
     * thread-safe.
     */
    private static final class Holder {
        private static final BooleanFlagProviderL INSTANCE = new BooleanFlagProviderL();
    }

    public static BooleanFlagProviderL getInstance() {
        return Holder.INSTANCE;
    }

    public static boolean provideFlag() {
        return AppModule.Companion.provideFlagL();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provideFlag());
    }
}
