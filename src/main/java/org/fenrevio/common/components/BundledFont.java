/*
 * Lists two bundled assets as enum constants with no data attached.
 */
package org.fenrevio.common.components;

/**
 * Fonts and illustrations that ship with the app and are credited on the licence screen.
 */
public enum BundledFont {
    Sail,
    CartoonistHand
}
