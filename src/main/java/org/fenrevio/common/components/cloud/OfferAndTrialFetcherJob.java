/*
 * Periodic background job that starts an offer fetch through OfferManager, passing along an
 * optional completion action. schedule() sets up a twelve-hourly, network-bound request under TAG.
 * A job creator must map TAG to this class for the request to run.
 */
package org.fenrevio.common.components.cloud;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

import org.fenrevio.common.components.offer.OfferManager;

/**
 * Background refresh of the offer and trial state; onFetched, when given, runs once it is done.
 */
public class OfferAndTrialFetcherJob extends Job {
    /**
     * The job creator matches requests against this tag. Renaming it orphans requests that were
     * already scheduled.
     */
    public static final String TAG = "offer_and_trial_fetcher";

    private final OfferManager<?, ?> offerManager;
    @Nullable
    private final Runnable onFetched;

    public OfferAndTrialFetcherJob(OfferManager<?, ?> offerManager, @Nullable Runnable onFetched) {
        this.offerManager = offerManager;
        this.onFetched = onFetched;
    }

    /**
     * Runs the job twice a day while the device is online; scheduling again keeps one request.
     */
    public static void schedule() {
        // Twelve hours, only while connected. setUpdateCurrent keeps at most one pending request
        // under TAG.
        new JobRequest.Builder(TAG)
                .setPeriodic(TimeUnit.HOURS.toMillis(12))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        // The fetch is only started here. SUCCESS returns before it completes, and onFetched runs
        // later, if at all, from the fetch's own completion.
        offerManager.fetch(onFetched);
        return Result.SUCCESS;
    }
}
