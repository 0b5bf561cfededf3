/*
 * Supplies a PremiumMenuIconUpdater by passing the PremiumPurchaseManager from its single provider
 * to BillingModule.Companion.createMenuIconUpdater. get() resolves the provider on every call and
 * goes through the static createMenuIconUpdater, so the module runs again each time and no updater
 * is kept here.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.common.components.ragasiyam.PremiumMenuIconUpdater;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.settings.ProductKind;

/**
 * Supplies the menu icon updater, bound to the same ProductKind and PromoRemoteConfig type
 * arguments as the purchase manager it receives.
 */
public final class CreateMenuIconUpdaterFactory implements Factory<PremiumMenuIconUpdater<ProductKind, PromoRemoteConfig>> {
    /**
     * Source of the purchase manager; not resolved until get() runs, so construction never touches
     * the manager itself.
     */
    private final Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>> premiumStoreProvider;

    public CreateMenuIconUpdaterFactory(Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>> premiumStore) {
        this.premiumStoreProvider = premiumStore;
    }

    /**
     * Static twin of the constructor; a null provider passes through and fails only on get().
     */
    public static CreateMenuIconUpdaterFactory create(Provider<PremiumPurchaseManager<ProductKind, PromoRemoteConfig>> premiumStore) {
        return new CreateMenuIconUpdaterFactory(premiumStore);
    }

    public static PremiumMenuIconUpdater<ProductKind, PromoRemoteConfig> createMenuIconUpdater(PremiumPurchaseManager<ProductKind, PromoRemoteConfig> premiumPurchaseManager) {
        // The raw cast back to the generic type is unchecked, so BillingModule must return an
        // updater for these type arguments. A null result throws NullPointerException.
        return (PremiumMenuIconUpdater) Preconditions.checkNotNullFromProvides(BillingModule.Companion.createMenuIconUpdater(premiumPurchaseManager));
    }

    @Override
    public PremiumMenuIconUpdater<ProductKind, PromoRemoteConfig> get() {
        // If the provider throws, the exception leaves get() before the module is called.
        return createMenuIconUpdater(this.premiumStoreProvider.get());
    }
}
