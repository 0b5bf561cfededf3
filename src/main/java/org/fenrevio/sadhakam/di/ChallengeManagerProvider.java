package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fenrevio.sadhakam.challenge.ChallengeCounter;

/**
 * Takes no dependencies, so one stateless factory, created lazily by Holder, serves every caller.
 */
public final class ChallengeManagerProvider implements Factory<ChallengeCounter> {

    private static final class Holder {
        private static final ChallengeManagerProvider INSTANCE = new ChallengeManagerProvider();
    }

    public static ChallengeManagerProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static ChallengeCounter provideChallengeManager() {
        // A null counter from ChallengeModule throws NullPointerException.
        return (ChallengeCounter) Preconditions.checkNotNullFromProvides(ChallengeModule.INSTANCE.provideChallengeCounter());
    }

    @Override
    public ChallengeCounter get() {
        return provideChallengeManager();
    }
}
