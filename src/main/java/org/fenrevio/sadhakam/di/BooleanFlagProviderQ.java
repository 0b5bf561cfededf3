package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

public final class BooleanFlagProviderQ implements Factory<Boolean> {

    /**
     * Holder creates the single stateless instance lazily, and JVM class initialisation makes that
     * thread-safe.
     */
    private static final class Holder {
        private static final BooleanFlagProviderQ INSTANCE = new BooleanFlagProviderQ();
    }

    public static BooleanFlagProviderQ getInstance() {
        return Holder.INSTANCE;
    }

    public static boolean provideFlag() {
        return AppModule.Companion.provideFlagQ();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provideFlag());
    }
}
