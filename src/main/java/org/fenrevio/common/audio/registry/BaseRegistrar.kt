package org.fenrevio.common.audio.registry

import org.fenrevio.common.components.localstorage.LocalFileStore
import org.fenrevio.common.components.localstorage.migration.StorageMigration

/**
 * Lists the migration steps of the stores; MigrationFactory runs them on each store it opens.
 */
abstract class BaseRegistrar {
    val items: MutableList<StorageMigration.Step> = mutableListOf()

    /**
     * The step the audio stores take: the keys they hold (the kattai, the playback options and the
     * app volume) keep their format, so the values stay as they are and the store only takes the
     * step's version.
     */
    protected fun migrate(store: LocalFileStore) {
    }
}
