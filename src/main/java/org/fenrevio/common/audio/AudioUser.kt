package org.fenrevio.common.audio

/**
 * What the playback options screen needs from the app's navigator.
 */
interface AudioUser {
    /**
     * Opens a feedback email with the device and audio diagnostics, followed by the given content.
     */
    fun sendFeedbackEmail(content: String)
}
