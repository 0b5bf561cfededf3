/*
 * Dialog fragment shown when an exercise ends. It displays the exercise's score, a confetti view
 * and a promotional offer block, with Redo and Close buttons and an optional Next button.
 * Dependencies are injected in onAttach, and the injected ChallengeViewModel then becomes the
 * listener for every button, cancel and promo click. onCreateDialog binds the score, passes it to
 * cloudSync and wires the promo. onResume starts confetti for a full score, and onDismiss clears
 * any pending offer subscription.
 */
package org.fenrevio.sadhakam.exercise;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Single;

import kit.app.dialog.util.DialogFragments;

import org.fenrevio.common.components.ErrorReporter;
import org.fenrevio.common.components.billing.DiscountedInappItem;
import org.fenrevio.common.components.billing.InappInventory;
import org.fenrevio.common.components.offer.OfferPresenter;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.common.views.Confetti;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.bindings.HomeViewModels;
import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.challenge.ChallengeViewModel;
import org.fenrevio.sadhakam.cloud.ExerciseAnalytics;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.databinding.BaseExerciseVerdictBinding;
import org.fenrevio.sadhakam.databinding.PromoBindingBase;
import org.fenrevio.sadhakam.settings.ProductKind;
import org.fenrevio.sadhakam.stats.ExerciseScore;

