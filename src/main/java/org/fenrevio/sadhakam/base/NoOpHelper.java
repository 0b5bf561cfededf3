/*
 * Holds an empty static method, used as a do-nothing method-reference target.
 */
package org.fenrevio.sadhakam.base;

public final class NoOpHelper {
    public static void noOp() {
    }
}
