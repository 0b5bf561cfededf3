/*
 * Maps two skill types to the integer codes 1 and 2. fromValue returns SwaraSadhakam only for 2
 * and falls back to SwaraGyanam for every other value, including 0 and negatives.
 */
package org.fenrevio.sadhakam.skill;

public enum SkillType {
    SwaraGyanam(1),
    SwaraSadhakam(2);

    private final int value;

    SkillType(int i) {
        this.value = i;
    }

    public static SkillType fromValue(int value) {
        SkillType skillType;
        if (value != 2) {
            skillType = SwaraGyanam;
        } else {
            skillType = SwaraSadhakam;
        }
        return skillType;
    }

    public int getValue() {
        return this.value;
    }
}
