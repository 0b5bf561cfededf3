package org.fenrevio.common.components.pitch;

import dagger.android.DispatchingAndroidInjector;

import org.fenrevio.common.components.cloud.CloudClient;
import org.fenrevio.common.components.device.BillingHelper;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.notification.NotificationHandler;

/**
 * Static setters that write BaseFragment fields directly, so those fields must stay reachable from
 * this package. Each call overwrites the previous value without any null check.
 */
public final class FragmentInjector {
    public static void setAndroidInjector(BaseFragment fragment, DispatchingAndroidInjector<Object> androidInjector) {
        fragment.androidInjector = androidInjector;
    }

    public static void setLocalStorage(BaseFragment fragment, LocalStorage localStorage) {
        fragment.localStorage = localStorage;
    }

    public static void setJobManager(BaseFragment fragment, com.evernote.android.job.f_2 jobManager) {
        fragment.jobManager = jobManager;
    }

    public static void setCloudService(BaseFragment fragment, CloudClient cloudService) {
        fragment.cloudService = cloudService;
    }

    public static void setPreferences(BaseFragment fragment, BillingHelper preferences) {
        fragment.preferences = preferences;
    }

    public static void setNotificationManager(BaseFragment fragment, NotificationHandler notificationManager) {
        fragment.notificationManager = notificationManager;
    }
}
