package org.fenrevio.sadhakam.di;

import com.evernote.android.job.f_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.settings.ProductKind;

/**
 * Factory for the f_2 sync job. It holds providers rather than instances, so both dependencies are
 * resolved only when get() runs.
 */
public final class SyncJobProvider implements Factory<f_2> {
    private final Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>> componentProvider;
    private final Provider<String> stringProvider;

    public SyncJobProvider(Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>> component, Provider<String> value) {
        this.componentProvider = component;
        this.stringProvider = value;
    }

    public static SyncJobProvider create(Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>> component, Provider<String> value) {
        return new SyncJobProvider(component, value);
    }

    /**
     * Throws NullPointerException if BillingModule returns null, so a null job is never handed
     * out.
     */
    public static f_2 provideJob(PremiumPurchaseManager<ProductKind, PromoRemoteConfig> component, String value) {
        return (f_2) Preconditions.checkNotNullFromProvides(BillingModule.Companion.provideSyncJob(component, value));
    }

    @Override
    public f_2 get() {
        // The module method runs on every call; this factory caches nothing.
        return provideJob(this.componentProvider.get(), this.stringProvider.get());
    }
}
