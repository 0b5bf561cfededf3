package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

public final class ProvideNumberThreeFactory implements Factory<Integer> {

    private static final class Holder {
        private static final ProvideNumberThreeFactory INSTANCE = new ProvideNumberThreeFactory();
    }

    public static ProvideNumberThreeFactory create() {
        return Holder.INSTANCE;
    }

    public static int provideInt() {
        return AppModule.Companion.getDatabaseVersion();
    }

    @Override
    public Integer get() {
        // Integer.valueOf reuses cached boxes for -128 to 127; other values get a fresh object.
        return Integer.valueOf(provideInt());
    }
}
