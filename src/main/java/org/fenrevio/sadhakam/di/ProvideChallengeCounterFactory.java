package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fenrevio.sadhakam.challenge.ChallengeCounter;

/**
 * Takes no dependencies, so one stateless factory, created lazily by Holder, serves every caller.
 */
public final class ProvideChallengeCounterFactory implements Factory<ChallengeCounter> {

    private static final class Holder {
        private static final ProvideChallengeCounterFactory INSTANCE = new ProvideChallengeCounterFactory();
    }

    public static ProvideChallengeCounterFactory create() {
        return Holder.INSTANCE;
    }

    public static ChallengeCounter provideChallengeManager() {
        // A null counter from ChallengeModule throws NullPointerException.
        return (ChallengeCounter) Preconditions.checkNotNullFromProvides(ChallengeModule.Companion.createChallengeCounter());
    }

    @Override
    public ChallengeCounter get() {
        return provideChallengeManager();
    }
}
