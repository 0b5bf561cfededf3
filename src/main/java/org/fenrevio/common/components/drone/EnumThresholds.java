package org.fenrevio.common.components.drone;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a limit, a minimum and a maximum per constant. A new value replaces the earlier one, and
 * the three are not checked against each other.
 */
public class EnumThresholds<E extends Enum<E>> {
    private final Map<E, Integer> maximums = new HashMap();
    private final Map<E, Integer> minimums = new HashMap();
    private final Map<E, Integer> limits = new HashMap();

    /**
     * An unset key reads as Integer.MAX_VALUE for all three, so an unset minimum is not 0.
     */
    private int valueOrMax(Integer num) {
        return num != null ? num.intValue() : Integer.MAX_VALUE;
    }

    public int getLimit(E e) {
        return valueOrMax((Integer) this.limits.get(e));
    }

    public int getMinimum(E e) {
        return valueOrMax((Integer) this.minimums.get(e));
    }

    public int getMaximum(E e) {
        return valueOrMax((Integer) this.maximums.get(e));
    }

    public void setLimit(E e, int i) {
        this.limits.put(e, Integer.valueOf(i));
    }

    public void setMinimum(E e, int i) {
        this.minimums.put(e, Integer.valueOf(i));
    }

    public void setMaximum(E e, int i) {
        this.maximums.put(e, Integer.valueOf(i));
    }
}
