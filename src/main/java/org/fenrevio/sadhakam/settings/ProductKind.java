/*
 * Lists five product kinds as plain constants, with no values or behaviour attached.
 */
package org.fenrevio.sadhakam.settings;

public enum ProductKind {
    Rating,
    Shrutibox,
    Shruti,
    PremiumOffer,
    Premium
}
