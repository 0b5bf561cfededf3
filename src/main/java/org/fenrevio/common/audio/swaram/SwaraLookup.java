/*
 * Turns text into Swara constants and compares a variant with a pair. Both parsers search
 * SwaraVariant before SwaraPair and match ignoring case; they differ in how a miss is reported.
 */
package org.fenrevio.common.audio.swaram;

import com.annimon.stream.Stream;

import java.util.NoSuchElementException;

import app.common.text.util.TextTools;

public final class SwaraLookup {
    /**
     * Matches the enum constant name, e.g. "ri2" gives SwaraVariant.Ri2 and "dha2ni1" gives
     * SwaraPair.Dha2Ni1; no match throws IllegalStateException with no message, and a null name
     * throws NullPointerException.
     */
    public static Swara parseSwara(String swaraName) {
        for (SwaraVariant swara : SwaraVariant.values()) {
            if (swaraName.equalsIgnoreCase(swara.name())) {
                return swara;
            }
        }

        for (SwaraPair pair : SwaraPair.values()) {
            if (swaraName.equalsIgnoreCase(pair.name())) {
                return pair;
            }
        }

        throw new IllegalStateException();
    }

    public static Swara lookupSwara(String swaraName) {
        if (TextTools.isBlank(swaraName)) {
            throw new IllegalStateException();
        }

        try {
            return Stream.concat(Stream.of(SwaraVariant.values()),
                    Stream.of(SwaraPair.values()))
                    .filter((swara) -> swara.getName().equalsIgnoreCase(swaraName))
                    .findFirst().get();
        } catch (NoSuchElementException e) {
            // The unmatched name becomes the message; getName() returns name() in both enums, so
            // the matches are the same as in parseSwara.
            throw new IllegalStateException(swaraName);
        }
    }

    public static boolean isSameOrInPair(Swara swara1, Swara swara2) {
        // Two of the same kind compare by identity, so Ga and Ga1 differ; a variant against a pair
        // is true when the pair lists it, e.g. Ga1 with Ri2Ga1 but not with Ri3Ga2.
        if (swara1 instanceof SwaraVariant && swara2 instanceof SwaraVariant || swara1 instanceof SwaraPair && swara2 instanceof SwaraPair) {
            return swara1 == swara2;
        }

        SwaraVariant variant;
        SwaraPair  pair;

        if (swara1 instanceof SwaraVariant) {
            variant = (SwaraVariant) swara1;
            pair = (SwaraPair) swara2;
        } else if (swara1 instanceof SwaraPair) {
            pair = (SwaraPair) swara1;
            variant = (SwaraVariant) swara2;
        } else {
            throw new IllegalStateException();
        }

        return pair.getVariants().contains(variant);
    }
}
