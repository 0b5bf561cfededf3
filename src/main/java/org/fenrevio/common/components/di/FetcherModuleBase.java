package org.fenrevio.common.components.di;

import android.app.Activity;

import dagger.Module;

/**
 * The base of each billing screen's module. Each screen names its own inventory job tag
 * (getInventoryJobTag), which its FetchManager schedules and its job creator matches.
 */
@Module
public abstract class FetcherModuleBase<T extends Activity> {
}
