package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

public final class ProvideBooleanFlagTwoFactory implements Factory<Boolean> {

    /**
     * Holder creates the single stateless instance lazily, and JVM class initialisation makes that
     * thread-safe.
     */
    private static final class Holder {
        private static final ProvideBooleanFlagTwoFactory INSTANCE = new ProvideBooleanFlagTwoFactory();
    }

    public static ProvideBooleanFlagTwoFactory create() {
        return Holder.INSTANCE;
    }

    public static boolean provideFlag() {
        return AppModule.Companion.isTrialDisabled();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provideFlag());
    }
}
