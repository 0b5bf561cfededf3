/*
 * Seven names, each backed by the SwaraVariant of the same name, so every Swara method except
 * getSwaraName and getName delegates through toVariant.
 */
package org.fenrevio.common.audio.swaram;

import java.util.List;

public enum SwaraName implements Swara {
    Sa,
    Ri,
    Ga,
    Ma,
    Pa,
    Dha,
    Ni;

    @Override
    public SwaraSthanam getSthanam() {
        // Ri, Ga, Ma, Dha and Ni map to group variants, so this returns null for them; Sa and Pa
        // give SA and PA.
        return toVariant().getSthanam();
    }

    @Override
    public String getName() {
        return name();
    }

    @Override
    public List<SwaraVariant> getVariants() {
        return toVariant().getVariants();
    }

    @Override
    public boolean hasSthanam() {
        return toVariant().hasSthanam();
    }

    public SwaraVariant toVariant() {
        return SwaraVariant.valueOf(name());
    }

    @Override
    public SwaraName getSwaraName() {
        return this;
    }
}
