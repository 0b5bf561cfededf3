package org.fenrevio.common.audio.focus

import android.content.Context
import android.media.AudioManager

/**
 * Requests and abandons audio focus through AudioManager. Every focus change goes to the given
 * listener, and a loss also to the playback callback.
 */
class FocusAudioPlayer(
    context: Context,
    private val listener: AudioManager.OnAudioFocusChangeListener,
    private val playbackCallback: AudioFocusClient.PlaybackCallback
) : AudioFocusClient {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        listener.onAudioFocusChange(focusChange)
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            playbackCallback.onPlaybackInterrupted()
        }
    }

    @Suppress("DEPRECATION")
    override fun requestFocus(transient: Boolean, streamType: Int): Int =
        audioManager.requestAudioFocus(
            focusChangeListener, streamType,
            if (transient) AudioManager.AUDIOFOCUS_GAIN_TRANSIENT else AudioManager.AUDIOFOCUS_GAIN
        )

    @Suppress("DEPRECATION")
    override fun abandonFocus() {
        audioManager.abandonAudioFocus(focusChangeListener)
    }
}
