/*
 * Supplies the JobCreator that AppModule builds from an Android Context, NotificationAnalytics, a
 * NotificationActivityProvider, a Clock, LocalStorage and an OfferManager typed on ProductKind and
 * PromoRemoteConfig. Providers are stored at construction and left unresolved until get(), which
 * resolves them and passes the values to the static provideJobCreator. That method calls the
 * module and rejects a null result. The six types all differ, so a mismatched argument order fails
 * to compile rather than swapping dependencies.
 */
package org.fenrevio.sadhakam.di;

import android.content.Context;

import com.evernote.android.job.JobCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.notification.NotificationAnalytics;
import org.fenrevio.common.components.offer.OfferManager;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.notification.NotificationActivityProvider;
import org.fenrevio.sadhakam.settings.ProductKind;

/**
 * Builds the JobCreator notification job from six dependencies. Each get() resolves all six providers
 * again and calls AppModule, so this factory never shares a job between calls.
 */
public final class ProvideJobCreatorFactory implements Factory<JobCreator> {
    /**
     * Supplies the Android Context passed first.
     */
    private final Provider<Context> contextProvider;
    /**
     * Carries the NotificationAnalytics provider; the next two fields carry
     * NotificationActivityProvider and Clock.
     */
    private final Provider<NotificationAnalytics> notificationBuilderProvider;
    private final Provider<NotificationActivityProvider> notificationSettingsProvider;
    private final Provider<Clock> preferenceStoreProvider;
    /**
     * Supplies the LocalStorage passed fifth.
     */
    private final Provider<LocalStorage> localStorageProvider;
    /**
     * Supplies the OfferManager passed last; its generic arguments must match the module parameter
     * exactly, since a differently typed OfferManager provider would not compile here.
     */
    private final Provider<OfferManager<ProductKind, PromoRemoteConfig>> offerManagerProvider;

    /**
     * Constructor and create() take arguments in the order the module method expects, so get() can
     * pass them straight through.
     */
    public ProvideJobCreatorFactory(Provider<Context> contextProvider, Provider<NotificationAnalytics> notificationBuilderProvider, Provider<NotificationActivityProvider> notificationSettingsProvider, Provider<Clock> preferenceStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<OfferManager<ProductKind, PromoRemoteConfig>> offerManagerProvider) {
        // Each field takes the parameter of the same name, so field declaration order has no
        // effect on wiring.
        this.contextProvider = contextProvider;
        this.notificationBuilderProvider = notificationBuilderProvider;
        this.notificationSettingsProvider = notificationSettingsProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.localStorageProvider = localStorageProvider;
        this.offerManagerProvider = offerManagerProvider;
    }

    /**
     * Builds a new factory on every call; no instance is shared, unlike the factories with no
     * dependencies.
     */
    public static ProvideJobCreatorFactory create(Provider<Context> contextProvider, Provider<NotificationAnalytics> notificationBuilderProvider, Provider<NotificationActivityProvider> notificationSettingsProvider, Provider<Clock> preferenceStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<OfferManager<ProductKind, PromoRemoteConfig>> offerManagerProvider) {
        return new ProvideJobCreatorFactory(contextProvider, notificationBuilderProvider, notificationSettingsProvider, preferenceStoreProvider, localStorageProvider, offerManagerProvider);
    }

    /**
     * Callable directly when the six values are at hand; the arguments reach AppModule in the
     * order received.
     */
    public static JobCreator provideJobCreator(Context context, NotificationAnalytics notificationAnalytics, NotificationActivityProvider notificationActivityProvider, Clock clock, LocalStorage localStorage, OfferManager<ProductKind, PromoRemoteConfig> offerManager) {
        // Throws NullPointerException if AppModule returns null.
        return (JobCreator) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideJobCreator(context, notificationAnalytics, notificationActivityProvider, clock, localStorage, offerManager));
    }

    @Override
    public JobCreator get() {
        // Providers are asked in parameter order, context first and offer manager last, so any
        // provider that builds on demand runs in that sequence.
        return provideJobCreator(this.contextProvider.get(), this.notificationBuilderProvider.get(), this.notificationSettingsProvider.get(), this.preferenceStoreProvider.get(), this.localStorageProvider.get(), this.offerManagerProvider.get());
    }
}
