/*
 * Single variants from Sa to Ni3 and the groups Ri, Ga, Ma, Dha and Ni that stand for every
 * numbered form of one name. Singles map by upper-cased name to a SwaraSthanam, while groups list
 * their forms and have no sthanam. getPaired and SwaraPair.pairOf link the variants whose sthanams
 * are built with the same cents.
 */
package org.fenrevio.common.audio.swaram;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public enum SwaraVariant implements Swara {
    Sa,
    Ri1,
    Ri2,
    Ri3,
    /**
     * Constants are built in declaration order, so each group must follow the variants it lists.
     */
    Ri(Ri1, Ri2, Ri3),
    Ga1,
    Ga2,
    Ga3,
    Ga(Ga1, Ga2, Ga3),
    Ma1,
    Ma2,
    Ma(Ma1, Ma2),
    Pa,
    Dha1,
    Dha2,
    Dha3,
    Dha(Dha1, Dha2, Dha3),
    Ni1,
    Ni2,
    Ni3,
    Ni(Ni1, Ni2, Ni3);
    private final List<SwaraVariant> members = new ArrayList<>();

    /**
     * A single variant lists only itself as a member.
     */
    SwaraVariant() {
        members.add(this);
    }

    SwaraVariant(SwaraVariant... members) {
        this.members.addAll(Arrays.asList(members));
    }

    /**
     * Symmetric: getPaired(getPaired(x)) == x for all eight paired variants, e.g. Ri2 and Ga1;
     * every other variant, groups included, gives null.
     */
    public static SwaraVariant getPaired(SwaraVariant swara) {
        switch (swara) {
            case Ri2:
                return Ga1;
            case Ri3:
                return Ga2;
            case Ga1:
                return Ri2;
            case Ga2:
                return Ri3;
            case Dha2:
                return Ni1;
            case Dha3:
                return Ni2;
            case Ni1:
                return Dha2;
            case Ni2:
                return Dha3;

            default:
                return null;
        }
    }

    @Override
    public SwaraSthanam getSthanam() {
        // Ri2 upper-cases to RI2, so each single's name must match a SwaraSthanam constant; groups
        // skip the lookup and give null.
        return hasSthanam() ? SwaraSthanam.valueOf(name().toUpperCase(Locale.ENGLISH)) : null;
    }

    @Override
    public SwaraName getSwaraName() {
        switch (this) {
            case Ri2:
            case Ri3:
            case Ri:
            case Ri1:
                return SwaraName.Ri;
            case Ga1:
            case Ga2:
            case Ga:
            case Ga3:
                return SwaraName.Ga;
            case Dha2:
            case Dha3:
            case Dha:
            case Dha1:
                return SwaraName.Dha;
            case Ni1:
            case Ni2:
            case Ni:
            case Ni3:
                return SwaraName.Ni;
            case Ma:
            case Ma1:
            case Ma2:
                return SwaraName.Ma;
            case Sa:
                return SwaraName.Sa;
            case Pa:
                return SwaraName.Pa;
            // Every current constant has a case, so this is reached only by a constant added
            // without one.
            default:
                throw new IllegalStateException();
        }

    }

    @Override
    public String getName() {
        return name();
    }

    @Override
    public List<SwaraVariant> getVariants() {
        return members;
    }

    @Override
    public boolean hasSthanam() {
        switch (this) {
            case Ri:
            case Ga:
            case Ma:
            case Dha:
            case Ni:
                return false;

            default:
                return true;
        }
    }
}
