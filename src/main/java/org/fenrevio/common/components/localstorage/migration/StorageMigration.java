/*
 * Holds version-numbered store changes sorted in ascending order, runs those a store has not yet
 * seen, then saves the highest version.
 */
package org.fenrevio.common.components.localstorage.migration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.fenrevio.common.components.localstorage.LocalFileStore;

/**
 * The ordered steps that bring a store to the latest schema version.
 */
public class StorageMigration {
    private final List<Step> steps;

    public StorageMigration(List<Step> steps) {
        // The list is copied before sorting, so the caller's list keeps its own order; equal
        // versions keep the order they were given in.
        this.steps = new ArrayList<>(steps);
        Collections.sort(this.steps, (a, b) -> Integer.compare(a.version, b.version));
    }

    /**
     * A store with no saved version and no values is new: it takes the latest version without
     * running any step. Otherwise each step above its saved version runs once, in order.
     */
    public void apply(LocalFileStore store) {
        int saved = store.getVersion();
        // Example with steps 1 and 3: saved -1 runs none and saves 3; saved 0 runs both and saves
        // 3; saved 3 runs none and writes nothing. With no steps at all, -1 becomes 0.
        int latest = Math.max(saved, 0);
        for (Step step : steps) {
            if (saved >= 0 && step.version > saved) {
                step.action.apply(store);
            }
            latest = Math.max(latest, step.version);
        }
        if (latest != saved) {
            store.setVersion(latest);
        }
    }

    /**
     * One numbered change to a store's contents.
     */
    public static final class Step {
        private final int version;
        private final Action action;

        public Step(int version, Action action) {
            this.version = version;
            this.action = action;
        }
    }

    public interface Action {
        void apply(LocalFileStore store);
    }
}
