/*
 * Checked exception marking a store inventory that lacks the app's products.
 */
package org.fenrevio.common.components.di;

/**
 * The store answered without the products the app sells (the one-time product, or the
 * subscriptions when they are loaded), so the inventory can't be used.
 */
public final class InvalidInventoryException extends Exception {
    /**
     * A single shared instance; the private constructor prevents others. Its stack trace is the
     * one captured when the class was initialised, not where it is thrown.
     */
    public static final InvalidInventoryException INSTANCE = new InvalidInventoryException();

    private InvalidInventoryException() {
        super("The store did not return the app's products");
    }
}
