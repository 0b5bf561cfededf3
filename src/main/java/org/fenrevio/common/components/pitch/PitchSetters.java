/*
 * Static setters that write an AppInfo, a Play Core AppUpdateManager and a PitchRenderer into a
 * BaseActivity's fields. The generic bounds repeat BaseActivity's own, so any parameterization of
 * it can be passed, and each call replaces the earlier value.
 */
package org.fenrevio.common.components.pitch;

import org.fenrevio.common.components.cloud.PromoCatalog;

public final class PitchSetters {
    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType, C>> void setPitchState(
            BaseActivity<PromoType, C> activity, AppInfo pitchState) {
        activity.pitchState = pitchState;
    }

    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType, C>> void setAppUpdateManager(
            BaseActivity<PromoType, C> activity, com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager) {
        activity.appUpdateManager = appUpdateManager;
    }

    public static <PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType, C>> void setPitchRenderer(
            BaseActivity<PromoType, C> activity, PitchRenderer pitchRenderer) {
        activity.pitchRenderer = pitchRenderer;
    }
}
