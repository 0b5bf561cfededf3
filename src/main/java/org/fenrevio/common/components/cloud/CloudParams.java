/*
 * Static helpers that read remote-config values in the types the catalog needs.
 */
package org.fenrevio.common.components.cloud;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Typed reads of remote-config values.
 */
public final class CloudParams {
    private CloudParams() {
    }

    /**
     * The value of key as an int: its default, or 0 when it has neither a fetched nor a default
     * value.
     */
    public static int readInt(FirebaseRemoteConfig remoteConfig, String key) {
        // The long is narrowed with a cast, so a value outside int range wraps instead of being
        // clamped.
        return (int) remoteConfig.getLong(key);
    }
}
