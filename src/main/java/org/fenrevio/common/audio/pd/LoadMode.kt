package org.fenrevio.common.audio.pd

import android.media.AudioTrack

/**
 * How a note's samples reach the audio output: STATIC loads each note whole before it plays.
 */
enum class LoadMode(val trackMode: Int) {
    STATIC(AudioTrack.MODE_STATIC)
}
