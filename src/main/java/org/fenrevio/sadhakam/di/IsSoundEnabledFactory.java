/*
 * Supplies AppModule's sound-enabled flag as a Boolean; the module is asked on every get(), so the
 * next call sees any change in what it returns, and the result is never null.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

public final class IsSoundEnabledFactory implements Factory<Boolean> {

    /**
     * Holder creates the single stateless instance lazily, and JVM class initialisation makes that
     * thread-safe.
     */
    private static final class Holder {
        private static final IsSoundEnabledFactory INSTANCE = new IsSoundEnabledFactory();
    }

    public static IsSoundEnabledFactory create() {
        return Holder.INSTANCE;
    }

    public static boolean isSoundEnabled() {
        return AppModule.Companion.isSoundEnabled();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(isSoundEnabled());
    }
}
