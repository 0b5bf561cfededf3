/*
 * Plugs one BackupHelper into Android's backup agent under the key "stores". On backup it copies
 * each listed SharedPreferences file into a HashMap, serializes that with Java object streams and
 * writes it as one entity named after the file. On restore it reads such an entity back and
 * replaces the file's contents with it. Subclasses pass the store names to the constructor.
 */
package org.fenrevio.common.components.localstorage;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInputStream;
import android.app.backup.BackupDataOutput;
import android.app.backup.BackupHelper;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.fenrevio.common.components.ErrorReporter;

/**
 * Android backup of the named LocalFileStores, through one helper: each store travels whole as
 * one entity keyed by its name (its entries, serialized), and a restore puts them back in place.
 */
public class BackupAgentBase extends BackupAgentHelper {
    private static final String PREFERENCES_KEY = "stores";

    /**
     * Both the set that is backed up and the only keys a restore accepts; a store left out here is
     * neither saved nor restored.
     */
    private final String[] storeNames;

    public BackupAgentBase(String... storeNames) {
        this.storeNames = storeNames;
    }

    @Override
    public void onCreate() {
        // BackupAgentHelper routes entities to helpers by this key prefix, so restoreEntity sees
        // the bare store name as its key.
        addHelper(PREFERENCES_KEY, new StoresBackupHelper());
    }

    private class StoresBackupHelper implements BackupHelper {
        @Override
        public void performBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) {
            try {
                // An IOException ends the whole pass: stores after the failing one are not written
                // this time.
                for (String name : storeNames) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // The stream is closed before bytes.size() is read, so every buffered byte has
                    // reached the array.
                    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                        out.writeObject(new HashMap<>(getSharedPreferences(name, MODE_PRIVATE).getAll()));
                    }
                    data.writeEntityHeader(name, bytes.size());
                    data.writeEntityData(bytes.toByteArray(), bytes.size());
                }
            } catch (IOException e) {
                ErrorReporter.reportNonFatal(e, "Backup of the stores failed");
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void restoreEntity(BackupDataInputStream data) {
            // Entities with other keys are skipped, so a store removed from storeNames is not
            // brought back.
            if (!Arrays.asList(storeNames).contains(data.getKey())) return;
            try (ObjectInputStream in = new ObjectInputStream(data)) {
                // clear() makes the restored file hold only the backed-up entries rather than a
                // merge with what is on the device.
                SharedPreferences.Editor editor = getSharedPreferences(data.getKey(), MODE_PRIVATE).edit().clear();
                for (Map.Entry<String, ?> entry : ((Map<String, ?>) in.readObject()).entrySet()) {
                    Object value = entry.getValue();
                    // Each value goes back through the typed put of its class; values of any other
                    // class are dropped.
                    if (value instanceof String) editor.putString(entry.getKey(), (String) value);
                    else if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
                    else if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
                    else if (value instanceof Long) editor.putLong(entry.getKey(), (Long) value);
                    else if (value instanceof Float) editor.putFloat(entry.getKey(), (Float) value);
                    else if (value instanceof Set) editor.putStringSet(entry.getKey(), (Set<String>) value);
                }
                // commit writes synchronously, so the file is complete when restoreEntity returns.
                editor.commit();
            } catch (IOException | ClassNotFoundException e) {
                // On failure the editor is never committed, so the store keeps its current
                // contents.
                ErrorReporter.reportNonFatal(e, "Restore of store " + data.getKey() + " failed");
            }
        }

        /**
         * No state is kept: every backup sends the stores whole.
         */
        @Override
        public void writeNewStateDescription(ParcelFileDescriptor newState) {
        }
    }
}
