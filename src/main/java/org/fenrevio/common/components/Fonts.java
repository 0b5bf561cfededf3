/*
 * Maps each font constant to the platform family name used by text spans, read through getFamily.
 */
package org.fenrevio.common.components;

/**
 * Font families of the platform that the app's text spans use.
 */
public enum Fonts {
    SANS_SERIF_LIGHT("sans-serif-light");

    private final String family;

    Fonts(String family) {
        this.family = family;
    }

    public String getFamily() {
        return family;
    }
}
