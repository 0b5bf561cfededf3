package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

public final class BooleanFlagProviderK implements Factory<Boolean> {

    /**
     * Holder creates the single stateless instance lazily, and JVM class initialisation makes that
     * thread-safe.
     */
    private static final class Holder {
        private static final BooleanFlagProviderK INSTANCE = new BooleanFlagProviderK();
    }

    public static BooleanFlagProviderK getInstance() {
        return Holder.INSTANCE;
    }

    public static boolean provideFlag() {
        return AppModule.Companion.provideFlagK();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provideFlag());
    }
}
