package org.fenrevio.common.components.bottomsheet;

import org.fenrevio.common.components.ragasiyam.PlanTier;

// Ordinal lookup tables for switches over PlanTier.
public final class TierSwitchMap {
    /**
     * Indexed by PlanTier.ordinal(), so reordering PlanTier is harmless. Any PlanTier without an entry reads
     * 0, which matches no case.
     */
    public static final int[] $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier = new int[PlanTier.values().length];
    public static final int[] $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier$;

    static {
        PlanTier premium = PlanTier.PREMIUM;
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier[premium.ordinal()] = 1;
        PlanTier trial = PlanTier.TRIAL;
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier[trial.ordinal()] = 2;
        PlanTier free = PlanTier.FREE;
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier[free.ordinal()] = 3;
        // Sized from PlanTier.values() like the first table and filled with the same 1 to 3 values.
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier$ = new int[PlanTier.values().length];
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier$[premium.ordinal()] = 1;
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier$[trial.ordinal()] = 2;
        $SwitchMap$org$fenrevio$common$components$ragasiyam$Tier$[free.ordinal()] = 3;
    }
}
