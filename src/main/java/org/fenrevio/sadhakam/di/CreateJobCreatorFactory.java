/*
 * Supplies a JobCreator by passing a PremiumPurchaseManager and a String to
 * BillingModule.Companion.createJobCreator. get() resolves both providers and hands the values to
 * the static createJobCreator, which callers holding plain values can also use directly.
 */
package org.fenrevio.sadhakam.di;

import com.evernote.android.job.JobCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.settings.ProductKind;

/**
 * Factory for the JobCreator sync job. It holds providers rather than instances, so both dependencies are
 * resolved only when get() runs.
 */
public final class CreateJobCreatorFactory implements Factory<JobCreator> {
    /**
     * First module argument; asked before stringProvider on every get().
     */
    private final Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>> componentProvider;
    /**
     * Second module argument; the String is passed on unchanged.
     */
    private final Provider<String> stringProvider;

    public CreateJobCreatorFactory(Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>> component, Provider<String> value) {
        this.componentProvider = component;
        this.stringProvider = value;
    }

    /**
     * Same effect as the constructor, with the same argument order; a null provider is accepted
     * here and fails only when get() calls it.
     */
    public static CreateJobCreatorFactory create(Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>> component, Provider<String> value) {
        return new CreateJobCreatorFactory(component, value);
    }

    /**
     * Throws NullPointerException if BillingModule returns null, so a null job is never handed
     * out.
     */
    public static JobCreator createJobCreator(PremiumPurchaseManager<ProductKind, PromoRemoteConfig> component, String value) {
        return (JobCreator) Preconditions.checkNotNullFromProvides(BillingModule.Companion.createJobCreator(component, value));
    }

    @Override
    public JobCreator get() {
        // The module method runs on every call; this factory caches nothing.
        return createJobCreator(this.componentProvider.get(), this.stringProvider.get());
    }
}
