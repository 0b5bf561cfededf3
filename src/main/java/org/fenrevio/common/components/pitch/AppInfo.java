/*
 * Holds the app's mode and version, fixed at construction, and also exposes the mode as LiveData
 * for observers.
 */
package org.fenrevio.common.components.pitch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Which of the sibling apps this is, and its version.
 */
public class AppInfo {
    private final PitchMode mode;
    private final int versionCode;
    private final String versionName;
    private final MutableLiveData<PitchMode> current = new MutableLiveData<>();

    public AppInfo(PitchMode mode, int versionCode, String versionName) {
        this.mode = mode;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public PitchMode getMode() {
        return mode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * The app mode as observable data; read on the main thread.
     */
    public LiveData<PitchMode> getCurrent() {
        // Filled lazily on first read; setValue has to run on the main thread, hence the rule
        // above. Every call returns the same LiveData instance.
        if (current.getValue() == null) {
            current.setValue(mode);
        }
        return current;
    }
}
