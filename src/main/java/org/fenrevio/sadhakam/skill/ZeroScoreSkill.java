/*
 * A DisplayBinding whose display name is always "0"; the constructor ignores the loader it
 * receives.
 */
package org.fenrevio.sadhakam.skill;

import org.fenrevio.sadhakam.training.DisplayBinding;

public class ZeroScoreSkill extends DisplayBinding {
    public ZeroScoreSkill(RawResourceLoader resourceLoader) {
    }

    @Override
    public String displayName() {
        return "0";
    }
}
