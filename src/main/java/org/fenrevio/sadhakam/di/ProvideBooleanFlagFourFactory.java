package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

public final class ProvideBooleanFlagFourFactory implements Factory<Boolean> {

    /**
     * Holder creates the single stateless instance lazily, and JVM class initialisation makes that
     * thread-safe.
     */
    private static final class Holder {
        private static final ProvideBooleanFlagFourFactory INSTANCE = new ProvideBooleanFlagFourFactory();
    }

    public static ProvideBooleanFlagFourFactory create() {
        return Holder.INSTANCE;
    }

    public static boolean provideFlag() {
        return AppModule.Companion.isSoundEnabled();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provideFlag());
    }
}
