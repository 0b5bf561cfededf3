/*
 * Reads and writes the playback options of one PdMode as choice indexes in a LocalFileStore, and
 * maps each index through a fixed table to the value the engine uses. Every getter reads the store
 * again, so nothing is cached and a saved change shows at the next read.
 */
package org.fenrevio.common.audio.pd

import android.content.Context
import org.fenrevio.common.audio.R
import org.fenrevio.common.components.localstorage.LocalFileStore

/**
 * The playback options, kept in the given store under the mode's keys. Each option is the index
 * of one of its choices; the engine reads them for every note, so a change reaches the next note.
 */
class PdConfig(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val audioConfig: AudioConfig,
    private val store: LocalFileStore,
    private val mode: PdMode
) {

    /**
     * Each option with its title and the labels of its choices, in the order of the values below.
     */
    enum class Option(val titleRes: Int, val labelsRes: Int) {
        TONE(R.string.pd_tone, R.array.pd_tone_labels),
        NOTE_LENGTH(R.string.pd_note_length, R.array.pd_note_length_labels),
        VOLUME(R.string.pd_volume, R.array.pd_volume_labels),
        SAMPLE_RATE(R.string.pd_sample_rate, R.array.pd_sample_rate_labels)
    }

    val loadMode get() = audioConfig.loadMode

    /**
     * The strengths of the tone's harmonics, the fundamental first.
     */
    val harmonics get() = TONES[getChoice(Option.TONE)]

    /**
     * The part of a note's time that it sounds.
     */
    val noteFraction get() = NOTE_FRACTIONS[getChoice(Option.NOTE_LENGTH)]

    val gain get() = GAINS[getChoice(Option.VOLUME)]

    val sampleRate get() = SAMPLE_RATES[getChoice(Option.SAMPLE_RATE)]

    /**
     * The rate of the AudioConfig is the default rate; an unknown one defaults to the first.
     */
    fun getChoice(option: Option): Int {
        // With nothing saved, TONE starts at its first choice and NOTE_LENGTH and VOLUME at their
        // third, which is 1f in both tables; an AudioConfig rate of 44100 gives index 2, while a
        // rate of 32000 gives -1 and so 0.
        val default = when (option) {
            Option.TONE -> 0
            Option.SAMPLE_RATE -> SAMPLE_RATES.indexOf(audioConfig.sampleRate).coerceAtLeast(0)
            else -> 2
        }
        // The stored text is parsed with toInt, and the getters use the result as an array index,
        // so it must lie within the option's table.
        return store.retrieve(key(option), default.toString()).toInt()
    }

    fun setChoice(option: Option, index: Int) {
        store.store(key(option), index.toString())
    }

    /**
     * Mode TUNER with option NOTE_LENGTH gives the key tuner_note_length.
     */
    private fun key(option: Option) = "${mode.name.lowercase()}_${option.name.lowercase()}"

    /**
     * Reads like "TUNER: tone 0, note_length 2, volume 2, sample_rate 2 (44100 Hz)", the rate
     * being the value the last choice maps to.
     */
    override fun toString() =
        Option.values().joinToString(", ", "$mode: ") { "${it.name.lowercase()} ${getChoice(it)}" } +
                " (${sampleRate} Hz)"

    companion object {
        private val TONES = arrayOf(
            floatArrayOf(1f),
            floatArrayOf(1f, 0.5f, 0.25f),
            floatArrayOf(1f, 0.5f, 0.33f, 0.25f, 0.2f, 0.17f)
        )
        private val NOTE_FRACTIONS = floatArrayOf(0.5f, 0.75f, 1f)
        private val GAINS = floatArrayOf(0.4f, 0.7f, 1f)
        private val SAMPLE_RATES = intArrayOf(16000, 22050, 44100, 48000)
    }
}
