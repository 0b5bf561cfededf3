/*
 * Application base that fixes the start order: optional debug logging, then the subclass's
 * injection, then job and cloud setup that use the injected fields. It also hands the injected
 * dispatcher to the framework, so activities and fragments can be injected.
 */
package org.fenrevio.common.components.pitch;

import android.app.Application;

import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import org.fenrevio.common.components.cloud.CloudClient;
import org.fenrevio.common.components.cloud.OfferAndTrialFetcherJob;
import org.fenrevio.common.components.device.BillingHelper;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.notification.NotificationHandler;

import timber.log.Timber;

/**
 * The app's start: the object graph (injectMembers), then setupConfig, which registers the app's
 * jobs with the job manager, schedules the offer and trial refresh, and connects the cloud client.
 * FragmentInjector fills the fields.
 */
public abstract class BaseApplication extends Application implements HasAndroidInjector {
    DispatchingAndroidInjector<Object> androidInjector;
    LocalStorage localStorage;
    /**
     * Registered with the job manager in setupConfig.
     */
    JobCreator jobManager;
    CloudClient cloudService;
    BillingHelper preferences;
    NotificationHandler notificationManager;

    private final boolean debugLogging;

    /**
     * debugLogging sends the app's logs to logcat.
     */
    protected BaseApplication(boolean debugLogging) {
        this.debugLogging = debugLogging;
    }

    protected abstract void injectMembers();

    /**
     * Subclasses that schedule jobs call this first: jobs need the job manager it sets up.
     */
    protected void setupConfig() {
        // JobManager.create has to run before any job is scheduled, and the creator is added
        // before schedule so the job can be built when it fires.
        JobManager.create(this).addJobCreator(jobManager);
        OfferAndTrialFetcherJob.schedule();
        cloudService.connect();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (debugLogging) {
            // Planted before injection, so logs written during it already reach logcat.
            Timber.plant(new Timber.DebugTree());
        }
        // Injection must come before setupConfig, which reads jobManager and cloudService and
        // would otherwise find them null.
        injectMembers();
        setupConfig();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Null until injectMembers has run.
        return androidInjector;
    }
}
