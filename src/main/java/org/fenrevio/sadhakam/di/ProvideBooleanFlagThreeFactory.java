package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

public final class ProvideBooleanFlagThreeFactory implements Factory<Boolean> {

    /**
     * Holder creates the single stateless instance lazily, and JVM class initialisation makes that
     * thread-safe.
     */
    private static final class Holder {
        private static final ProvideBooleanFlagThreeFactory INSTANCE = new ProvideBooleanFlagThreeFactory();
    }

    public static ProvideBooleanFlagThreeFactory create() {
        return Holder.INSTANCE;
    }

    public static boolean provideFlag() {
        return AppModule.Companion.isDebugOnly();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provideFlag());
    }
}
