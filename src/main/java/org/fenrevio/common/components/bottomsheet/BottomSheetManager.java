/*
 * Keeps three bottom sheets of one screen in step with the layout BottomSheetFactoryProduct
 * reports. bind stores the sheet bindings and wires their buttons; onResume records the activity
 * and subscribes to layout changes, and onPause undoes both. Every path ends in show, which
 * expands at most one sheet and hides the rest, and does nothing until bind has run.
 */
package org.fenrevio.common.components.bottomsheet;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.fenrevio.common.components.AboutScreenHelper;
import org.fenrevio.common.components.R;
import org.fenrevio.common.components.billing.InappInventory;
import org.fenrevio.common.components.binding.BottomSheetOfferBinding;
import org.fenrevio.common.components.binding.ButtonLayoutBinding;
import org.fenrevio.common.components.binding.ProgressLayoutBinding;
import org.fenrevio.common.components.cloud.FetchManager;
import org.fenrevio.common.components.cloud.PromoCatalog;
import org.fenrevio.common.components.offer.OfferPresenter;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.common.components.trial.TrialViewModel;

/**
 * Opens, while its screen is resumed, the one bottom sheet of the screen that
 * BottomSheetFactoryProduct picks, and hides the others; a screen shows sheets once it has bound
 * its three sheet layouts.
 */
public class BottomSheetManager<PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType, C>>
        implements LifecycleObserver {
    private final BottomSheetFactoryProduct factory;
    private final BottomSheetTrialStatusViewModel trialStatusViewModel;
    private final TrialViewModel trialViewModel;
    private final PremiumPurchaseManager<PromoType, C> billingViewModel;
    private final InappInventory inappInventory;
    private final FetchManager<PromoType, C> fetchManager;
    private final AboutScreenHelper uiLauncher;
    /**
     * Registered only between resume and pause, so layout changes while the screen is paused move
     * no sheet.
     */
    private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            show(factory.getLayout());
        }
    };
    /**
     * Set only while resumed, so the offer button opens the premium dialog only on a resumed
     * screen.
     */
    @Nullable
    private AppCompatActivity activity;
    @Nullable
    private ProgressLayoutBinding fetchingSheet;
    @Nullable
    private ButtonLayoutBinding connectSheet;
    @Nullable
    private BottomSheetOfferBinding trialStatusSheet;

    public BottomSheetManager(BottomSheetFactoryProduct factory, BottomSheetTrialStatusViewModel trialStatusViewModel,
                              TrialViewModel trialViewModel, PremiumPurchaseManager<PromoType, C> billingViewModel,
                              InappInventory inappInventory, FetchManager<PromoType, C> fetchManager,
                              AboutScreenHelper uiLauncher) {
        this.factory = factory;
        this.trialStatusViewModel = trialStatusViewModel;
        this.trialViewModel = trialViewModel;
        this.billingViewModel = billingViewModel;
        this.inappInventory = inappInventory;
        this.fetchManager = fetchManager;
        this.uiLauncher = uiLauncher;
    }

    /**
     * Takes the screen's sheets: fetching in progress, connect to the internet (its button
     * fetches again) and trial status (its button buys at the running offer's price, else opens
     * the premium sheet).
     */
    public void bind(ProgressLayoutBinding fetchingSheet, ButtonLayoutBinding connectSheet,
                     BottomSheetOfferBinding trialStatusSheet) {
        this.fetchingSheet = fetchingSheet;
        this.connectSheet = connectSheet;
        this.trialStatusSheet = trialStatusSheet;
        connectSheet.button.setOnClickListener(v -> fetchManager.fetch());
        trialStatusSheet.setTrialStatusViewModel(trialStatusViewModel);
        trialStatusSheet.setTrialViewModel(trialViewModel);
        trialStatusSheet.offerButton.setOnClickListener(v -> {
            OfferPresenter presenter = inappInventory.getCurrentPresenter();
            // The presenter is read at click time, so an offer that starts or ends after binding
            // is honoured; with no active offer and no resumed activity, the click does nothing.
            if (presenter != null && presenter.isActive()) {
                billingViewModel.purchaseOneTimeProduct();
            } else if (activity != null) {
                uiLauncher.showPremiumDialog(activity);
            }
        });
        // Shows the current sheet at once, since a bind after onResume would otherwise wait for
        // the next layout change.
        show(factory.getLayout());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        // The cast requires the observed lifecycle owner to be an AppCompatActivity; any other
        // owner throws ClassCastException.
        activity = (AppCompatActivity) owner;
        factory.addOnPropertyChangedCallback(callback);
        // Catches up on layout changes missed while paused.
        show(factory.getLayout());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        factory.removeOnPropertyChangedCallback(callback);
        activity = null;
    }

    /**
     * Expands the sheet of layout and hides the others; 0 hides all.
     */
    private void show(int layout) {
        // Before bind every sheet field is null, so calls from onResume or the callback return
        // here.
        if (fetchingSheet == null || connectSheet == null || trialStatusSheet == null) {
            return;
        }
        if (layout == R.layout.bottom_sheet_trial_status) {
            // The presenter is refreshed before the trial sheet expands, so it shows the offer
            // current at that moment.
            trialStatusSheet.setPresenter(inappInventory.getCurrentPresenter());
        }
        // Layout 0, or any id other than these three, hides all sheets; the trial status id
        // expands that sheet and hides the other two.
        setExpanded(fetchingSheet.getRoot(), layout == R.layout.bottom_sheet_fetching_in_progress);
        setExpanded(connectSheet.getRoot(), layout == R.layout.bottom_sheet_connect_to_internet);
        setExpanded(trialStatusSheet.getRoot(), layout == R.layout.bottom_sheet_trial_status);
    }

    private static void setExpanded(View sheet, boolean expanded) {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior, so each bound root must be a bottom sheet inside a
        // CoordinatorLayout.
        BottomSheetBehavior.from(sheet).setState(expanded
                ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN);
    }
}
