/*
 * Builds the premium bottom sheet. Premium users see a confirmation view with confetti; other
 * users see a purchase view bound to the purchase manager, the user, the cloud config and the
 * current offer presenter. Dependencies are injected in onAttach and read in onCreateView, so
 * injection must finish first. If no offer presenter exists yet, an observer on the inventory
 * fills it in later and is removed on dismiss, and then the dismiss callback runs. onResume starts
 * the confetti only when the confirmation view was built.
 */
package org.fenrevio.sadhakam.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import org.fenrevio.common.components.billing.InappInventory;
import org.fenrevio.common.components.bottomsheet.BottomSheetHelper;
import org.fenrevio.common.components.cloud.CloudConfig;
import org.fenrevio.common.components.cloud.FetchManager;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.offer.OfferPresenter;
import org.fenrevio.common.components.pitch.PitchMode;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.common.views.Confetti;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.databinding.PremiumBindingBase;
import org.fenrevio.sadhakam.databinding.PremiumBuyRentBinding;
import org.fenrevio.sadhakam.settings.ProductKind;

public class PremiumBottomSheet extends BottomSheetDialogFragment {

    PremiumAnalytics premiumAnalytics;
    LocalStorage localStorage;
    FetchManager<ProductKind, PromoRemoteConfig> fetchManager;
    CloudConfig cloudConfig;
    InappInventory offerManager;
    HomeNavigator skillListener;
    User ragasiyamItem;
    PremiumPurchaseManager<ProductKind, PromoRemoteConfig> dataFetcher;
    /**
     * Created only in the premium branch of onCreateView and null otherwise, which onResume
     * checks.
     */
    private Confetti confetti = null;
    /**
     * Defaults to a no-op, so onDismiss can call it without a null check.
     */
    private DismissCallback dismissCallback = DismissCallback.NO_OP;
    /**
     * Non-null only when onCreateView had to wait for an offer presenter; onDismiss uses it to
     * unregister.
     */
    private Observable.OnPropertyChangedCallback offerObserver = null;

    private void onRetryClick(View view) {
        fetchManager.fetch();
    }

    private void onHelpClick(View clickView) {
        premiumAnalytics.logDialogEvent(PremiumAnalytics.PremiumEvent.PremiumDialogHelpClicked);
        skillListener.openResourceUrl(PitchMode.SADHAKAM.getPageUrlRes(), getActivity());
    }

    @Override
    public void onAttach(Context context) {
        // Injects before super.onAttach so the fields are set before any later lifecycle call
        // reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

        // Inflates through a themed clone so both layouts use the Sadhakam theme, whatever the
        // dialog's own theme is.
        LayoutInflater dialogInflater = inflater.cloneInContext(new androidx.appcompat.view.ContextThemeWrapper(getActivity(), R.style.Fenrevio_Theme_Sadhakam));
        View view;
        // This premium check picks the layout and binding type, and onResume repeats the same
        // check.
        if (localStorage.isPremium()) {
            view = dialogInflater.inflate(R.layout.premium_inapp_confirmation, group);
            PremiumBindingBase binding = (PremiumBindingBase) DataBindingUtil.bind(view);
            binding.setItemState(dataFetcher);
            binding.setActivity(getActivity());
            binding.setPlan(skillListener);
            confetti = new Confetti(binding.promoBox.confettiView, getLifecycle());
        } else {
            view = dialogInflater.inflate(R.layout.premium, group);
            PremiumBuyRentBinding binding = (PremiumBuyRentBinding) DataBindingUtil.bind(view);
            binding.setPresenterFragment(dataFetcher);
            binding.setState(ragasiyamItem);
            binding.setViewModel(cloudConfig);

            OfferPresenter presenter = offerManager.getCurrentPresenter();
            // A presenter that is already available is bound at once; otherwise the binding's
            // presenter stays unset until the inventory reports a property change.
            if (presenter != null) {
                binding.setPresenter(presenter);
            } else {
                offerObserver = new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // Re-reads the current presenter on every property change, so it may set
                        // null if none is ready yet.
                        binding.setPresenter(offerManager.getCurrentPresenter());
                    }
                };
                offerManager.addOnPropertyChangedCallback(offerObserver);
            }
            binding.actionButton.setOnClickListener(v -> onRetryClick(v));
            binding.includedPrompt.mBadgeIcon.setOnClickListener(v -> onHelpClick(v));
        }


        return view;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        super.onDismiss(di);
        // An observer is registered only on the waiting path, so removal is skipped when none was
        // added.
        if (offerObserver != null) {
            offerManager.removeOnPropertyChangedCallback(offerObserver);
        }
        dismissCallback.onDismissed();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Hands sheet setup to the helper once the dialog is shown, passing the dialog cast to
        // BottomSheetDialog.
        dialog.setOnShowListener(dialogInterface -> BottomSheetHelper.INSTANCE.onShow((BottomSheetDialog) dialog));
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (localStorage.isPremium()) {
            Context context = getContext();
            // Premium status can change after the view was built, so confetti may be null here;
            // getContext returns null once the fragment is detached.
            if (context != null && confetti != null) confetti.start(context);
        }
    }

    public interface DismissCallback {
        DismissCallback NO_OP = NoOpHelper::noOp;

        void onDismissed();
    }
}
