/*
 * Supplies the identifiers of this device and install. The Android id serves as the device id for
 * purchases and as the key of the cloud trial record. The Firebase install id is also available.
 * Missing values come back as empty strings rather than null.
 */
package org.fenrevio.common.components.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Identities of this device and app install, as purchases and the cloud record name them.
 */
public class BillingHelper {
    private final Context context;

    public BillingHelper(Context context) {
        // Holds the application context, so a helper built from an Activity does not keep that
        // Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * The id purchases are made for: the device's Android id.
     */
    public String getDeviceId() {
        // Delegates to getAndroidId, so the purchase id and the trial record key always match.
        return getAndroidId();
    }

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing Android id becomes "", so callers never receive null.
        return id == null ? "" : id;
    }

    /**
     * The Firebase install id, or "" while Firebase is not set up in this process.
     */
    public String getFirebaseId() {
        try {
            return FirebaseInstanceId.getInstance().getId();
        } catch (IllegalStateException e) {
            return "";
        }
    }
}
