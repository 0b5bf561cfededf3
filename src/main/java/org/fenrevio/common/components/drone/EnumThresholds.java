/*
 * Stores three independent integer settings for each enum key: a limit, a minimum and a maximum,
 * each in its own map. Any getter returns Integer.MAX_VALUE for a key that was never set, so an
 * unset minimum also reads as MAX_VALUE rather than zero. Setting a key again replaces its earlier
 * value.
 */
package org.fenrevio.common.components.drone;

import java.util.HashMap;
import java.util.Map;

public class EnumThresholds<E extends Enum<E>> {
    private final Map<E, Integer> maximums = new HashMap<>();
    private final Map<E, Integer> minimums = new HashMap<>();
    private final Map<E, Integer> limits = new HashMap<>();

    private int valueOrMax(Integer value) {
        // A missing entry comes back as null and is read as Integer.MAX_VALUE.
        return value != null ? value : Integer.MAX_VALUE;
    }

    public int getLimit(E key) {
        return valueOrMax(this.limits.get(key));
    }

    public int getMinimum(E key) {
        return valueOrMax(this.minimums.get(key));
    }

    public int getMaximum(E key) {
        return valueOrMax(this.maximums.get(key));
    }

    public void setLimit(E key, int value) {
        this.limits.put(key, value);
    }

    public void setMinimum(E key, int value) {
        this.minimums.put(key, value);
    }

    public void setMaximum(E key, int value) {
        this.maximums.put(key, value);
    }
}
