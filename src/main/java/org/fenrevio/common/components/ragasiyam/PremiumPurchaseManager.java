package org.fenrevio.common.components.ragasiyam;

import android.content.Intent;

import androidx.appcompat.app.c_2;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.fenrevio.common.components.AboutScreenHelper;
import org.fenrevio.common.components.BindingVariables;
import org.fenrevio.common.components.ErrorReporter;
import org.fenrevio.common.components.MenuIds;
import org.fenrevio.common.components.StringIds;
import org.fenrevio.common.components.billing.DiscountedInappItem;
import org.fenrevio.common.components.billing.InappInventory;
import org.fenrevio.common.components.billing.InventoryLoader;
import org.fenrevio.common.components.billing.ProductSku;
import org.fenrevio.common.components.billing.Purchasable;
import org.fenrevio.common.components.billing.SkuCatalog;
import org.fenrevio.common.components.billing.SubscriptionInventory;
import org.fenrevio.common.components.billing.SubscriptionItem;
import org.fenrevio.common.components.cloud.PromoCatalog;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.notification.NotificationHandler;
import org.fenrevio.common.components.offer.OfferManager;
import org.fenrevio.common.components.offer.OfferPresenter;
import org.fenrevio.common.components.pitch.AppInfo;
import org.solovyev.android.checkout.f0;
import org.solovyev.android.checkout.n0;
import org.solovyev.android.checkout.v0;
import org.solovyev.android.checkout.w;
import org.solovyev.android.checkout.x0;

/**
 * Coordinates subscription and one-time purchases for one activity at a time. Call connect before
 * any purchase and disconnect when the activity goes away. Bindable properties are refreshed after
 * every inventory load.
 */
