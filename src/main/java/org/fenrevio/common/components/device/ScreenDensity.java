/*
 * The standard Android screen density buckets, from lowest to highest.
 */
package org.fenrevio.common.components.device;

/**
 * Android's screen density buckets.
 */
public enum ScreenDensity {
    LDPI, MDPI, HDPI, XHDPI, XXHDPI, XXXHDPI
}
