/*
 * Empty action that backs DemoAction.NO_OP; run has no effect.
 */
package org.fenrevio.sadhakam.challenge;

public final class DemoNoOp {
    public static void run() {
    }
}