public class PremiumPurchaseManager<PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>>
        extends androidx.databinding.a_2 implements n0<f0> {

    private List<String> skus;
    private c_2 activity;
    private InventoryLoader offerLoader;
    private x0 checkout;
    private w.c_2 inventory;
    private g.a.v.a_2 disposables;
    private boolean prepared;
    private final OfferManager<PromoType, C> offerManager;
    private final AboutScreenHelper settings;
    private final AppInfo analytics;
    private final PremiumFeedback feedback;
    private final TokenGenerator tokenGenerator;
    private final SkuCatalog skuSource;
    private final LocalStorage localStorage;
    private final org.solovyev.android.checkout.f_2 billing;
    private final BillingAnalytics eventLogger;
    private final NotificationHandler notifier;
    private boolean cacheEnabled;
    protected final User premiumState;
    protected final InappInventory offerRepository;
    protected final SubscriptionInventory subscriptionRepository;
    /**
     * Only changes to whether the offer is active or available affect the paywall button and the
     * one-time offer, so every other property id is ignored.
     */
    private final androidx.databinding.i_2.a_2 productListener = new androidx.databinding.i_2.a_2() {
        @Override
        public void d(androidx.databinding.i_2 sender, int propertyId) {
            if (propertyId == BindingVariables.offerActive || propertyId == BindingVariables.offerAvailable) {
                J(BindingVariables.paywallButtonState);
                J(BindingVariables.onetimeOffer);
            }
        }
    };

    /**
     * Unlike productListener, this reacts to every property change of both repositories.
     */
    private final androidx.databinding.i_2.a_2 refreshListener = new androidx.databinding.i_2.a_2() {
        @Override
        public void d(androidx.databinding.i_2 sender, int propertyId) {
            I();
        }
    };

    public PremiumPurchaseManager(AppInfo analytics, SkuCatalog skuSource,
                                  org.solovyev.android.checkout.f_2 billing,
                                  InappInventory offerRepository, SubscriptionInventory subscriptionRepository,
                                  boolean cacheEnabled, User premiumState, TokenGenerator tokenGenerator,
                                  AboutScreenHelper settings, PremiumFeedback feedback, LocalStorage localStorage,
                                  OfferManager<PromoType, C> offerManager, BillingAnalytics eventLogger, NotificationHandler notifier) {
        this.analytics = analytics;
        this.skuSource = skuSource;
        this.tokenGenerator = tokenGenerator;
        this.billing = billing;
        this.offerRepository = offerRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.cacheEnabled = cacheEnabled;
        this.premiumState = premiumState;
        this.settings = settings;
        this.feedback = feedback;
        this.localStorage = localStorage;
        this.offerManager = offerManager;
        this.eventLogger = eventLogger;
        this.notifier = notifier;
    }

    /**
     * Each load is kept in disposables so disconnect can cancel it. A non-null purchase marks a
     * load that follows a finished purchase; plain reloads pass null.
     */
    private void queryPurchases(f0 purchase) {
        g.a.v.b_2 subscription = offerLoader.getInventory()
                .g(disposable -> onQueryStart(disposable))
                .e(() -> onQueryComplete())
                .t(inventory -> onInventoryLoaded(purchase, inventory), error -> onQueryError(error));
        disposables.c(subscription);
    }

    /**
     * Buying while another subscription is purchased becomes a change that replaces every other
     * purchased slot; the selected slot itself is never included. An item matching none of the
     * three slots is rejected.
     */
    private void purchaseSubscription(final SubscriptionItem item) {
        final boolean subscriptionSelected = item.equals(getActiveSubscription());
        final boolean currentSubscriptionSelected = item.equals(getCurrentSubscription());
        final boolean pendingSubscriptionSelected = item.equals(getPendingSubscription());
        final List<v0> existingSubscriptions = new ArrayList<>();

        if (subscriptionSelected) {
            if (isFirstSubscriptionActive()) existingSubscriptions.add(getCurrentSubscription().getPurchase());
            if (isSecondSubscriptionActive()) existingSubscriptions.add(getPendingSubscription().getPurchase());
        } else if (currentSubscriptionSelected) {
            if (isThirdSubscriptionActive()) existingSubscriptions.add(getActiveSubscription().getPurchase());
            if (isSecondSubscriptionActive()) existingSubscriptions.add(getPendingSubscription().getPurchase());
        } else if (pendingSubscriptionSelected) {
            if (isThirdSubscriptionActive()) existingSubscriptions.add(getActiveSubscription().getPurchase());
            if (isFirstSubscriptionActive()) existingSubscriptions.add(getCurrentSubscription().getPurchase());
        } else {
            throw new IllegalStateException();
        }
        if (existingSubscriptions.isEmpty()) {
            purchaseProduct(item);
            eventLogger.logPurchaseAttempt(BillingAnalytics.EventName.SubscriptionPurchaseAttempted, item.getPurchase());
        } else {
            changeSubscription(existingSubscriptions, item.getPurchase());
            eventLogger.logPurchaseAttempt(BillingAnalytics.EventName.SubscriptionChangeAttempted, item.getPurchase());
        }
    }

    /**
     * No failure feedback is shown to users who are already premium.
     */
    private void reportPurchaseError() {
        if (!premiumState.isPremium()) feedback.onPurchaseFailed(analytics.getCurrent().getValue());
    }

    /**
     * No cancel feedback is shown to users who are already premium.
     */
    private void reportPurchaseWarning() {
        if (!premiumState.isPremium()) feedback.onPurchaseCanceled(analytics.getCurrent().getValue());
    }

    /**
     * Clearing the loaded flag keeps a failed query from leaving earlier purchase state looking
     * current.
     */
    private void resetStorage() {
        localStorage.setPurchasesLoaded(false);
        localStorage.clearPurchaseState();
    }

    /**
     * Built once and never rebuilt: subscription SKUs first, then in-app SKUs. A SKU's position is
     * its request code. For example, with two subscriptions and one in-app product the codes are
     * 0, 1 and 2, and the in-app SKU gets 2.
     */
    private List<String> getSkus() {
        if (skus == null) {
            skus = new ArrayList<>(getSubscriptionSkus());
            skus.addAll(getInAppSkus());
        }
        return skus;
    }

    private List<String> getInAppSkus() {
        return ProductSku.getInappSkus();
    }

    /**
     * Order matters: a missing item comes first, then the item's own purchase, then any other
     * subscription decides the label.
     */
    private int getSubscriptionStringRes(SubscriptionItem item) {
        if (item == null) return StringIds.subscriptionUnavailable;
        if (item.isPurchased()) return StringIds.cancelSubscription;
        if (hasAnySubscription()) return StringIds.switchSubscription;
        return StringIds.subscribe;
    }

    private List<String> getSubscriptionSkus() {
        return skuSource.getSkus("subs");
    }

    private void onQueryStart(g.a.v.b_2 disposable) {
        localStorage.setPurchaseQueryDone(false);
    }

    private void onQueryComplete() {
        localStorage.setPurchaseQueryDone(true);
    }

    /**
     * Local flags are written before observers are notified, so observers read the new state. An
     * offer starts only while the selected offer is still unpurchased. The premium dialog and the
     * success event follow only loads that a purchase triggered.
     */
    private void onInventoryLoaded(f0 purchase, w.c_2 inventory) {
        this.inventory = inventory;
        localStorage.setPurchasesLoaded(true);
        localStorage.setOnetimeOfferPurchased(isOnetimeOfferPurchased());
        localStorage.setSubscribed(hasAnySubscription());
        DiscountedInappItem selected = getSelectedOffer();
        if (selected != null && !selected.isPurchased()) {
            androidx.databinding.a_2 presenter = offerRepository.getPresenterFor(selected.getSkuDiscountable());
            if (presenter != null) presenter.f(productListener);
            offerManager.startOffer(selected);
        }
        onInventoryReady(inventory);
        notifier.update(this);
        I();
        if (purchase != null) {
            onPurchaseComplete(purchase);
            eventLogger.logPurchaseSucceeded(purchase);
        }
    }

    private void onQueryError(Throwable error) {
        ErrorReporter.reportNonFatal(error, "ce914b");
        resetStorage();
    }

    /**
     * Results whose request code lies outside the SKU list are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (isValidRequestCode(requestCode)) checkout.o(requestCode, resultCode, intent);
    }

    @Override
    public void a(f0 purchase) {
        queryPurchases(purchase);
    }

    /**
     * Requires connect with caching enabled. A null product is reported and skipped, and an
     * already purchased one is a no-op. Encryption failures go to onPurchaseError and the purchase
     * is not started.
     */
    public void purchaseProduct(Purchasable purchasable) {
        if (!prepared) throw new IllegalStateException("not prepared for purchase!");
        if (purchasable == null) {
            ErrorReporter.reportNonFatal(new IllegalStateException(), "product is yet to be retrieved");
            return;
        }
        if (purchasable.isPurchased()) return;
        final v0 purchase = purchasable.getPurchase();
        checkout.i(new org.solovyev.android.checkout.m.c_2() {
            @Override
            public void a(org.solovyev.android.checkout.g_2 requests) {
                try {
                    requests.c(purchase, tokenGenerator.encryptRequest(purchase.a.b),
                            checkout.m(getSkuIndex(purchase.a.b)));
                } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                    onPurchaseError(purchase, e);
                }
            }
        });
    }

    @Override
    public void u(int resultCode, Exception error) {
        if (resultCode != 1) {
            onPurchaseFailed(resultCode, error);
            eventLogger.logPurchaseFailed(resultCode, error);
        } else {
            onRestoreFailed();
            eventLogger.logPurchaseCanceled(error);
        }
    }

    protected void onRestoreFailed() {
        reportPurchaseWarning();
    }

    protected void onPurchaseFailed(int resultCode, Exception error) {
        reportPurchaseError();
    }

    protected void onPurchaseError(v0 purchase, Exception error) {
        reportPurchaseError();
    }

    public void purchaseOneTimeProduct() {
        DiscountedInappItem selected = getSelectedOffer();
        if (selected != null) {
            purchaseProduct(selected);
            eventLogger.logPurchaseAttempt(BillingAnalytics.EventName.OnetimeProductPurchaseAttempted, selected.getPurchase());
        }
    }

    protected void onPurchaseComplete(f0 purchase) {
        settings.showPremiumDialog(activity);
    }

    public void refresh() {
        reloadPurchases();
    }

    /**
     * The inventory loader uses the constructor's cache flag. The parameter only decides whether a
     * handler is registered for each SKU index and whether purchases are allowed.
     */
    public void connect(c_2 activity, boolean cacheEnabled) {
        this.activity = activity;
        checkout = org.solovyev.android.checkout.m.c(activity, billing);
        checkout.f();
        offerLoader = new InventoryLoader(checkout, skuSource, offerRepository, subscriptionRepository, this.cacheEnabled);
        if (cacheEnabled) {
            for (String sku : getSkus()) {
                checkout.k(getSkuIndex(sku), this);
            }
            prepared = true;
        }
        offerRepository.f(refreshListener);
        subscriptionRepository.f(refreshListener);
        disposables = new g.a.v.a_2();
    }

    /**
     * Undoes connect. Until connect runs again, purchase and change calls fail because checkout is
     * null.
     */
    public void disconnect() {
        checkout.h();
        androidx.databinding.a_2 presenter = offerRepository.getCurrentPresenter();
        if (presenter != null) presenter.E(productListener);
        offerRepository.E(refreshListener);
        subscriptionRepository.E(refreshListener);
        disposables.d();
        offerLoader = null;
        checkout = null;
        activity = null;
    }

    /**
     * The subscription is not cancelled here; this only opens the subscription settings.
     */
    public void markCancelled() {
        settings.openSubscriptions(true);
    }

    protected void onChangeFailed(List<v0> purchases, v0 purchase, Exception error) {
        reportPurchaseError();
    }

    /**
     * Only a purchased item leads to the settings screen. A null or unpurchased item is reported
     * and nothing else happens.
     */
    void cancelSubscription(SubscriptionItem item) {
        if (item == null) {
            ErrorReporter.reportNonFatal(new IllegalStateException(), "CSNPE");
            return;
        }
        if (item.isPurchased()) {
            markCancelled();
            eventLogger.logPurchaseAttempt(BillingAnalytics.EventName.SubscriptionCancelAttempted, item.getPurchase());
        } else {
            ErrorReporter.reportNonFatal(new IllegalStateException(), "Cancelling a subscription that's not purchased or inactive?");
        }
    }

    /**
     * Throws unless there is at least one subscription to replace, a target, and a prepared
     * manager.
     */
    public void changeSubscription(final List<v0> purchases, final v0 purchase) {
        if (purchases == null || purchases.isEmpty() || purchase == null || !prepared) throw new IllegalStateException();
        checkout.i(new org.solovyev.android.checkout.m.c_2() {
            @Override
            public void a(org.solovyev.android.checkout.g_2 requests) {
                try {
                    requests.d(purchases, purchase, tokenGenerator.encryptRequest(purchase.a.b),
                            checkout.m(getSkuIndex(purchase.a.b)));
                } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                    onChangeFailed(purchases, purchase, e);
                    eventLogger.logPurchaseAttemptFailed(BillingAnalytics.EventName.SubscriptionChangeFailed, purchase, e);
                }
            }
        });
    }

    /**
     * Requires a loaded inventory. Each in-app purchase gets its own request, and each one reloads
     * purchases whether it succeeds or fails, so N purchases lead to N reloads.
     */
    public void checkInAppPurchases() {
        for (final f0 purchase : inventory.h("inapp").b()) {
            checkout.i(new org.solovyev.android.checkout.m.c_2() {
                @Override
                public void a(org.solovyev.android.checkout.g_2 requests) {
                    requests.a(purchase.e, new n0<Object>() {
                        @Override
                        public void a(Object v) {
                            reloadPurchases();
                        }

                        @Override
                        public void u(int response, Exception e) {
                            reloadPurchases();
                        }
                    });
                }
            });
        }
    }

    public DiscountedInappItem getInAppProduct() {
        return offerRepository.getDefaultItem();
    }

    /**
     * Hook for subclasses. It runs after the local flags are saved and before observers are
     * notified.
     */
    protected void onInventoryReady(w.c_2 inventory) {
    }

    public boolean hasAnySubscription() {
        return isThirdSubscriptionActive() || isFirstSubscriptionActive() || isSecondSubscriptionActive();
    }

    public boolean isFirstSubscriptionActive() {
        Purchasable purchasable = getCurrentSubscription();
        return purchasable != null && purchasable.isPurchased();
    }

    public boolean isSecondSubscriptionActive() {
        Purchasable purchasable = getPendingSubscription();
        return purchasable != null && purchasable.isPurchased();
    }

    public boolean isThirdSubscriptionActive() {
        Purchasable purchasable = getActiveSubscription();
        return purchasable != null && purchasable.isPurchased();
    }

    /**
     * True when an active subscription exists and either no current one exists or the current
     * one's value is at least twice the active one's. Multiplying by 1.0 keeps the division in
     * floating point: 150 over 60 gives 2.5 and is eligible, while 110 over 60 gives about 1.83
     * and is not.
     */
    public boolean isUpgradeEligible() {
        SubscriptionItem active = getActiveSubscription();
        if (active == null) return false;
        SubscriptionItem subscription = getCurrentSubscription();
        if (subscription == null) return true;
        return (1.0 * subscription.getPurchase().c.a) / active.getPurchase().c.a >= 2.0;
    }

    public SubscriptionItem getCurrentSubscription() {
        return subscriptionRepository.getFirstSubscription();
    }

    public int getCurrentSubscriptionState() {
        return getSubscriptionStringRes(getCurrentSubscription());
    }

    /**
     * Null while disconnected.
     */
    public g.a.p<OfferPresenter> getOfferStream() {
        InventoryLoader loader = offerLoader;
        return loader != null ? loader.getPresenter() : null;
    }

    public DiscountedInappItem getSelectedOffer() {
        return offerRepository.getCurrentItem();
    }

    /**
     * Priority: unlocked premium first, then a missing selected offer, then a running offer, then
     * subscription status.
     */
    public int getPaywallButtonState() {
        if (localStorage.isPremiumUnlocked()) return MenuIds.premium;
        DiscountedInappItem selected = getSelectedOffer();
        if (selected == null) return MenuIds.purchase;
        OfferPresenter presenter = offerRepository.getPresenterFor(selected.getSkuDiscountable());
        if (presenter != null && presenter.isActive()) return MenuIds.offer;
        return hasAnySubscription() ? MenuIds.premium : MenuIds.purchase;
    }

    public SubscriptionItem getPendingSubscription() {
        return subscriptionRepository.getSecondSubscription();
    }

    public int getPendingSubscriptionState() {
        return getSubscriptionStringRes(getPendingSubscription());
    }

    /**
     * Returns -1 for a SKU that is not in the list.
     */
    int getSkuIndex(String skuId) {
        return getSkus().indexOf(skuId);
    }

    public SubscriptionItem getActiveSubscription() {
        return subscriptionRepository.getThirdSubscription();
    }

    public int getActiveSubscriptionState() {
        return getSubscriptionStringRes(getActiveSubscription());
    }

    /**
     * Selecting an owned subscription starts cancellation; any other selection starts a purchase
     * or a switch.
     */
    public void onSubscriptionSelected(SubscriptionItem item) {
        if (item == null) {
            ErrorReporter.reportNonFatal(new IllegalStateException(), "HSCNPE");
            return;
        }
        if (item.isPurchased()) cancelSubscription(item);
        else purchaseSubscription(item);
    }

    public boolean isOnetimeProductPurchased() {
        Purchasable purchasable = getInAppProduct();
        return purchasable != null && purchasable.isPurchased();
    }

    public boolean isOnetimeOfferPurchased() {
        Purchasable purchasable = getSelectedOffer();
        return purchasable != null && purchasable.isPurchased();
    }

    /**
     * Valid codes are exactly the SKU indexes, from 0 up to the list size minus one.
     */
    boolean isValidRequestCode(int requestCode) {
        return requestCode >= 0 && requestCode < getSkus().size();
    }

    public void reloadPurchases() {
        queryPurchases(null);
    }
}
