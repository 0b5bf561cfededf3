/*
 * Pairs of SwaraVariant values whose SwaraSthanam constants are built with the same cents, e.g.
 * Ri2 and Ga1, since GA1 copies RI2. pairOf maps a variant to its pair, mirroring
 * SwaraVariant.getPaired.
 */
package org.fenrevio.common.audio.swaram;

import java.util.ArrayList;
import java.util.List;

public enum SwaraPair implements Swara {
    Ri2Ga1(SwaraVariant.Ri2, SwaraVariant.Ga1),
    Ri3Ga2(SwaraVariant.Ri3, SwaraVariant.Ga2),
    Dha2Ni1(SwaraVariant.Dha2, SwaraVariant.Ni1),
    Dha3Ni2(SwaraVariant.Dha3, SwaraVariant.Ni2);
    /**
     * Filled by the constructor with the Ri or Dha variant first, then the Ga or Ni one;
     * getVariants returns this list itself.
     */
    private final List<SwaraVariant> swaras = new ArrayList<>();

    SwaraPair(SwaraVariant swara1, SwaraVariant swara2) {
        swaras.add(swara1);
        swaras.add(swara2);
    }

    public static SwaraPair pairOf(SwaraVariant swara) {
        switch (swara) {
            case Ri2:
            case Ga1:
                return Ri2Ga1;
            case Ri3:
            case Ga2:
                return Ri3Ga2;
            case Dha2:
            case Ni1:
                return Dha2Ni1;
            case Dha3:
            case Ni2:
                return Dha3Ni2;

            default:
                // Reached by any variant without a partner, such as Sa, Ri1, Ga3 or the groups Ri
                // and Ga.
                throw new IllegalStateException();
        }
    }

    @Override
    public SwaraSthanam getSthanam() {
        // Uses the first member's sthanam, so Ri2Ga1 gives RI2 rather than GA1.
        switch (this) {
            case Ri2Ga1:
                return SwaraVariant.Ri2.getSthanam();
            case Ri3Ga2:
                return SwaraVariant.Ri3.getSthanam();
            case Dha2Ni1:
                return SwaraVariant.Dha2.getSthanam();
            case Dha3Ni2:
                return SwaraVariant.Dha3.getSthanam();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public SwaraName getSwaraName() {
        // A pair spans two names, e.g. Ri and Ga, so no single name can be returned.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {
        return name();
    }

    @Override
    public List<SwaraVariant> getVariants() {
        return swaras;
    }

    @Override
    public boolean hasSthanam() {
        return true;
    }
}
