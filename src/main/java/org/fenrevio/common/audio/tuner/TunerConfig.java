package org.fenrevio.common.audio.tuner;

import org.fenrevio.common.audio.kattai.InputSource;

/**
 * Pitch-detection settings of the tuner engine. Playback reads none of them.
 */
public class TunerConfig {
    private boolean strictMode;

    private InputSource inputSource = InputSource.VOICE;

    private TunerConfig() {
    }

    public static TunerConfig create() {
        return new TunerConfig();
    }

    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public void setInputSource(InputSource inputSource) {
        this.inputSource = inputSource;
    }
}
