package org.fenrevio.common.audio.pd.oboestream;

/**
 * The direction of audio stream
 */
public enum StreamDirection {
    /**
     * An output stream used for playback.
     */
    Output(0),

    /**
     * An input stream for recording.
     */
    Input(1);

    private final int value;

    StreamDirection(int i) {
        value = i;
    }

    /**
     * @param i the int value of the enum to be returned
     * @return the enum associated with the given int value
     */
    public static StreamDirection fromValue(int i) {
        StreamDirection[] values = StreamDirection.class.getEnumConstants();
        // Output 0 and Input 1 match their indexes, so valid values are found directly. Any other
        // value is searched for and throws IllegalArgumentException when absent.
        if (i >= values.length || i < 0 || values[i].value != i) {
            for (StreamDirection value : values) {
                if (value.value == i) {
                    return value;
                }
            }
            throw new IllegalArgumentException("No enum " + StreamDirection.class + " with value " + i);
        }
        return values[i];
    }
}
