package org.fenrevio.common.audio.pd

/**
 * Thrown when the audio engine cannot be set up with its config.
 */
class PdException(message: String) : Exception(message)
