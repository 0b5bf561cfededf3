package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

public final class IntegerProvider implements Factory<Integer> {

    private static final class Holder {
        private static final IntegerProvider INSTANCE = new IntegerProvider();
    }

    public static IntegerProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static int provideInt() {
        return AppModule.Companion.provideInt();
    }

    @Override
    public Integer get() {
        // Integer.valueOf reuses cached boxes for -128 to 127; other values get a fresh object.
        return Integer.valueOf(provideInt());
    }
}
