/*
 * Three states for the purchase load, derived by CloudConfig from LocalStorage's flags.
 */
package org.fenrevio.common.components.cloud;

/**
 * Where loading the store's purchases stands.
 */
public enum CloudStatus {
    IN_PROGRESS, SUCCEEDED, FAILED
}
