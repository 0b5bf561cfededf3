package org.fenrevio.sadhakam;

/**
 * The app module's BR: the same ids as the common modules' BR, which holds them all.
 */
public class BR extends org.fenrevio.common.components.BR {
}
