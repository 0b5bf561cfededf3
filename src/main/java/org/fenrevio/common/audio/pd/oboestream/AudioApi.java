package org.fenrevio.common.audio.pd.oboestream;

/**
 * The native audio API requested for a stream. `Unspecified` lets Oboe choose.
 */
public enum AudioApi {
    /**
     * Let Oboe decide which audio API to use.
     **/
    Unspecified(0),

    /**
     * Use OpenSL ES.
     **/
    OpenSLES,

    /**
     * Use AAudio.
     */
    AAudio;

    /**
     * Constants declared without a value take the next one in sequence.
     */
    private static class IdCounter {
        /**
         * Kept in a nested class because an enum constructor may not read the enum's own
         * non-constant static fields.
         */
        private static int nextValue = 0;
    }

    private final int value;

    AudioApi() {
        // Unspecified(0) sets the counter to 1, so OpenSLES takes 1 and AAudio takes 2.
        value = IdCounter.nextValue++;
    }

    /**
     * @param i the int value of the enum to be returned
     * @return the enum associated with the given int value
     */
    public static AudioApi fromValue(int i) {
        AudioApi[] values = AudioApi.class.getEnumConstants();
        // Constants numbered 0, 1, 2 in order are found by index; otherwise search, and throw if
        // nothing matches.
        if (i >= values.length || i < 0 || values[i].value != i) {
            for (AudioApi value : values) {
                if (value.value == i) {
                    return value;
                }
            }
            throw new IllegalArgumentException("No enum " + AudioApi.class + " with value " + i);
        }
        return values[i];
    }

    public final int getValue() {
        return value;
    }

    AudioApi(int i) {
        value = i;
        IdCounter.nextValue = i + 1;
    }
}
