/*
 * Hands the tuner engine's factory a settings object; create makes a new instance per call, and
 * the setters change nothing, since the class has no fields.
 */
package org.fenrevio.common.audio.tuner;

import org.fenrevio.common.audio.kattai.InputSource;

/**
 * Pitch-detection settings of the tuner engine. Nothing in the app detects pitch (the engine only
 * plays), so the settings are taken and not kept.
 */
public class TunerConfig {
    private TunerConfig() {
    }

    public static TunerConfig create() {
        return new TunerConfig();
    }

    public void setStrictMode(boolean strictMode) {
    }

    public void setInputSource(InputSource inputSource) {
    }
}
