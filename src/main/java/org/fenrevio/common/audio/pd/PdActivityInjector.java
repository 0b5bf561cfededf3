/*
 * Fills the two injected fields of a PdActivity by direct assignment; the private constructor
 * keeps the class a holder of static setters that each need a non-null instance.
 */
package org.fenrevio.common.audio.pd;

import org.fenrevio.common.audio.AudioUser;

/**
 * Members injector of PdActivity.
 */
public final class PdActivityInjector {
    private PdActivityInjector() {
    }

    public static void setAudioUser(PdActivity instance, AudioUser audioUser) {
        instance.audioUser = audioUser;
    }

    public static void setPlaybackController(PdActivity instance, PlaybackController playbackController) {
        instance.playbackController = playbackController;
    }
}
