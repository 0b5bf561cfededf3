package org.fenrevio.common.audio.kattai;

/**
 * Members injector of KattaiDialogFragment.
 */
public final class AudioInjector {
    private AudioInjector() {
    }

    public static void setAudioPlayer(KattaiDialogFragment instance, AudioPlayer audioPlayer) {
        instance.audioPlayer = audioPlayer;
    }
}
