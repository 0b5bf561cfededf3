/*
 * Shared screen base on top of BaseBillingActivity: subclasses override the two hooks to shape the
 * toolbar, and each resume sends one screen event named after the concrete class. The injected
 * fields must be set before onResume, which dereferences pitchRenderer.
 */
package org.fenrevio.common.components.pitch;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.google.android.play.core.appupdate.AppUpdateManager;

import org.fenrevio.common.components.cloud.PromoCatalog;
import org.fenrevio.common.components.ragasiyam.BaseBillingActivity;

/**
 * Base of the app's top-level screens: billing, the toolbar's back action, and a screen event each
 * time the screen shows. PitchSetters fills the fields.
 */
public abstract class BaseActivity<PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType, C>>
        extends BaseBillingActivity<PromoType, C> {
    AppInfo pitchState;
    AppUpdateManager appUpdateManager;
    PitchRenderer pitchRenderer;

    /**
     * Whether the toolbar offers search on this screen.
     */
    protected boolean showsSearch() {
        return true;
    }

    /**
     * Whether the toolbar shows the up (back) action.
     */
    protected boolean showsBackButton() {
        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after the subclass's onCreate, so an action bar installed there with
        // setSupportActionBar already exists; a screen without one is skipped.
        super.onPostCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showsBackButton());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The simple name of the runtime class, e.g. "SettingsActivity" for a subclass of that
        // name, so each screen logs under its own name.
        pitchRenderer.logScreenShown(getClass().getSimpleName());
    }
}
