package org.fenrevio.common.audio;

/**
 * The audio module's BR: the same ids as the common modules' BR, which holds them all.
 */
public class BR extends org.fenrevio.common.components.BR {
}
