package org.fenrevio.common.audio

object AudioDefaults {
    /**
     * The rate the engine plays at until another one is chosen in the playback options.
     */
    const val SAMPLE_RATE = 44100
}
