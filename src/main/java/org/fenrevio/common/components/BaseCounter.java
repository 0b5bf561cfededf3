/*
 * Holds a count and a limit, both 0 until set; advance raises the count by one only while it is
 * below the limit.
 */
package org.fenrevio.common.components;

/**
 * A count that moves from 0 up to a maximum, one step per advance.
 */
public class BaseCounter {
    private int count;
    private int max;

    /**
     * Moves the count one step while it is below the maximum; false once it has reached it.
     */
    public boolean advance() {
        // With max 2 from count 0, two advances return true and the third false; a count set above
        // max stays there.
        if (count < max) {
            count++;
            return true;
        }
        return false;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
