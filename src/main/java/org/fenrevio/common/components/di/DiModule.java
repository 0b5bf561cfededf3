package org.fenrevio.common.components.di;

import android.app.Application;

import dagger.Module;

/**
 * The library's module, the base of the app's module. Its bindings are the Provide*Factory classes
 * of this package (Context, Gson, Firebase, the stores, LocalStorage, billing and analytics), which
 * the app's component wires together with the app module's own.
 */
@Module
public abstract class DiModule<T extends Application> {
}