public class ExerciseCompletionDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Starts as the no-op NONE listener, so events before onAttach sets the real one are dropped
     * rather than failing.
     */
    private CompletionListener listener = CompletionListener.NONE;
    /**
     * The injected fields are package-private so that ExerciseFieldInjector can assign them;
     * challengeRepo is also used as the completion listener.
     */
    ChallengeViewModel challengeRepo;
    SessionViewModel exerciseData;
    HomeViewModels statsProvider;
    InappInventory presenterBinder;
    HomeNavigator presenterProvider;
    PremiumPurchaseManager<ProductKind, PromoRemoteConfig> offerSource;
    User sessionTracker;
    ExerciseAnalytics cloudSync;

    /**
     * Decides whether the Next button is added; newInstance sets it, and onCreateDialog restores
     * it from saved state after recreation.
     */
    private boolean showNext;
    private Confetti confetti = null;
    /**
     * Holds the offer-stream subscription from bindOffer so that onDismiss can clear it and a late
     * result cannot reach a dismissed dialog.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Looks the score up fresh through the session's skill and exercise, so onResume and onCreateDialog each see the
     * current value.
     */
    private ExerciseScore getStats() {
        return statsProvider.getSkillStats(exerciseData.getSkill())
                .getScore(exerciseData.getExercise());
    }

    /**
     * The button handlers ignore the dialog and index arguments and forward to whatever listener
     * is current at click time.
     */
    private void onRedoClicked(DialogInterface dialog, int which) {
        listener.onRedo();
    }

    private void onCloseClicked(DialogInterface dialog, int which) {
        listener.onClose();
    }

    private void onNextClicked(DialogInterface dialog, int which) {
        listener.onNext();
    }

    private void onCancelled() {
        listener.onClose();
    }

    private void onButtonClicked(View view) {
        listener.onAction();
    }

    /**
     * showNext is set before DialogFragments.show is called with the fragment manager. It is also saved under
     * "show_next" so it survives recreation.
     */
    public static ExerciseCompletionDialog newInstance(FragmentManager fragmentManager, boolean showNext) {
        ExerciseCompletionDialog dialog = new ExerciseCompletionDialog();
        dialog.setShowNext(showNext);
        // The dialog is passed to DialogFragments.show under the tag exercise_completion_dialog
        // before the method returns it.
        DialogFragments.show(fragmentManager, dialog, "exercise_completion_dialog");
        return dialog;
    }

    /**
     * Chooses the promo presenter in two steps. First it asks the inventory for the presenter of
     * the selected offer's discountable SKU. Only if that yields nothing does it wait on the offer
     * stream. Example: with no selected offer, a stream that emits presenter P leads to
     * stub.setPresenter(P). If the stream errors, the stub keeps what it had.
     */
    private void bindOffer(PromoBindingBase stub) {
        DiscountedInappItem negotiatedItem = offerSource.getSelectedOffer();
        OfferPresenter offerPresenter = null;
        if (negotiatedItem != null) {
            offerPresenter = presenterBinder.getPresenterFor(
                    negotiatedItem.getSkuDiscountable());
        }
        if (offerPresenter != null) {
            stub.setPresenter(offerPresenter);
        } else {
            Single<OfferPresenter> stream = offerSource.getOfferStream();
            // A null stream means no presenter is bound by this call.
            if (stream != null) {
                io.reactivex.disposables.Disposable disposable = stream
                        .subscribe((offerPresenter2, throwable) -> {
                            // On error, the throwable goes to timber.log.Timber.e and the stub is left as it
                            // was.
                            if (throwable != null) {
                                timber.log.Timber.e(throwable);
                                return;
                            }
                            if (offerPresenter2 != null) {
                                stub.setPresenter(offerPresenter2);
                            }
                        });
                disposables.add(disposable);
            }
        }
    }

    private void setShowNext(boolean value) {
        showNext = value;
    }

    /**
     * Passes the activity, navigator and user to the promo block, then sends clicks on its fab,
     * subtitle and action button to onAction.
     */
    private void bindViews(PromoBindingBase stub) {
        stub.setActivity(getActivity());
        stub.setHomeNavigator(presenterProvider);
        stub.setUser(sessionTracker);
        bindOffer(stub);
        View.OnClickListener click = this::onButtonClicked;
        stub.fab.setOnClickListener(click);
        stub.subtitle.setOnClickListener(click);
        stub.actionButton.setOnClickListener(click);
    }

    void setListener(CompletionListener listener) {
        // A null argument is mapped to NONE, so the handlers never need a null check.
        this.listener = listener == null ? CompletionListener.NONE : listener;
    }

    @Override
    public void onAttach(Context context) {
        // Injection must come first: setListener below reads challengeRepo, which only injection
        // assigns, and fragments are injected before super.onAttach.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        setListener(challengeRepo);
    }

    /**
     * DialogFragment is the dialog's cancel listener, so a cancel arrives here. It is reported as
     * onClose, the same as the Close button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onCancelled();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // clear, unlike dispose, cancels the subscription but leaves the container usable if the
        // fragment shows a dialog again.
        disposables.clear();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.exercise_completion, null);

        BaseExerciseVerdictBinding binding = androidx.databinding.DataBindingUtil.bind(view);
        // The score is read once here and shared by the binding and the cloudSync call.
        ExerciseScore stats = getStats();
        binding.setStats(stats);
        binding.setActivity(getActivity());
        binding.setViewModel(presenterProvider);
        // Confetti is created here and tied to the fragment lifecycle; onResume only plays it once
        // this has run.
        confetti = new Confetti(binding.confettiView, getLifecycle());
        cloudSync.logCompletionDialogShown(stats);
        bindViews(binding.selfPromotionBinding);

        // Use the Builder class for convenient dialog construction
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setNegativeButton(R.string.redo, this::onRedoClicked);
        builder.setNeutralButton(R.string.close, this::onCloseClicked);

        // After recreation the value set by newInstance is lost, so the saved flag replaces it; on
        // first creation the field from setShowNext is kept.
        if (savedInstanceState != null) {
            showNext = savedInstanceState.getBoolean("show_next", false);
        }

        if (showNext) {
            builder.setPositiveButton(R.string.next, this::onNextClicked);
        }

        androidx.appcompat.app.AlertDialog dialog = builder.create();

        // Create the AlertDialog object and return it
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from the score lookup or the confetti start is reported as non-fatal, so
        // resume still completes.
        try {
            int percent = getStats().getPercent();
            // Confetti plays only for an exact 100 percent; a score of 99 shows none.
            if (percent == 100) {
                Context context = getContext();
                if (context != null) {
                    // confetti stays null until onCreateDialog creates it.
                    if (confetti != null) {
                        confetti.start(context);
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportNonFatal(e, "cfac0");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one onCreateDialog reads back.
        outState.putBoolean("show_next", showNext);
    }

    /**
     * Receives the dialog's outcomes: Next, Close (also sent on cancel), Redo, and onAction for
     * any click in the promo block.
     */
    public interface CompletionListener {

        /**
         * No-op default used until a real listener is set and whenever null is passed to
         * setListener.
         */
        CompletionListener NONE = new CompletionListener() {
            @Override
            public void onNext() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onRedo() {
            }

            @Override
            public void onAction() {

            }
        };

        void onNext();

        void onClose();

        void onRedo();

        void onAction();
    }
}
