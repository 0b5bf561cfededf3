/*
 * Static setters that each write one field of an AboutActivity: the view model, the AppInfo and
 * the navigator. The activity's fields must be visible to this package, and each call replaces the
 * earlier value.
 */
package org.fenrevio.common.components.about;

import org.fenrevio.common.components.AboutScreenHelper;
import org.fenrevio.common.components.pitch.AppInfo;

public final class AboutActivityInjector {
    public static void setViewModel(AboutActivity activity, AboutViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    public static void setPitchState(AboutActivity activity, AppInfo pitchState) {
        activity.pitchState = pitchState;
    }

    public static void setNavigator(AboutActivity activity, AboutScreenHelper navigator) {
        activity.navigator = navigator;
    }
}
