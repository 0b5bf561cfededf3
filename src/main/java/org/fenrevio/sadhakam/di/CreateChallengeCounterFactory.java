/*
 * Provides a ChallengeCounter from ChallengeModule.Companion.createChallengeCounter, which takes
 * no inputs; get() and the static builder share that single path.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fenrevio.sadhakam.challenge.ChallengeCounter;

/**
 * Takes no dependencies, so one stateless factory, created lazily by Holder, serves every caller.
 */
public final class CreateChallengeCounterFactory implements Factory<ChallengeCounter> {

    private static final class Holder {
        /**
         * Built the first time Holder is touched, which is the first create() call; class
         * initialization guarantees it happens once per class loader.
         */
        private static final CreateChallengeCounterFactory INSTANCE = new CreateChallengeCounterFactory();
    }

    public static CreateChallengeCounterFactory create() {
        return Holder.INSTANCE;
    }

    public static ChallengeCounter createChallengeCounter() {
        // A null counter from ChallengeModule throws NullPointerException.
        return (ChallengeCounter) Preconditions.checkNotNullFromProvides(ChallengeModule.Companion.createChallengeCounter());
    }

    @Override
    public ChallengeCounter get() {
        // Each get() asks the module again; this factory keeps no counter of its own.
        return createChallengeCounter();
    }
}
