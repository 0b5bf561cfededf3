/*
 * Five constants with signed ids from -2 to 2, MADHYA being 0; fromId is the inverse of getId, so
 * fromId(s.getId()) == s for each constant, and any other id throws IllegalArgumentException.
 */
package org.fenrevio.common.audio.swaram;

import java.util.Locale;

public enum Sthayi {
    ANUMANDRA(-2),
    MANDRA(-1),
    MADHYA(0),
    THARA(1),
    ATITHARA(2);

    private final int value;

    Sthayi(int id) {
        value = id;
    }

    public static Sthayi fromId(int id) {
        switch (id) {
            case -2:
                return ANUMANDRA;
            case -1:
                return MANDRA;
            case 0:
                return MADHYA;
            case 1:
                return THARA;
            case 2:
                return ATITHARA;
            default:
                throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                        "No sthayi for id %d", id));
        }
    }

    public int getId() {
        return value;
    }
}
