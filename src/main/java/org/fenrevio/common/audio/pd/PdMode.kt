/*
 * Names the modes whose lowercased names prefix PdConfig's storage keys.
 */
package org.fenrevio.common.audio.pd

/**
 * The mode a PdConfig is kept for; each mode saves its options under its own keys.
 */
enum class PdMode {
    TUNER
}
