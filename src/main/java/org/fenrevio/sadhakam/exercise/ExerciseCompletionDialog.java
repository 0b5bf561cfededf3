package org.fenrevio.sadhakam.exercise;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.m;

import dagger.android.support.AndroidSupportInjection;

import g.a.p;

import k.a.a.b.i_2;
import k.a.a.b.l_2;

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

public class ExerciseCompletionDialog extends androidx.fragment.app.c_2 {
    /**
     * Starts as NONE so the callbacks never see null.
     */
    private CompletionListener listener = CompletionListener.NONE;
    ChallengeViewModel challengeRepo;
    SessionViewModel exerciseData;
    HomeViewModels statsProvider;
    InappInventory presenterBinder;
    HomeNavigator presenterProvider;
    PremiumPurchaseManager<ProductKind, PromoRemoteConfig> offerSource;
    User sessionTracker;
    ExerciseAnalytics cloudSync;

    private boolean showNext;
    private Confetti confetti = null;
    private g.a.v.a_2 disposables = new g.a.v.a_2();

    /**
     * Looks the score up fresh through the session's skill and exercise, so x0 and v1 each see the
     * current value.
     */
    private ExerciseScore getStats() {
        return statsProvider.getSkillStats(exerciseData.getSkill())
                .getScore(exerciseData.getExercise());
    }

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
     * showNext is set before l_2.b is called with the fragment manager. It is also saved under
     * "show_next" so it survives recreation.
     */
    public static ExerciseCompletionDialog newInstance(m fragmentManager, boolean showNext) {
        ExerciseCompletionDialog dialog = new ExerciseCompletionDialog();
        dialog.setShowNext(showNext);
        l_2.b(fragmentManager, dialog, "exercise_completion_dialog");
        return dialog;
    }

    /**
     * The presenter for the selected offer's discountable SKU is preferred; otherwise the offer
     * stream fills it in later.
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
            p<OfferPresenter> stream = offerSource.getOfferStream();
            if (stream != null) {
                g.a.v.b_2 disposable = stream
                        .s((offerPresenter2, throwable) -> {
                            // On error, the throwable goes to l.a.a_2.d and the stub is left as it
                            // was.
                            if (throwable != null) {
                                l.a.a_2.d(throwable);
                                return;
                            }
                            if (offerPresenter2 != null) {
                                stub.setPresenter(offerPresenter2);
                            }
                        });
                // Tracked so that dismissing the dialog ends the subscription and the stub stops
                // being updated.
                disposables.c(disposable);
            }
        }
    }

    private void setShowNext(boolean value) {
        showNext = value;
    }

    private void bindViews(PromoBindingBase stub) {
        stub.setActivity(h());
        stub.setViewModel(presenterProvider);
        stub.setUser(sessionTracker);
        bindOffer(stub);
        // All three promo views share one handler and report to onAction.
        View.OnClickListener click = this::onButtonClicked;
        stub.promoTitle.setOnClickListener(click);
        stub.promoText.setOnClickListener(click);
        stub.promoButton.setOnClickListener(click);
    }

    void setListener(CompletionListener listener) {
        // A null listener becomes NONE, keeping the no-null rule.
        this.listener = listener == null ? CompletionListener.NONE : listener;
    }

    @Override
    public void Z(Context context) {
        // Injection runs first so that challengeRepo is populated before it becomes the listener.
        AndroidSupportInjection.inject(this);
        super.Z(context);
        setListener(challengeRepo);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Disposes every pending offer subscription made in bindOffer.
        disposables.d();
    }

    @Override
    public Dialog v1(Bundle savedInstanceState) {
        // Get the layout inflater
        View view = LayoutInflater.from(h()).inflate(R.layout.exercise_completion, null);

        BaseExerciseVerdictBinding binding = androidx.databinding.f_2.a(view);
        // The first four calls below read injected fields, so this method relies on injection
        // having run beforehand.
        ExerciseScore stats = getStats();
        binding.setStats(stats);
        binding.setActivity(h());
        binding.setViewModel(presenterProvider);
        confetti = new Confetti(binding.confettiView, a());
        cloudSync.logCompletionDialogShown(stats);
        bindViews(binding.promo);

        // Use the Builder class for convenient dialog construction
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(h());
        builder.t(view);
        builder.i(R.string.redo, this::onRedoClicked);
        builder.k(R.string.close, this::onCloseClicked);

        // The saved "show_next" value takes priority over the field. It has to be read before the
        // Next button check below.
        if (savedInstanceState != null) {
            showNext = savedInstanceState.getBoolean("show_next", false);
        }

        if (showNext) {
            builder.o(R.string.next, this::onNextClicked);
        }

        androidx.appcompat.app.b_2 dialog = builder.a();

        // Cancelling the dialog is reported as onClose, the same as the Close button.
        i_2.f(dialog, this::onCancelled);

        // Create the AlertDialog object and return it
        return dialog;
    }

    @Override
    public void x0() {
        super.x0();
        try {
            int percent = getStats().getPercent();
            // Confetti plays only at exactly 100 percent.
            if (percent == 100) {
                Context context = n();
                if (context != null) {
                    // confetti stays null until v1 creates it.
                    if (confetti != null) {
                        confetti.show(context);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here is reported as non-fatal rather than thrown.
            ErrorReporter.reportNonFatal(e, "cfac0");
        }
    }

    @Override
    public void y0(Bundle outState) {
        super.y0(outState);
        // The key must match the one v1 reads back.
        outState.putBoolean("show_next", showNext);
    }

    public interface CompletionListener {

        /**
         * No-op listener used whenever no real one is set.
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
