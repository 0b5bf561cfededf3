/*
 * Synthesizes each note as 16-bit mono PCM in memory and hands the whole buffer to the kattai
 * AudioPlayer, which also serves pause, stop and release. The create factory checks that the
 * output supports the configured rate before building an engine, and playSwaram reads the sample
 * rate, harmonics, note length, gain and load mode from PdConfig on every call. Audio focus is
 * held through one FocusAudioPlayer at a time, replaced on each request and dropped on release.
 */
package org.fenrevio.common.audio.tuner

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import org.fenrevio.common.audio.analytics.AudioAnalytics
import org.fenrevio.common.audio.focus.AudioFocusClient
import org.fenrevio.common.audio.focus.FocusAudioPlayer
import org.fenrevio.common.audio.kattai.AudioPlayer
import org.fenrevio.common.audio.pd.PdConfig
import org.fenrevio.common.audio.pd.PdException
import org.fenrevio.common.audio.playback.PlaybackStatusViewModel
import org.fenrevio.common.audio.swaram.Sthayi
import org.fenrevio.common.audio.swaram.SwaraSthanam
import org.greenrobot.eventbus.EventBus

/**
 * Turns swaras into tones at the selected kattai, with the playback options of the PdConfig read
 * anew for every note, and plays them through the kattai player's audio output.
 */
class TunerAudioEngine private constructor(
    private val context: Context,
    private val pdConfig: PdConfig,
    private val kattaiPlayer: AudioPlayer
) {
    private var focusClient: AudioFocusClient? = null

    /**
     * The frequency is the kattai's Sa raised by the sthanam's cents and the sthayi's octaves.
     * The note sounds for the option's part of durationMs and fades in and out over 10 ms.
     */
    fun playSwaram(sthanam: SwaraSthanam, sthayi: Sthayi, durationMs: Int) {
        // For a kattai at 240 Hz, 700 cents and sthayi id 1 give 240 × 2^(1900/1200), about 719
        // Hz.
        val frequency = kattaiPlayer.kattai.frequency * 2.0.pow((sthanam.cents + 1200.0 * sthayi.id) / 1200.0)
        val sampleRate = pdConfig.sampleRate
        val harmonics = pdConfig.harmonics
        // sampleRate * durationMs / 1000 is integer arithmetic, truncated before the fraction
        // applies: 44100 Hz, 500 ms and 0.75 give 22050 × 0.75, so 16537 samples.
        val count = (sampleRate * durationMs / 1000 * pdConfig.noteFraction).toInt()
        // Ten milliseconds of samples, 441 at 44100 Hz.
        val fade = sampleRate / 100
        // Two bytes per sample, since the output is 16-bit mono.
        val samples = ByteArray(count * 2)
        for (i in 0 until count) {
            var value = 0.0
            for (h in harmonics.indices) {
                // harmonics at or above half the sample rate would fold back as other pitches
                if ((h + 1) * frequency < sampleRate / 2) {
                    value += harmonics[h] * sin(2 * PI * (h + 1) * frequency * i / sampleRate)
                }
            }
            // Ramps linearly from 0 at both ends to 1 at fade samples in, so a note shorter than 2
            // × fade samples never reaches full level.
            val envelope = min(1.0, min(i, count - 1 - i).toDouble() / fade)
            // Dividing by the sum of all strengths, skipped ones included, keeps the mix within ±1
            // before the 0.9 headroom, so the largest sample is about 29490.
            val sample = (value / harmonics.sum() * envelope * 0.9 * Short.MAX_VALUE).toInt()
            // Low byte first, then high byte: little-endian PCM.
            samples[2 * i] = sample.toByte()
            samples[2 * i + 1] = (sample shr 8).toByte()
        }
        kattaiPlayer.play(samples, sampleRate, pdConfig.gain, pdConfig.loadMode.trackMode)
    }

    fun pause() = kattaiPlayer.pause()

    fun stop() = kattaiPlayer.stop()

    /**
     * Cuts the note now playing, as on a loss of audio focus.
     */
    fun silence() = kattaiPlayer.stop()

    /**
     * Frees the audio output and gives up the focus taken by requestAudioFocus; playSwaram works
     * again afterwards.
     */
    fun release() {
        kattaiPlayer.release()
        focusClient?.abandonFocus()
        focusClient = null
    }

    /**
     * Takes the music stream's focus. onGain runs when it is granted, now or later, and onLoss
     * when it is lost.
     */
    fun requestAudioFocus(onLoss: () -> Unit, onGain: () -> Unit) {
        // Drops any earlier client's focus first, so only the newest request holds it.
        focusClient?.abandonFocus()
        val client = FocusAudioPlayer(context, { focusChange ->
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) onGain()
        }, object : AudioFocusClient.PlaybackCallback {
            override fun onPlaybackInterrupted() = onLoss()
        })
        focusClient = client
        if (client.requestFocus(false, AudioManager.STREAM_MUSIC) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            onGain()
        }
    }

    companion object {
        /**
         * The tuner config, analytics, event buses and status model serve pitch detection;
         * playback uses none of them. Throws PdException when the output cannot play the
         * config's sample rate.
         */
        @JvmStatic
        @Throws(PdException::class)
        fun create(
            context: Context, pdConfig: PdConfig, tunerConfig: TunerConfig, kattaiPlayer: AudioPlayer,
            audioAnalytics: AudioAnalytics, audioEventBus: EventBus, symbolEventBus: EventBus,
            playbackStatusViewModel: PlaybackStatusViewModel
        ): TunerAudioEngine {
            val rate = pdConfig.sampleRate
            // getMinBufferSize returns a negative error code for parameters the device rejects;
            // the check uses the same mono 16-bit format that playSwaram writes.
            if (AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT) <= 0) {
                throw PdException("the audio output cannot play at $rate Hz")
            }
            return TunerAudioEngine(context, pdConfig, kattaiPlayer)
        }
    }
}
