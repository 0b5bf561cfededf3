/*
 * Supplies a BottomSheetTrialStatusViewModel by resolving a Context, a User and a TrialViewModel
 * and passing them to BillingModule.Companion.createTrialStatusViewModel. get() pulls all three
 * providers on every call and routes through the static createTrialStatusViewModel, so each call
 * reaches the module again with the values current at that moment.
 */
package org.fenrevio.sadhakam.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.common.components.bottomsheet.BottomSheetTrialStatusViewModel;
import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.common.components.trial.TrialViewModel;

/**
 * Builds the bottom sheet trial status view model from a Context, the User and the TrialViewModel.
 */
public final class CreateTrialStatusViewModelFactory implements Factory<BottomSheetTrialStatusViewModel> {
    /**
     * Yields the Context passed first to the module; resolved on every get().
     */
    private final Provider<Context> contextProvider;
    private final Provider<TrialViewModel> trialViewModelProvider;
    /**
     * Yields the User, the module's second argument.
     */
    private final Provider<User> premiumSessionProvider;

    /**
     * Parameters follow module order (context, user, trial view model), not field declaration
     * order. create() keeps the same order.
     */
    public CreateTrialStatusViewModelFactory(Provider<Context> context, Provider<User> user, Provider<TrialViewModel> trialViewModel) {
        this.contextProvider = context;
        this.premiumSessionProvider = user;
        this.trialViewModelProvider = trialViewModel;
    }

    /**
     * Same argument order as the constructor; swapping user and trialViewModel would not compile,
     * since the provider types differ.
     */
    public static CreateTrialStatusViewModelFactory create(Provider<Context> context, Provider<User> user, Provider<TrialViewModel> trialViewModel) {
        return new CreateTrialStatusViewModelFactory(context, user, trialViewModel);
    }

    public static BottomSheetTrialStatusViewModel createTrialStatusViewModel(Context context, User user, TrialViewModel trialViewModel) {
        // A null view model from BillingModule throws NullPointerException here.
        return (BottomSheetTrialStatusViewModel) Preconditions.checkNotNullFromProvides(BillingModule.Companion.createTrialStatusViewModel(context, user, trialViewModel));
    }

    @Override
    public BottomSheetTrialStatusViewModel get() {
        // Providers are read in module order, context, user, trial view model, rather than field
        // order; a throw from any of them ends the call before the module runs.
        return createTrialStatusViewModel(this.contextProvider.get(), this.premiumSessionProvider.get(), this.trialViewModelProvider.get());
    }
}
