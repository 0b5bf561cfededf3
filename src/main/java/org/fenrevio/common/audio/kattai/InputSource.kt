package org.fenrevio.common.audio.kattai

/**
 * Where the tuner listens for pitch.
 */
enum class InputSource {
    VOICE
}
