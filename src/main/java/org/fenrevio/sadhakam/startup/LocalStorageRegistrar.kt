/*
 * Adds one storage migration step, numbered 3 and calling migrate, to the base registrar's items
 * at construction.
 */
package org.fenrevio.sadhakam.startup

import org.fenrevio.common.audio.registry.BaseRegistrar
import org.fenrevio.common.components.localstorage.migration.StorageMigration

class LocalStorageRegistrar() : BaseRegistrar() {
    init {
        items.addAll(
            listOf(
                StorageMigration.Step(3) { migrate(it) },
            )
        )
    }
}
