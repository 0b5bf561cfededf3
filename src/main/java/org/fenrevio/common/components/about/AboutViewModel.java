/*
 * Holds, fixed at construction, whether the About screen shows the app's version; the binding
 * reads it through isVersionVisible.
 */
package org.fenrevio.common.components.about;

/**
 * What the About screen shows beyond the app's links.
 */
public class AboutViewModel {
    private final boolean versionVisible;

    public AboutViewModel(boolean versionVisible) {
        this.versionVisible = versionVisible;
    }

    public boolean isVersionVisible() {
        return versionVisible;
    }
}
