/*
 * Plays a notation as timed swara tones, one note per second, and lights up the matching question
 * while each note sounds. startSequence or playFromItem builds a paced Observable, and
 * playSequence asks for audio focus and subscribes. For each note the subscriber sets the
 * question's answerFlag, calls audioEngine.playSwaram for 1000 ms and passes the event to every
 * registered listener through listenerFanout. All subscriptions go into one CompositeDisposable,
 * so both stopPlayback and the first callback given in requestAudioFocus cancel whatever is
 * playing. restartSequence replays the last full sequence until stopPlayback clears it.
 */
package org.fenrevio.sadhakam.notation

import android.content.Context
import android.media.AudioManager
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.fenrevio.common.audio.focus.AudioFocusClient
import org.fenrevio.common.audio.focus.FocusAudioPlayer
import org.fenrevio.common.audio.volume.AppVolumeManager
import org.fenrevio.common.audio.tuner.TunerAudioEngine
import org.fenrevio.common.components.ErrorReporter
import org.fenrevio.sadhakam.challenge.BaseQuestion
import org.fenrevio.sadhakam.swara.SwaraNode

class SequencePlayer (
        private val context: Context,
        private val audioEngine: TunerAudioEngine,
        private val appVolumeManager: AppVolumeManager
) {

    /**
     * Holds the last full sequence so restartSequence can replay it; it is null before
     * startSequence and after stopPlayback.
     */
    private var sequenceObservable : Observable<NotationNote>? = null
    /**
     * When there is more than one question, playSequence picks one by each note's index, so this
     * list must line up with the notes.
     */
    private var quizVMs : List<BaseQuestion>? = null
    private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }

    // holds audio focus for the duration of a played sequence
    private val audioPlayer by lazy {
          FocusAudioPlayer(context, NoOpFocusListener, NoOpPlaybackCallback())
    }

    private object NoOpFocusListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            // ignore
        }
    }

    private class NoOpPlaybackCallback : AudioFocusClient.PlaybackCallback {
        override fun onPlaybackInterrupted() {}
    }

    interface PlaybackListener {
        fun onSequenceEnded(partial: Boolean)
        fun onItemPlaying(sequenceItem: NotationNote, partial: Boolean)
        fun onSequenceStarted(partial: Boolean)
    }

    private val listeners = arrayListOf<PlaybackListener>()

    fun addListener(listener: PlaybackListener?) {
        // A null or already registered listener throws instead of being ignored, so each listener
        // can be registered only once.
        if (listener == null || listeners.contains(listener)) throw IllegalStateException()
        listeners.add(listener)
    }

    fun removeListener(listener: PlaybackListener?) {
        // Removing a listener that was never added throws, so add and remove calls must be paired.
        if (listener == null || !listeners.contains(listener)) throw IllegalStateException()
        listeners.remove(listener)
    }

    private val listenerFanout = object:PlaybackListener {
        override fun onSequenceEnded(partial: Boolean) {
            for (listener in listeners) {
                listener.onSequenceEnded(partial)
            }
        }

        override fun onItemPlaying(sequenceItem: NotationNote, partial: Boolean) {
            for (listener in listeners) {
                listener.onItemPlaying(sequenceItem, partial)
            }
        }

        override fun onSequenceStarted(partial: Boolean) {
            for (listener in listeners) {
                listener.onSequenceStarted(partial)
            }
        }

    }

    fun startSequence(sequence: Notation, quizVMs: List<BaseQuestion>) {
        sequenceObservable = observeSequence(sequence)
        this.quizVMs = quizVMs

        // Passing false tells listeners that this run covers the whole sequence.
        playSequence(sequenceObservable!!, this.quizVMs!!, false)
    }

    fun playFromItem(sequenceItem: NotationNote, quizVM: BaseQuestion) {
        // Throws IllegalStateException unless the item's swara is a flagged SwaraNode; any
        // other token type fails the cast first.
        if (!(sequenceItem.swara as SwaraNode).isFlagged()) throw IllegalStateException()

        // Plays one note with one question, so that question stays lit for the note; partial is
        // true.
        playSequence(observeItem(sequenceItem), listOf(quizVM), true)
    }

    fun pausePlayback() {
        audioEngine.pause()
    }

    fun stopPlayback() {
        // Cancels pending ticks, so no further notes play and neither the completion handler nor
        // the error handler of playSequence runs.
        disposables.clear()
        sequenceObservable = null
        quizVMs =  null
        appVolumeManager.restoreVolume()
        audioEngine.stop()
        audioEngine.release()
    }

    fun restartSequence() {
        if (sequenceObservable != null) {
            // Replays the stored sequence from its first note but reports partial as true to
            // listeners.
            playSequence(sequenceObservable!!, quizVMs!!, true)
        }
    }

    fun requestAudioFocus() {
       // The first callback silences the engine and calls clear() on the same container that holds
       // every playback subscription.
       audioEngine.requestAudioFocus({
           audioEngine.silence()
           disposables.clear()
       }, {
           appVolumeManager.applyAppVolume()
       })
    }

    private fun resetHighlights(list: List<BaseQuestion>) {
        for (quizVM in list) {
            quizVM.answerFlag.set(false)
        }
    }

    private fun playSequence(observable: Observable<NotationNote>, quizVMs: List<BaseQuestion>, partial: Boolean) {
        // If focus is not granted, nothing plays and no listener is notified.
        if (audioPlayer.requestFocus(false, 3) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return
        }

        listenerFanout.onSequenceStarted(partial)
        val disposable = observable.subscribe({ sequenceItem ->

            // EMPTY only pads the last tick so the final note gets its full second
            if (sequenceItem === NotationNote.EMPTY) return@subscribe

            // The first child of the note's swara supplies both the sthanam and the octave; a note
            // with no sthanam group is reported and skipped, and the sequence keeps running.
            val sthanam = sequenceItem.swara.getChildren(true).first()
            val sthanamGroup = sthanam.swara.sthanam
            if (sthanamGroup == null) {
                ErrorReporter.reportNonFatal(IllegalStateException(), "attempted to play a non swara sthanam")
                return@subscribe
            }

            // With several questions, every highlight is cleared and the question at the note's
            // index is lit, so note index 2 lights quizVMs[2]. With one question, that question
            // stays lit for every note.
            val quizVM = when {
                quizVMs.size > 1 -> {
                    resetHighlights(quizVMs)
                    quizVMs[sequenceItem.index]
                }
                else -> quizVMs.first()
            }

            quizVM.answerFlag.set(true)
            audioEngine.playSwaram(sthanamGroup, sthanam.octave, 1000)
            timber.log.Timber.i("playing %s", sequenceItem)

            listenerFanout.onItemPlaying(sequenceItem, partial)

        }, { e: Throwable ->
            timber.log.Timber.e(e)
            // The error and completion handlers both clear highlights and give up focus, but only
            // completion calls onSequenceEnded.
            resetHighlights(quizVMs)
            audioPlayer.abandonFocus()

        }, {
            resetHighlights(quizVMs)
            listenerFanout.onSequenceEnded(partial)
            timber.log.Timber.i("sequence playback completed")
            audioPlayer.abandonFocus()
        })

        disposables.add(disposable)
    }

    companion object {

        // emits one item per second
        private fun withTicks(observable: Observable<NotationNote>): Observable<NotationNote> {
            // zip pairs each note with an interval tick that starts at 0. For notes A and B, A
            // plays at 0 s, B at 1 s and EMPTY at 2 s. Completion follows EMPTY, so B gets its
            // full second.
            return Observable.zip(
                    Observable.concat(observable, Observable.just(NotationNote.EMPTY)),
                    Observable.interval(0, 1, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation()),
                    TickZipper).doOnError(SequenceErrorHandler(observable))
        }

        private fun observeSequence(sequence: Notation) : Observable<NotationNote> {
            val observable = Observable.fromIterable(sequence.notes)
            return withTicks(observable)
        }

        private fun observeItem(sequenceItem: NotationNote) : Observable<NotationNote> {
            val observable = Observable.just(sequenceItem)
            return withTicks(observable)
        }
    }

    /**
     * Keeps the note and drops the tick count, so the ticks only set the pace of emission.
     */
    private object TickZipper: BiFunction<NotationNote, Long, NotationNote> {
        override fun apply(note: NotationNote, tick: Long): NotationNote {
            return note
        }
    }

    private class SequenceErrorHandler (private val observable: Observable<NotationNote>): Consumer<Throwable> {
        override fun accept(error: Throwable) {
            ErrorReporter.reportNonFatal(error, "error while playing: ${observable.reduce(arrayListOf<String>(), ErrorItemCollector) }")
        }
    }

    /**
     * Appends each note's text to the list it is given and returns that same list.
     */
    private object ErrorItemCollector: BiFunction<ArrayList<String>, NotationNote, ArrayList<String>> {
        override fun apply(texts: ArrayList<String>, note: NotationNote): ArrayList<String> {
            texts.add(note.toString())
            return texts
        }

    }
}
