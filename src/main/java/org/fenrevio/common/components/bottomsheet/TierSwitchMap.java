package org.fenrevio.common.components.bottomsheet;

import org.fenrevio.common.components.ragasiyam.Tier;

// Ordinal lookup tables for switches over Tier.
public final class TierSwitchMap {
    /**
     * Indexed by Tier.ordinal(), so reordering Tier is harmless. Any Tier without an entry reads
     * 0, which matches no case.
     */
    public static final int[] $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier = new int[Tier.values().length];
    public static final int[] $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier$;

    static {
        Tier premium = Tier.PREMIUM;
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier[premium.ordinal()] = 1;
        Tier trial = Tier.TRIAL;
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier[trial.ordinal()] = 2;
        Tier free = Tier.FREE;
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier[free.ordinal()] = 3;
        // Sized from Tier.values() like the first table and filled with the same 1 to 3 values.
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier$ = new int[Tier.values().length];
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier$[premium.ordinal()] = 1;
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier$[trial.ordinal()] = 2;
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier$[free.ordinal()] = 3;
    }
}
