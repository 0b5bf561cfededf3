package org.fenrevio.common.audio.focus

/**
 * Holds audio focus for a player.
 */
interface AudioFocusClient {
    /**
     * Asks for focus on the given stream, for a short while when transient is true. Returns the
     * AudioManager request result.
     */
    fun requestFocus(transient: Boolean, streamType: Int): Int

    fun abandonFocus()

    interface PlaybackCallback {
        /**
         * Focus was lost, for good or for a while, so playback should stop.
         */
        fun onPlaybackInterrupted()
    }
}
