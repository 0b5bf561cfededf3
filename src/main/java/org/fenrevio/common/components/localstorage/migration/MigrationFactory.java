/*
 * Collects the steps of every registrar, in registrar order, into one new StorageMigration, which
 * then sorts them by version. Steps of equal version keep this collection order, because
 * Collections.sort is stable.
 */
package org.fenrevio.common.components.localstorage.migration;

import java.util.ArrayList;
import java.util.List;

import org.fenrevio.common.audio.registry.BaseRegistrar;

/**
 * Gathers the migration steps that the registrars list, for every store opened with migration.
 */
public class MigrationFactory {
    private final BaseRegistrar[] registrars;

    public MigrationFactory(BaseRegistrar... registrars) {
        this.registrars = registrars;
    }

    public StorageMigration create() {
        List<StorageMigration.Step> steps = new ArrayList<>();
        for (BaseRegistrar registrar : registrars) {
            steps.addAll(registrar.getItems());
        }
        return new StorageMigration(steps);
    }
}
