/*
 * Ties the premium menu icon to PremiumPurchaseManager: while an activity is resumed, a billing
 * property change invalidates its options menu, and update sets the icon from
 * getPaywallButtonState on the menu it is given. The billing callback is added on resume and
 * removed on pause, so a paused screen gets no invalidations.
 */
package org.fenrevio.common.components.ragasiyam;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.Observable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import org.fenrevio.common.components.R;
import org.fenrevio.common.components.cloud.PromoCatalog;

/**
 * Keeps the premium menu item's icon on the billing state: premium, an offer running, or buy.
 * While an observed activity is resumed, a billing change makes it prepare its menu again.
 */
public class PremiumMenuIconUpdater<PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType, C>>
        implements LifecycleObserver {
    private final PremiumPurchaseManager<PromoType, C> billingViewModel;
    private Activity activity;
    /**
     * A single callback instance, so the add on resume and the remove on pause refer to the same
     * object.
     */
    private final Observable.OnPropertyChangedCallback billingListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (activity != null) activity.invalidateOptionsMenu();
        }
    };

    public PremiumMenuIconUpdater(PremiumPurchaseManager<PromoType, C> billingViewModel) {
        this.billingViewModel = billingViewModel;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner) {
        if (owner instanceof Activity) {
            activity = (Activity) owner;
            billingViewModel.addOnPropertyChangedCallback(billingListener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner) {
        // Only the tracked activity unregisters, mirroring the resume, so another owner's pause
        // leaves the listener in place.
        if (owner == activity) {
            billingViewModel.removeOnPropertyChangedCallback(billingListener);
            activity = null;
        }
    }

    public void update(Menu menu) {
        MenuItem item = menu.findItem(R.id.menuItem_premium);
        // Menus without the premium item are left unchanged.
        if (item != null) item.setIcon(billingViewModel.getPaywallButtonState());
    }
}
