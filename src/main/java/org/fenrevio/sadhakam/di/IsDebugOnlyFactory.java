/*
 * Supplies AppModule's debug-only flag as a Boolean. Boolean.valueOf returns one of the two shared
 * constants, so every get() yields either Boolean.TRUE or Boolean.FALSE and never null.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

public final class IsDebugOnlyFactory implements Factory<Boolean> {

    /**
     * Holder creates the single stateless instance lazily, and JVM class initialisation makes that
     * thread-safe.
     */
    private static final class Holder {
        private static final IsDebugOnlyFactory INSTANCE = new IsDebugOnlyFactory();
    }

    public static IsDebugOnlyFactory create() {
        return Holder.INSTANCE;
    }

    public static boolean isDebugOnly() {
        return AppModule.Companion.isDebugOnly();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(isDebugOnly());
    }
}
