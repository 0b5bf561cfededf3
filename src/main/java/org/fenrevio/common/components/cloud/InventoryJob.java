/*
 * Periodic background job that refreshes the store inventory through the premium purchase manager.
 * It does the refresh on the main thread.
 */
package org.fenrevio.common.components.cloud;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;

import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;

/**
 * Background refresh of the store inventory; the billing library runs on the main thread.
 */
public class InventoryJob extends Job {
    private final PremiumPurchaseManager<?, ?> billingViewModel;

    public InventoryJob(PremiumPurchaseManager<?, ?> billingViewModel) {
        this.billingViewModel = billingViewModel;
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        // Job runs off the main thread, so the refresh is posted to the main looper. SUCCESS is
        // returned as soon as the post is made, and the refresh's own outcome never reaches the
        // job manager.
        new Handler(Looper.getMainLooper()).post(billingViewModel::refresh);
        return Result.SUCCESS;
    }
}
