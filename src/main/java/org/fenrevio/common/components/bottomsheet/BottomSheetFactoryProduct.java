/*
 * Derives the sheet layout id from the cloud config's fetch status and the user's tier, and
 * notifies observers of the layout property whenever either source changes.
 */
package org.fenrevio.common.components.bottomsheet;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.R;
import org.fenrevio.common.components.cloud.CloudConfig;
import org.fenrevio.common.components.ragasiyam.User;

/**
 * Picks the bottom sheet the billing state calls for: fetching while purchases load, connect to
 * the internet when loading failed, the trial status for a user in or past a trial.
 */
public class BottomSheetFactoryProduct extends BaseObservable {
    private final User user;
    private final CloudConfig cloudConfig;

    public BottomSheetFactoryProduct(User user, CloudConfig cloudConfig) {
        this.user = user;
        this.cloudConfig = cloudConfig;
        // One callback serves both sources and ignores which property changed, so any change
        // re-notifies BR.layout and observers recompute getLayout.
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyPropertyChanged(BR.layout);
            }
        };
        user.addOnPropertyChangedCallback(callback);
        cloudConfig.addOnPropertyChangedCallback(callback);
    }

    /**
     * The layout of the sheet to show now, or 0 for none.
     */
    public int getLayout() {
        // Fetch status wins over tier: IN_PROGRESS with a TRIAL user gives the fetching sheet.
        switch (cloudConfig.getStatus()) {
            case IN_PROGRESS:
                return R.layout.bottom_sheet_fetching_in_progress;
            case FAILED:
                return R.layout.bottom_sheet_connect_to_internet;
            default:
                break;
        }
        // Only TRIAL yields a sheet here; every other tier gives 0.
        switch (user.getTier()) {
            case TRIAL:
                return R.layout.bottom_sheet_trial_status;
            default:
                return 0;
        }
    }
}
