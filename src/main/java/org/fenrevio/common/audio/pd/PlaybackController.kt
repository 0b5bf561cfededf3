/*
 * Gives the options screen each option's title and choice labels from Android resources by the ids
 * in PdConfig.Option, and passes reads, saves and the summary text straight through to the shared
 * PdConfig.
 */
package org.fenrevio.common.audio.pd

import android.content.Context

/**
 * Reads and changes the playback options for the options screen.
 */
class PlaybackController(private val context: Context, private val pdConfig: PdConfig) {

    fun getTitle(option: PdConfig.Option): String = context.getString(option.titleRes)

    fun getLabels(option: PdConfig.Option): Array<String> = context.resources.getStringArray(option.labelsRes)

    fun getChoice(option: PdConfig.Option) = pdConfig.getChoice(option)

    /**
     * Saved at once: the next note played uses it.
     */
    fun choose(option: PdConfig.Option, index: Int) = pdConfig.setChoice(option, index)

    /**
     * The options as the feedback email reports them.
     */
    fun describe() = pdConfig.toString()
}
