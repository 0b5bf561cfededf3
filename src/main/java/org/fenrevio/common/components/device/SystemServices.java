/*
 * Static shortcuts that fetch Android system services already cast to their types, so callers
 * avoid string lookups and casts.
 */
package org.fenrevio.common.components.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

/**
 * Typed access to the system services the device code reads.
 */
public final class SystemServices {
    private SystemServices() {
    }

    public static AudioManager audioManager(Context context) {
        // getSystemService returns Object; each cast matches its service name. Android may return
        // null when a service is absent, for example telephony on devices without it.
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static PackageManager packageManager(Context context) {
        // Comes straight from the context, not from getSystemService.
        return context.getPackageManager();
    }

    public static TelephonyManager telephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static ConnectivityManager connectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static PowerManager powerManager(Context context) {
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }
}
