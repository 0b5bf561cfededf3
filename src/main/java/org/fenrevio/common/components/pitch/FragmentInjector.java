/*
 * Supplies a BaseApplication with its Android injector, local storage, job creator, cloud client,
 * billing helper and notification handler, one field per method. Nothing here orders the calls or
 * checks that all six were made, so an unset field keeps whatever value BaseApplication already
 * holds.
 */
package org.fenrevio.common.components.pitch;

import dagger.android.DispatchingAndroidInjector;

import org.fenrevio.common.components.cloud.CloudClient;
import org.fenrevio.common.components.device.BillingHelper;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.notification.NotificationHandler;

/**
 * Static setters that write BaseApplication fields directly, so those fields must stay reachable from
 * this package. Each call overwrites the previous value without any null check.
 */
public final class FragmentInjector {
    public static void setAndroidInjector(BaseApplication fragment, DispatchingAndroidInjector<Object> androidInjector) {
        fragment.androidInjector = androidInjector;
    }

    public static void setLocalStorage(BaseApplication fragment, LocalStorage localStorage) {
        fragment.localStorage = localStorage;
    }

    public static void setJobManager(BaseApplication fragment, com.evernote.android.job.JobCreator jobManager) {
        fragment.jobManager = jobManager;
    }

    public static void setCloudService(BaseApplication fragment, CloudClient cloudService) {
        fragment.cloudService = cloudService;
    }

    public static void setPreferences(BaseApplication fragment, BillingHelper preferences) {
        fragment.preferences = preferences;
    }

    public static void setNotificationManager(BaseApplication fragment, NotificationHandler notificationManager) {
        fragment.notificationManager = notificationManager;
    }
}
