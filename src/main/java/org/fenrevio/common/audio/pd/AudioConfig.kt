package org.fenrevio.common.audio.pd

/**
 * The app's audio defaults: the sample rate used until another is chosen, and how notes load.
 */
class AudioConfig(val sampleRate: Int, val loadMode: LoadMode)
