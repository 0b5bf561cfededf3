/*
 * Supplies the database version from AppModule.Companion as an Integer through one shared,
 * stateless factory; the int is fetched on every get() and boxed there, so the result is never
 * null.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

public final class GetDatabaseVersionFactory implements Factory<Integer> {

    private static final class Holder {
        private static final GetDatabaseVersionFactory INSTANCE = new GetDatabaseVersionFactory();
    }

    public static GetDatabaseVersionFactory create() {
        return Holder.INSTANCE;
    }

    public static int getDatabaseVersion() {
        return AppModule.Companion.getDatabaseVersion();
    }

    @Override
    public Integer get() {
        // Integer.valueOf reuses cached boxes for -128 to 127; other values get a fresh object.
        return Integer.valueOf(getDatabaseVersion());
    }
}
