/*
 * Checks that a store opened through a MigrationFactory built from the app's LocalStorageRegistrar
 * and an AudioHelper ends at version 3. A preference file is seeded at storage_version 2 with a
 * stats entry and opened twice. Both opens must report version 3 and give back the stats string
 * unchanged. A store name with no saved data must open straight at version 3.
 */
package org.fenrevio.sadhakam.startup;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.fenrevio.common.audio.util.AudioHelper;
import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.common.components.localstorage.migration.MigrationFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stores' migration as the graph joins it: the app's registrar (step 3) and the audio one.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStorageRegistrarTest {
    @Test
    public void olderStoreTakesStepThreeOnceAndKeepsItsValues() {
        Application app = RuntimeEnvironment.getApplication();
        MigrationFactory migrations = new MigrationFactory(new LocalStorageRegistrar(), new AudioHelper());
        app.getSharedPreferences("swara_gyanam_pref", 0).edit()
                .putString("stats", "{\"1\":[]}").putInt("storage_version", 2).commit();
        // The second pass opens a file that the first pass already left at version 3, so it checks
        // that reopening keeps the version and the value.
        for (int open = 0; open < 2; open++) {
            LocalFileStore skill = LocalFileStore.create(app, "swara_gyanam_pref", true, migrations);
            assertEquals(3, skill.getVersion());
            assertEquals("{\"1\":[]}", skill.retrieve("stats", null));
        }
        // a new store starts at the latest version, with nothing to migrate
        assertEquals(3, LocalFileStore.create(app, "new_store", true, migrations).getVersion());
    }
}
