package org.fenrevio.common.audio.pd.oboestream;

/**
 * The preset for the recording stream.
 */
public enum InputPreset {
    /**
     * Use this preset when other presets do not apply.
     */
    Generic(1),

    /**
     * Use this preset when recording video.
     */
    Camcorder(5),

    /**
     * Use this preset when doing speech recognition.
     */
    VoiceRecognition(6),

    /**
     * Use this preset when doing telephony or voip.
     */
    VoiceCommunication(7),

    /**
     * Use this preset when recording without any
     * signal processing
     */
    Unprocessed(9),


    VoicePerformance(10);

    private final int value;
    InputPreset(int i) {
        value = i;
    }

    /**
     * @param i the int value of the enum to be returned
     * @return the enum associated with the given int value
     */
    public static InputPreset fromValue(int i) {
        InputPreset[] values = InputPreset.class.getEnumConstants();
        // Values start at 1 and skip numbers, so no value equals its index and every lookup takes
        // the search. Unknown values such as 0 or 8 throw IllegalArgumentException.
        if (i >= values.length || i < 0 || values[i].value != i) {
            for (InputPreset value : values) {
                if (value.value == i) {
                    return value;
                }
            }
            throw new IllegalArgumentException("No enum " + InputPreset.class + " with value " + i);
        }
        return values[i];
    }

    /**
     * The numeric preset code, not the ordinal.
     */
    public final int getValue() {
        return value;
    }
}
