/*
 * Wraps one private SharedPreferences file with typed get and put calls and a saved schema
 * version. create() opens the file and, when asked, hands it to a fresh StorageMigration from the
 * MigrationFactory. That migration reads getVersion, runs its steps and records the result through
 * setVersion.
 */
package org.fenrevio.common.components.localstorage;

import android.content.Context;
import android.content.SharedPreferences;

import org.fenrevio.common.components.localstorage.migration.MigrationFactory;

/**
 * A named key-value file (SharedPreferences) of the app. Opening it through create() brings its
 * stored schema up to date with the steps of the given MigrationFactory.
 */
public class LocalFileStore {
    private static final String VERSION_KEY = "storage_version";

    private final SharedPreferences preferences;

    /**
     * Package-private, so code outside this package obtains stores only through create.
     */
    LocalFileStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Opens the store called name. With migrate set, each migration step newer than the store's
     * saved version runs once on it before it is handed out.
     */
    public static LocalFileStore create(Context context, String name, boolean migrate,
                                        MigrationFactory migrationFactory) {
        LocalFileStore store = new LocalFileStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
        if (migrate) {
            migrationFactory.create().apply(store);
        }
        return store;
    }

    public String retrieve(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void store(String key, String value) {
        // apply() saves in the background, while a later read on the same preferences already sees
        // the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean retrieveBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void storeBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * The schema version saved by the last migration, or -1 when none was saved: 0 for a store
     * that holds values from before versioning, -1 for an empty one.
     */
    public int getVersion() {
        if (preferences.contains(VERSION_KEY)) {
            // The default 0 is never used, because contains checked the key first.
            return preferences.getInt(VERSION_KEY, 0);
        }
        // Example: a fresh file gives -1, so StorageMigration runs no step; a file holding only
        // older values gives 0, so every step runs.
        return preferences.getAll().isEmpty() ? -1 : 0;
    }

    public void setVersion(int version) {
        preferences.edit().putInt(VERSION_KEY, version).apply();
    }
}
