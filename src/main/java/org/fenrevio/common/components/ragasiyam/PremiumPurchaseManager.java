/*
 * Runs in-app and subscription purchases for one activity on top of the Checkout billing library,
 * and exposes the resulting state as a data-binding observable. connect builds a UiCheckout and an
 * InventoryLoader for the activity and can register one purchase flow per SKU, whose position in
 * the SKU list is also its request code; disconnect tears these down. Purchases and subscription
 * changes go through checkout.whenReady with an encrypted developer payload. A successful result
 * re-queries the inventory, which updates LocalStorage flags, starts the selected discount offer
 * and notifies bindings. Failures go to overridable hooks that give feedback only to non-premium
 * users.
 */
package org.fenrevio.common.components.ragasiyam;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.fenrevio.common.components.AboutScreenHelper;
import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.ErrorReporter;
import org.fenrevio.common.components.R;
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
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;
import org.solovyev.android.checkout.Sku;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.UiCheckout;

/**
 * Acts both as the bindable view model and as the RequestListener given to every purchase flow, so
 * onSuccess and onError receive results for all SKUs.
 */
public class PremiumPurchaseManager<PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType,C>>
        extends androidx.databinding.BaseObservable implements RequestListener<Purchase> {

    /**
     * Subscription SKUs followed by in-app SKUs, built once by getSkus on first use; positions in
     * this list are the purchase-flow request codes.
     */
    private List<String> skus;
    private AppCompatActivity activity;
    private InventoryLoader offerLoader;
    private UiCheckout checkout;
    /**
     * Last inventory delivered by the loader; it is null until the first successful query, and
     * checkInAppPurchases needs it to be loaded.
     */
    private Inventory.Products inventory;
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Set only by connect when its cacheEnabled argument is true; purchaseProduct and
     * changeSubscription throw until then.
     */
    private boolean prepared;
    private final OfferManager<PromoType, C> offerManager;
    private final AboutScreenHelper settings;
    private final AppInfo analytics;
    private final PremiumFeedback feedback;
    private final TokenGenerator tokenGenerator;
    private final SkuCatalog skuSource;
    private final LocalStorage localStorage;
    private final org.solovyev.android.checkout.Billing billing;
    private final BillingAnalytics eventLogger;
    private final NotificationHandler notifier;
    private boolean cacheEnabled;
    protected final User premiumState;
    protected final InappInventory offerRepository;
    protected final SubscriptionInventory subscriptionRepository;
    /**
     * Attached to the presenter of the selected offer once the inventory loads; it forwards offer
     * activity and availability changes to the two bound properties that depend on them.
     */
    private final androidx.databinding.Observable.OnPropertyChangedCallback productListener = new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            if (propertyId == BR.offerActive || propertyId == BR.offerAvailable) {
                notifyPropertyChanged(BR.paywallButtonState);
                notifyPropertyChanged(BR.onetimeOffer);
            }
        }
    };

    /**
     * Registered on both repositories, so any change there invalidates every bound property of
     * this manager.
     */
    private final androidx.databinding.Observable.OnPropertyChangedCallback refreshListener = new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            notifyChange();
        }
    };

    public PremiumPurchaseManager(AppInfo analytics, SkuCatalog skuSource,
                                  org.solovyev.android.checkout.Billing billing,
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
     * Needs connect to have run, since it uses offerLoader and disposables; holding the
     * subscription in disposables lets disconnect drop it. A non-null purchase marks a query that
     * follows a completed purchase.
     */
    private void queryPurchases(Purchase purchase) {
        // The query-done flag is cleared on subscribe and set again in doFinally, so it ends true
        // after both success and error.
        io.reactivex.disposables.Disposable subscription = offerLoader.getInventory()
                .doOnSubscribe(disposable -> onQueryStart(disposable))
                .doFinally(() -> onQueryComplete())
                .subscribe(inventory -> onInventoryLoaded(purchase, inventory), error -> onQueryError(error));
        disposables.add(subscription);
    }

    /**
     * Collects the other purchased subscriptions among the three slots; with none it buys the item
     * outright, otherwise it asks for a change from those to the item. For example, selecting the
     * active slot while only the current slot is purchased gives a one-element list and a change
     * request.
     */
    private void purchaseSubscription(final SubscriptionItem item) {
        final boolean subscriptionSelected = item.equals(getActiveSubscription());
        final boolean currentSubscriptionSelected = item.equals(getCurrentSubscription());
        final boolean pendingSubscriptionSelected = item.equals(getPendingSubscription());
        final List<Sku> existingSubscriptions = new ArrayList<>();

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
            // An item that matches none of the three slots is a caller error.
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

    private void reportPurchaseError() {
        // Premium users get no failure feedback; the same check guards the cancel feedback below.
        if (!premiumState.isPremium()) feedback.onPurchaseFailed(analytics.getCurrent().getValue());
    }

    private void reportPurchaseWarning() {
        if (!premiumState.isPremium()) feedback.onPurchaseCanceled(analytics.getCurrent().getValue());
    }

    private void resetStorage() {
        localStorage.setPurchasesLoaded(false);
        localStorage.clearPurchaseState();
    }

    /**
     * Order matters: subscriptions come first, then in-app SKUs. With two subscription SKUs and
     * three in-app SKUs, indices run from 0 to 4, and isValidRequestCode accepts only those.
     */
    private List<String> getSkus() {
        if (skus == null) {
            skus = new ArrayList<>(getSubscriptionSkus());
            skus.addAll(getInAppSkus());
        }
        return skus;
    }

    private List<String> getInAppSkus() {
        return ProductSku.getAllSkus();
    }

    /**
     * Picks the label for a subscription slot, checked in this order: missing slot, owned slot,
     * switching from another owned slot, or a fresh subscription.
     */
    private int getSubscriptionStringRes(SubscriptionItem item) {
        if (item == null) return R.string.subscriptionUnavailable;
        if (item.isPurchased()) return R.string.cancelSubscription;
        if (hasAnySubscription()) return R.string.switchSubscription;
        return R.string.subscribe;
    }

    private List<String> getSubscriptionSkus() {
        return skuSource.getSkusByType("subs");
    }

    private void onQueryStart(io.reactivex.disposables.Disposable disposable) {
        localStorage.setPurchaseQueryDone(false);
    }

    private void onQueryComplete() {
        localStorage.setPurchaseQueryDone(true);
    }

    /**
     * Runs after every successful query: it stores the inventory, mirrors purchase flags into
     * LocalStorage, then notifies listeners.
     */
    private void onInventoryLoaded(Purchase purchase, Inventory.Products inventory) {
        this.inventory = inventory;
        localStorage.setPurchasesLoaded(true);
        localStorage.setOnetimeOfferPurchased(isOnetimeOfferPurchased());
        localStorage.setSubscribed(hasAnySubscription());
        DiscountedInappItem selected = getSelectedOffer();
        // Only an unpurchased selected offer is started, and its presenter gets productListener so
        // the paywall button follows the offer's state.
        if (selected != null && !selected.isPurchased()) {
            androidx.databinding.BaseObservable presenter = offerRepository.getPresenterFor(selected.getSkuDiscountable());
            if (presenter != null) presenter.addOnPropertyChangedCallback(productListener);
            offerManager.startOffer(selected);
        }
        // The subclass hook and the notifications run before purchase completion, so the premium
        // dialog sees refreshed state.
        onInventoryReady(inventory);
        notifier.update(this);
        notifyChange();
        // purchase is set only when onSuccess triggered this query after a purchase.
        if (purchase != null) {
            onPurchaseComplete(purchase);
            eventLogger.logPurchaseSucceeded(purchase);
        }
    }

    private void onQueryError(Throwable error) {
        ErrorReporter.reportNonFatal(error, "ce914b");
        // Clearing the loaded flags keeps stale purchase state from surviving a failed query.
        resetStorage();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request codes inside the SKU list belong to this manager's purchase flows; all
        // others are ignored.
        if (isValidRequestCode(requestCode)) checkout.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onSuccess(Purchase purchase) {
        queryPurchases(purchase);
    }

    /**
     * Throws if connect did not register purchase flows. A null item is reported and skipped, and
     * an owned item is a no-op.
     */
    public void purchaseProduct(Purchasable purchasable) {
        if (!prepared) throw new IllegalStateException("not prepared for purchase!");
        if (purchasable == null) {
            ErrorReporter.reportNonFatal(new IllegalStateException(), "product is yet to be retrieved");
            return;
        }
        if (purchasable.isPurchased()) return;
        final Sku purchase = purchasable.getPurchase();
        checkout.whenReady(new org.solovyev.android.checkout.Checkout.EmptyListener() {
            @Override
            public void onReady(org.solovyev.android.checkout.BillingRequests requests) {
                try {
                    // The payload is the encrypted SKU id code. The flow is looked up by the SKU's
                    // index, the same value connect used as its request code.
                    requests.purchase(purchase, tokenGenerator.encryptRequest(purchase.id.code),
                            checkout.getPurchaseFlow(getSkuIndex(purchase.id.code)));
                } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                    // When building the payload fails, the request never reaches the billing
                    // library.
                    onPurchaseError(purchase, e);
                }
            }
        });
    }

    @Override
    public void onError(int resultCode, Exception error) {
        // Result code 1 is routed to onRestoreFailed and logged as canceled; every other code is
        // treated as a failure.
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

    protected void onPurchaseError(Sku purchase, Exception error) {
        reportPurchaseError();
    }

    /**
     * Does nothing when no offer is selected.
     */
    public void purchaseOneTimeProduct() {
        DiscountedInappItem selected = getSelectedOffer();
        if (selected != null) {
            purchaseProduct(selected);
            eventLogger.logPurchaseAttempt(BillingAnalytics.EventName.OnetimeProductPurchaseAttempted, selected.getPurchase());
        }
    }

    /**
     * Default completion shows the premium dialog on the connected activity.
     */
    protected void onPurchaseComplete(Purchase purchase) {
        settings.showPremiumDialog(activity);
    }

    public void refresh() {
        reloadPurchases();
    }

    /**
     * Must run before any purchase or query; each call replaces the checkout and loader with ones
     * for the given activity.
     */
    public void connect(AppCompatActivity activity, boolean cacheEnabled) {
        this.activity = activity;
        checkout = org.solovyev.android.checkout.Checkout.forActivity(activity, billing);
        checkout.start();
        offerLoader = new InventoryLoader(checkout, skuSource, offerRepository, subscriptionRepository, this.cacheEnabled);
        if (cacheEnabled) {
            // Registers one purchase flow per SKU, keyed by its index, with this manager as the
            // listener.
            for (String sku : getSkus()) {
                checkout.createPurchaseFlow(getSkuIndex(sku), this);
            }
            prepared = true;
        }
        offerRepository.addOnPropertyChangedCallback(refreshListener);
        subscriptionRepository.addOnPropertyChangedCallback(refreshListener);
        // A fresh container for each connection, since disconnect clears the previous one.
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Reverses connect; afterwards checkout and loader are null, so purchases and queries need
     * another connect. Only the currently selected offer's presenter is detached from
     * productListener.
     */
    public void disconnect() {
        checkout.stop();
        androidx.databinding.BaseObservable presenter = offerRepository.getCurrentPresenter();
        if (presenter != null) presenter.removeOnPropertyChangedCallback(productListener);
        offerRepository.removeOnPropertyChangedCallback(refreshListener);
        subscriptionRepository.removeOnPropertyChangedCallback(refreshListener);
        disposables.clear();
        offerLoader = null;
        checkout = null;
        activity = null;
    }

    public void markCancelled() {
        settings.openSubscriptions(true);
    }

    protected void onChangeFailed(List<Sku> purchases, Sku purchase, Exception error) {
        reportPurchaseError();
    }

    /**
     * Only an owned subscription leads to the subscription management screen; null or unowned
     * items are reported and ignored.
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

    public void changeSubscription(final List<Sku> purchases, final Sku purchase) {
        // Needs a non-empty list of owned subscriptions, a target and prepared purchase flows;
        // anything else throws.
        if (purchases == null || purchases.isEmpty() || purchase == null || !prepared) throw new IllegalStateException();
        checkout.whenReady(new org.solovyev.android.checkout.Checkout.EmptyListener() {
            @Override
            public void onReady(org.solovyev.android.checkout.BillingRequests requests) {
                try {
                    requests.changeSubscription(purchases, purchase, tokenGenerator.encryptRequest(purchase.id.code),
                            checkout.getPurchaseFlow(getSkuIndex(purchase.id.code)));
                } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                    onChangeFailed(purchases, purchase, e);
                    eventLogger.logPurchaseAttemptFailed(BillingAnalytics.EventName.SubscriptionChangeFailed, purchase, e);
                }
            }
        });
    }

    /**
     * Consumes each in-app purchase from the last loaded inventory. Every consume result, success
     * or error, starts a full reload, so three purchases cause three reloads.
     */
    public void checkInAppPurchases() {
        for (final Purchase purchase : inventory.get("inapp").getPurchases()) {
            checkout.whenReady(new org.solovyev.android.checkout.Checkout.EmptyListener() {
                @Override
                public void onReady(org.solovyev.android.checkout.BillingRequests requests) {
                    requests.consume(purchase.token, new RequestListener<Object>() {
                        @Override
                        public void onSuccess(Object v) {
                            reloadPurchases();
                        }

                        @Override
                        public void onError(int response, Exception e) {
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

    protected void onInventoryReady(Inventory.Products inventory) {
    }

    /**
     * True when any of the three subscription slots is purchased.
     */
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
     * Eligible when the active slot exists and either the current slot is missing or its price is
     * at least twice the active one. For example, amounts 20 and 10 give 2.0, which qualifies,
     * while 15 and 10 give 1.5, which does not; the 1.0 factor keeps that 1.5 from being truncated
     * to 1.
     */
    public boolean isUpgradeEligible() {
        SubscriptionItem active = getActiveSubscription();
        if (active == null) return false;
        SubscriptionItem subscription = getCurrentSubscription();
        if (subscription == null) return true;
        return (1.0 * subscription.getPurchase().detailedPrice.amount) / active.getPurchase().detailedPrice.amount >= 2.0;
    }

    public SubscriptionItem getCurrentSubscription() {
        return subscriptionRepository.getFirstSubscription();
    }

    public int getCurrentSubscriptionState() {
        return getSubscriptionStringRes(getCurrentSubscription());
    }

    /**
     * Returns null while not connected, so callers must check.
     */
    public io.reactivex.Single<OfferPresenter> getOfferStream() {
        InventoryLoader loader = offerLoader;
        return loader != null ? loader.getPresenter() : null;
    }

    public DiscountedInappItem getSelectedOffer() {
        return offerRepository.getCurrentItem();
    }

    /**
     * Checked in order: unlocked premium, no selected offer, an active offer presenter, then
     * subscription ownership.
     */
    public int getPaywallButtonState() {
        if (localStorage.isPremiumUnlocked()) return R.drawable.premium;
        DiscountedInappItem selected = getSelectedOffer();
        if (selected == null) return R.drawable.purchase;
        OfferPresenter presenter = offerRepository.getPresenterFor(selected.getSkuDiscountable());
        if (presenter != null && presenter.isActive()) return R.drawable.offer;
        return hasAnySubscription() ? R.drawable.premium : R.drawable.purchase;
    }

    public SubscriptionItem getPendingSubscription() {
        return subscriptionRepository.getSecondSubscription();
    }

    public int getPendingSubscriptionState() {
        return getSubscriptionStringRes(getPendingSubscription());
    }

    /**
     * Returns -1 for an unknown SKU id, which isValidRequestCode rejects.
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
     * Owned items take the cancel path; all others take the purchase or switch path.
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

    boolean isValidRequestCode(int requestCode) {
        return requestCode >= 0 && requestCode < getSkus().size();
    }

    /**
     * A plain reload with no purchase attached, so no premium dialog or success event follows.
     */
    public void reloadPurchases() {
        queryPurchases(null);
    }
}
