/*
 * Checks the app's backup agent end to end. Four SharedPreferences stores each get a string and a
 * long, and onBackup writes them through Robolectric's fake BackupDataOutput. The stores are then
 * overwritten, and onRestore from the captured entities must bring the original values back.
 */
package org.fenrevio.sadhakam.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.BackupAgentController;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;

/**
 * The app's backup agent, as the manifest names it, run through Android's backup helper
 * dispatch: the four stores are written out and restored.
 */
@RunWith(RobolectricTestRunner.class)
public class SadhakamBackupAgentTest {
    private static final String[] STORES = {"journal", "prefs", "swara_gyanam_pref", "swara_sadhakam_pref"};

    @Test
    public void backsUpAndRestoresTheFourStores() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The agent under test is the one the manifest registers.
        assertEquals(SadhakamBackupAgent.class.getName(), app.getApplicationInfo().backupAgentName);
        for (String store : STORES) {
            // Each store gets its own name as kattai, so a restore into the wrong store would
            // show.
            app.getSharedPreferences(store, 0).edit().putString("kattai", store).putLong("usage_count", 7).commit();
        }
        SadhakamBackupAgent agent = BackupAgentController.of(new SadhakamBackupAgent()).create().get();
        ParcelFileDescriptor state = ParcelFileDescriptor.open(new File(app.getCacheDir(), "state"),
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
        BackupDataOutput data = BackupDataOutputFactory.newInstance();
        agent.onBackup(null, data, state);
        List<BackupDataEntity> entities = shadowOf(data).getEntities();
        // One entity per store.
        assertEquals(4, entities.size());

        BackupDataInputBuilder restore = BackupDataInputBuilder.newBuilder();
        for (BackupDataEntity entity : entities) {
            // Every key carries the stores: prefix.
            assertTrue(entity.key().startsWith("stores:"));
            restore.addEntity(entity);
        }
        for (String store : STORES) {
            // Cleared and given a different kattai, so only a real restore can bring back both
            // values.
            app.getSharedPreferences(store, 0).edit().clear().putString("kattai", "changed").commit();
        }
        agent.onRestore(restore.build(), 53, state);
        for (String store : STORES) {
            // Both the string and the long of each store must match what was backed up.
            assertEquals(store, app.getSharedPreferences(store, 0).getString("kattai", null));
            assertEquals(7, app.getSharedPreferences(store, 0).getLong("usage_count", 0));
        }
    }
}
