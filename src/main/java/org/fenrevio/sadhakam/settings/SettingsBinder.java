/*
 * A static setter that writes a HomeNavigator straight into a SwaraLessonScreen's uiLauncher
 * field.
 */
package org.fenrevio.sadhakam.settings;

import org.fenrevio.sadhakam.bindings.HomeNavigator;

public final class SettingsBinder {

    public static void setUserProfile(SwaraLessonScreen target, HomeNavigator uiLauncher) {
        target.uiLauncher = uiLauncher;
    }
}
