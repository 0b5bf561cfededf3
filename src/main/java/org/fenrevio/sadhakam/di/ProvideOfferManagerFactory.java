/*
 * Resolves five providers and passes the values to AppModule's OfferManager builder. The
 * constructor stores the providers unresolved. get() fetches them in module parameter order and
 * hands them to the static provideOfferManager, which can also be called directly with ready
 * values. Each field is assigned from the parameter of the same name, so only constructor and
 * create() order tie a provider to its module argument.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.common.components.cloud.CloudClient;
import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.localstorage.LocalFileStore;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.offer.OfferManager;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.settings.ProductKind;

/**
 * Supplies the OfferManager typed on ProductKind and PromoRemoteConfig, built from the cloud
 * client, the remote config, the clock and two local stores.
 */
public final class ProvideOfferManagerFactory implements Factory<OfferManager<ProductKind, PromoRemoteConfig>> {
    /**
     * Declared first but passed third to the module, after the remote config.
     */
    private final Provider<Clock> preferenceStoreProvider;
    /**
     * Supplies the CloudClient passed first to the module.
     */
    private final Provider<CloudClient> cloudClientProvider;
    /**
     * Carries the PromoRemoteConfig provider; preferenceStoreProvider above carries the Clock.
     */
    private final Provider<PromoRemoteConfig> cloudServiceProvider;
    /**
     * Supplies the LocalStorage passed fourth.
     */
    private final Provider<LocalStorage> localStorageProvider;
    /**
     * Supplies the LocalFileStore passed last.
     */
    private final Provider<LocalFileStore> localFileStoreProvider;

    /**
     * Argument order is cloud client, remote config, clock, local storage, file store. This
     * matches the module method rather than field declaration order.
     */
    public ProvideOfferManagerFactory(Provider<CloudClient> cloudClientProvider, Provider<PromoRemoteConfig> cloudServiceProvider, Provider<Clock> preferenceStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<LocalFileStore> localFileStoreProvider) {
        this.cloudClientProvider = cloudClientProvider;
        this.cloudServiceProvider = cloudServiceProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.localStorageProvider = localStorageProvider;
        this.localFileStoreProvider = localFileStoreProvider;
    }

    /**
     * Returns a new factory on every call, with arguments in the same order as the constructor.
     */
    public static ProvideOfferManagerFactory create(Provider<CloudClient> cloudClientProvider, Provider<PromoRemoteConfig> cloudServiceProvider, Provider<Clock> preferenceStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<LocalFileStore> localFileStoreProvider) {
        return new ProvideOfferManagerFactory(cloudClientProvider, cloudServiceProvider, preferenceStoreProvider, localStorageProvider, localFileStoreProvider);
    }

    public static OfferManager<ProductKind, PromoRemoteConfig> provideOfferManager(CloudClient cloudClient, PromoRemoteConfig promoRemoteConfig, Clock clock, LocalStorage localStorage, LocalFileStore localFileStore) {
        // The cast to the generic type is unchecked, and a null from AppModule throws
        // NullPointerException. Every get() calls AppModule again.
        return (OfferManager) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideOfferManager(cloudClient, promoRemoteConfig, clock, localStorage, localFileStore));
    }

    @Override
    public OfferManager<ProductKind, PromoRemoteConfig> get() {
        // The five providers are resolved left to right, so the cloud client is fetched first and
        // the file store last, and an exception in one stops the rest.
        return provideOfferManager(this.cloudClientProvider.get(), this.cloudServiceProvider.get(), this.preferenceStoreProvider.get(), this.localStorageProvider.get(), this.localFileStoreProvider.get());
    }
}
