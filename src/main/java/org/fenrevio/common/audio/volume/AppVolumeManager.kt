/*
 * Swaps the music stream between the system's volume and the app's own, saved in the store under
 * one key; systemVolume at -1 marks that no swap is in effect, and restore undoes the latest
 * apply.
 */
package org.fenrevio.common.audio.volume

import android.content.Context
import android.media.AudioManager
import org.fenrevio.common.components.localstorage.LocalFileStore

/**
 * Gives the app a music volume of its own: while it plays, the volume last used in the app; when
 * it stops, the volume the rest of the system had.
 */
class AppVolumeManager(context: Context, private val store: LocalFileStore) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * The system's music volume while the app's own is applied, or -1.
     */
    private var systemVolume = -1

    /**
     * Remembers the system's volume and sets the app's, once the app has one.
     */
    @Synchronized
    fun applyAppVolume() {
        // Only the first apply after a restore captures the system volume, so a repeated apply
        // doesn't record the app's own volume as the system's.
        if (systemVolume < 0) {
            systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
        // -1 until a restore has saved a volume, so the first session leaves the system volume in
        // place.
        val appVolume = store.retrieve(KEY_APP_VOLUME, "-1").toInt()
        if (appVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, appVolume, 0)
        }
    }

    /**
     * Keeps the volume the app played at as its own and sets the system's back. Does nothing
     * unless applyAppVolume ran since the last restore.
     */
    @Synchronized
    fun restoreVolume() {
        if (systemVolume < 0) {
            return
        }
        // Read before the system volume is set back, so the saved value is the one the app played
        // at.
        store.store(KEY_APP_VOLUME, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toString())
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, systemVolume, 0)
        systemVolume = -1
    }

    private companion object {
        const val KEY_APP_VOLUME = "app_volume"
    }
}
