package org.fenrevio.common.components.localstorage;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

/**
 * Android backup of the named LocalFileStores: all of them travel as one preferences helper.
 */
public class BackupAgentBase extends BackupAgentHelper {
    private static final String PREFERENCES_KEY = "stores";

    private final String[] storeNames;

    public BackupAgentBase(String... storeNames) {
        this.storeNames = storeNames;
    }

    @Override
    public void onCreate() {
        addHelper(PREFERENCES_KEY, new SharedPreferencesBackupHelper(this, storeNames));
    }
}
