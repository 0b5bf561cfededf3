/*
 * Supplies AppModule's trial-disabled flag boxed as a Boolean; the factory has no fields, so the
 * one shared instance can serve any number of callers and every get() reads the module again.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

public final class IsTrialDisabledFactory implements Factory<Boolean> {

    /**
     * Holder creates the single stateless instance lazily, and JVM class initialisation makes that
     * thread-safe.
     */
    private static final class Holder {
        private static final IsTrialDisabledFactory INSTANCE = new IsTrialDisabledFactory();
    }

    public static IsTrialDisabledFactory create() {
        return Holder.INSTANCE;
    }

    public static boolean isTrialDisabled() {
        return AppModule.Companion.isTrialDisabled();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(isTrialDisabled());
    }
}
