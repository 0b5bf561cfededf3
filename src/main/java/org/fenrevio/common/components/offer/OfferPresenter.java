/*
 * Data-binding model over a DiscountedInappItem: every getter recomputes from the item, the local
 * storage and the clock, so the view stays current through change notifications rather than cached
 * values. Two sources fire them: any property change of the item, and a once-a-minute tick on the
 * main thread that runs between onResume and onPause of the lifecycle it observes. isActive, which
 * gates the offer price, icon and description, needs eligibility, a set offer and time left.
 */
package org.fenrevio.common.components.offer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.TimeUnit;

import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.R;
import org.fenrevio.common.components.billing.DiscountedInappItem;
import org.fenrevio.common.components.device.Clock;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.solovyev.android.checkout.Sku;

/**
 * What the screens show of the one-time product and its offer: prices, the offer's time left,
 * and whether the offer is on. While a screen is resumed the time left is refreshed each minute,
 * and the end of the offer is announced.
 */
public class OfferPresenter extends BaseObservable implements LifecycleObserver {
    private static final long TICK_MILLIS = TimeUnit.MINUTES.toMillis(1);

    private final DiscountedInappItem item;
    private final Context context;
    private final LocalStorage localStorage;
    private final Clock clock;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each run, so the one post in onResume keeps a chain going until onPause
     * removes it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            notifyOfferChanged();
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    public OfferPresenter(DiscountedInappItem item, Context context, LocalStorage localStorage, Clock clock) {
        this.item = item;
        this.context = context;
        this.localStorage = localStorage;
        this.clock = clock;
        // Whatever property of the item changes, every bound property here is refreshed.
        item.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyOfferChanged();
            }
        });
    }

    private void notifyOfferChanged() {
        notifyPropertyChanged(BR.offerActive);
        notifyPropertyChanged(BR.offerAvailable);
        // The two named properties are notified first, then notifyChange refreshes all the others,
        // such as the prices and description, which are not notified by id here.
        notifyChange();
    }

    private Offer getOffer() {
        Offer offer = item.getOffer();
        // An item with no offer yet reads as the null offer, so callers never see null.
        return offer == null ? Offer.getNullOffer() : offer;
    }

    private long getMillisLeft() {
        Offer offer = getOffer();
        if (offer.getExpiry() == null) {
            return 0;
        }
        // Uses the same clock-plus-offset base as OfferManager; the result turns negative once the
        // offer has ended, which isActive treats as not running.
        return offer.getExpiry().getTime() - (clock.now().getTime() + localStorage.getTimeOffsetMillis());
    }

    /**
     * The user may take an offer: not paid yet, and offers are enabled.
     */
    public boolean isOfferEligible() {
        return !localStorage.isPremium() && localStorage.isOfferEnabled() && !item.isPurchased();
    }

    /**
     * An offer is set on the product, running or not.
     */
    public boolean isOfferAvailable() {
        return !getOffer().isNullOffer();
    }

    /**
     * An offer runs now and the user may take it.
     */
    public boolean isActive() {
        return isOfferEligible() && isOfferAvailable() && getMillisLeft() > 0;
    }

    /**
     * The prices are known once the store's inventory gave the product.
     */
    public boolean isPreRendered() {
        return item.getPurchase().price != null;
    }

    /**
     * The price to pay now: the offer's while it runs, else the base price.
     */
    public String getOfferPrice() {
        Sku sku = isActive() ? item.getPurchase() : item.getDefaultPurchase();
        return sku.price;
    }

    /**
     * The price to act on; while an offer runs, the base price struck through before it.
     */
    public SpannableString getActionText() {
        if (!isActive()) {
            return new SpannableString(getOfferPrice());
        }
        String basePrice = item.getDefaultPurchase().price;
        SpannableString text = new SpannableString(basePrice + " " + getOfferPrice());
        // The span covers only the base price: with "4.99" and "2.49" the text is "4.99 2.49" and
        // the first four characters are struck.
        text.setSpan(new StrikethroughSpan(), 0, basePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public int getIconRes() {
        return isActive() ? R.drawable.offer_icon : R.drawable.premium;
    }

    /**
     * "NN% off, ends in H h M min" while the offer runs, else "".
     */
    public String getDescription() {
        if (!isActive()) {
            return "";
        }
        long millisLeft = getMillisLeft();
        return context.getString(R.string.offer_description, getOffer().getDiscountPercent(),
                TimeUnit.MILLISECONDS.toHours(millisLeft),
                TimeUnit.MILLISECONDS.toMinutes(millisLeft) % 60);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Posted rather than run directly, so the first refresh happens on the main thread right
        // away and then every minute.
        handler.post(tick);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        handler.removeCallbacks(tick);
    }
}
