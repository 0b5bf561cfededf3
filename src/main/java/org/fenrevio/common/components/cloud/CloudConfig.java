/*
 * Turns LocalStorage's two purchase-query flags into a single CloudStatus that data-bound premium
 * sheets observe. It relays only changes to those two flags as a status change.
 */
package org.fenrevio.common.components.cloud;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.localstorage.LocalStorage;

/**
 * The state of the purchase query, read from LocalStorage's flags, as the premium sheets show it.
 */
public class CloudConfig extends BaseObservable {
    private final LocalStorage localStorage;

    public CloudConfig(LocalStorage localStorage) {
        this.localStorage = localStorage;
        localStorage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Other LocalStorage properties are ignored, so unrelated writes do not re-render
                // the status.
                if (propertyId == BR.purchaseQueryDone || propertyId == BR.purchasesLoaded) {
                    notifyPropertyChanged(BR.status);
                }
            }
        });
    }

    /**
     * In progress until the query is done; then succeeded when purchases loaded, failed if not.
     */
    public CloudStatus getStatus() {
        // The done flag is checked first. Until the query finishes, the loaded flag is not
        // consulted. For example, done=true and loaded=false gives FAILED, while done=false gives
        // IN_PROGRESS whatever loaded holds.
        if (!localStorage.isPurchaseQueryDone()) {
            return CloudStatus.IN_PROGRESS;
        }
        return localStorage.isPurchasesLoaded() ? CloudStatus.SUCCEEDED : CloudStatus.FAILED;
    }
}
