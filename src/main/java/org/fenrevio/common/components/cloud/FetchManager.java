/*
 * Ties a screen's lifecycle to background refreshing. On create it registers the screen's job
 * creator and schedules a six-hourly, network-bound job under the screen's tag. On destroy it
 * cancels that tag's jobs and unregisters the creator. On start it retries at once if the last
 * purchase query finished without loading purchases. fetch() reloads purchases and the offer
 * directly, without waiting for the job.
 */
package org.fenrevio.common.components.cloud;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.offer.OfferManager;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;

/**
 * Keeps a screen's purchases and offer fresh: while the screen lives, its job creator is
 * registered and a periodic inventory job runs under its tag; fetch() refreshes at once.
 */
public class FetchManager<PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType, C>>
        implements LifecycleObserver {
    private static final long INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(6);

    private final LocalStorage localStorage;
    private final PremiumPurchaseManager<PromoType, C> billingViewModel;
    private final OfferManager<PromoType, C> offerManager;
    private final JobCreator jobCreator;
    private final String jobTag;

    public FetchManager(LocalStorage localStorage, PremiumPurchaseManager<PromoType, C> billingViewModel,
                        OfferManager<PromoType, C> offerManager, JobCreator jobCreator, String jobTag) {
        this.localStorage = localStorage;
        this.billingViewModel = billingViewModel;
        this.offerManager = offerManager;
        this.jobCreator = jobCreator;
        this.jobTag = jobTag;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // The creator is registered before scheduling, so the job manager can build the job
        // whenever the request fires.
        JobManager.instance().addJobCreator(jobCreator);
        // setUpdateCurrent replaces any pending request with the same tag. Recreating the screen
        // therefore leaves one periodic job, not several.
        new JobRequest.Builder(jobTag)
                .setPeriodic(INTERVAL_MILLIS)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    /**
     * A screen that opens while the last query failed asks again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Retries only after a finished, failed query. While a query is in progress, or after one
        // succeeded, starting the screen does nothing.
        if (localStorage.isPurchaseQueryDone() && !localStorage.isPurchasesLoaded()) {
            fetch();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Pending jobs are cancelled before the creator is removed, so no scheduled request is
        // left for a tag that has no creator.
        JobManager.instance().cancelAllForTag(jobTag);
        JobManager.instance().removeJobCreator(jobCreator);
    }

    public void fetch() {
        billingViewModel.reloadPurchases();
        // The offer fetch is given no completion action.
        offerManager.fetch(null);
    }
}
