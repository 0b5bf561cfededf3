/*
 * Records a start time at creation through now and an end set later; getTime returns the start.
 */
package org.fenrevio.common.components;

/**
 * One span of time in epoch milliseconds, from its start to its end; kept by Gson as two numbers.
 * The end stays 0 until it is set.
 */
public class TimeSpan {
    private long start;
    private long end;

    public static TimeSpan now() {
        TimeSpan span = new TimeSpan();
        span.start = System.currentTimeMillis();
        return span;
    }

    public long getTime() {
        return start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    /**
     * 0 while the span has no end.
     */
    public long getDuration() {
        // A start of 1000 and an end of 1500 give 500; an end of 0, or one not after the start,
        // gives 0.
        return end > start ? end - start : 0;
    }
}
