/*
 * Keeps a mutable list of storage migration steps, empty when built, and a protected migrate hook
 * whose body is empty, so a store passed to it keeps every value.
 */
package org.fenrevio.common.audio.registry

import org.fenrevio.common.components.localstorage.LocalFileStore
import org.fenrevio.common.components.localstorage.migration.StorageMigration

/**
 * Lists the migration steps of the stores; MigrationFactory runs them on each store it opens.
 */
abstract class BaseRegistrar {
    val items: MutableList<StorageMigration.Step> = mutableListOf()

    /**
     * Step 3, run once on every store opened with migration whose saved version is older: nothing
     * in the app changes the keys or the format of what the stores hold, so the values stay as
     * they are and the store only takes the step's version.
     */
    protected fun migrate(store: LocalFileStore) {
    }
}
