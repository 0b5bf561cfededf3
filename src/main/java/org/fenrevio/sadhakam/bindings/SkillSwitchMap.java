/*
 * Gives each SkillType ordinal a switch case number: 1 for SwaraGyanam and 2 for SwaraSadhakam,
 * while any other skill keeps the array default of 0.
 */
package org.fenrevio.sadhakam.bindings;

import org.fenrevio.sadhakam.skill.SkillType;

public final class SkillSwitchMap {
    // Case index for each skill, by ordinal.
    public static final int[] $SwitchMap$org$fenrevio$sadhakam$skill$SkillType = new int[SkillType.values().length];

    static {
        $SwitchMap$org$fenrevio$sadhakam$skill$SkillType[SkillType.SwaraGyanam.ordinal()] = 1;
        $SwitchMap$org$fenrevio$sadhakam$skill$SkillType[SkillType.SwaraSadhakam.ordinal()] = 2;
    }
}
