package org.fenrevio.common.audio.kattai

import kotlin.math.pow

/**
 * The kattai (tonic) a sequence is played at, one a semitone from 1 (C) to 7 (B). Sa of kattai 1
 * is middle C.
 */
enum class Kattai(private val number: String, private val note: String) {
    ONE("1", "C"),
    ONE_HALF("1½", "C♯"),
    TWO("2", "D"),
    TWO_HALF("2½", "D♯"),
    THREE("3", "E"),
    FOUR("4", "F"),
    FOUR_HALF("4½", "F♯"),
    FIVE("5", "G"),
    FIVE_HALF("5½", "G♯"),
    SIX("6", "A"),
    SIX_HALF("6½", "A♯"),
    SEVEN("7", "B");

    /**
     * The frequency of Sa in the middle octave, in Hz.
     */
    val frequency: Double
        get() = 261.6256 * 2.0.pow(ordinal / 12.0)

    val label: String
        get() = "Kattai $number ($note)"
}
