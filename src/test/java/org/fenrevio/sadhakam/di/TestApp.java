/*
 * Resets process-wide job and Rx state before App's own startup, so every test starts from a fresh
 * job manager.
 */
package org.fenrevio.sadhakam.di;

import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;
import com.google.common.util.concurrent.MoreExecutors;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The App that tests run: Robolectric takes the manifest's application class with "Test" before its
 * name. The job manager and the Rx scheduler handlers are process-wide and Robolectric keeps them
 * from test to test: this drops what an earlier test left before App starts, so App creates its own
 * job manager, which runs jobs on the calling thread and closes its database after each use.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // This clears scheduler handlers an earlier test installed, such as the computation
        // handler SequencePlayerTest sets.
        RxJavaPlugins.reset();
        try {
            // The field is static, so get(null) reads the singleton.
            Field instance = JobManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            if (instance.get(null) != null) {
                Method destroy = JobManager.class.getDeclaredMethod("destroy");
                destroy.setAccessible(true);
                // destroy is only called when a manager from an earlier test exists.
                destroy.invoke(instance.get(null));
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails instead of running
            // on a stale manager.
            throw new AssertionError(e);
        }
        // The config is reset first, so only the two settings below differ from the library
        // defaults.
        JobConfig.reset();
        JobConfig.setExecutorService(MoreExecutors.newDirectExecutorService());
        JobConfig.setCloseDatabase(true);
        // App starts last so that its job manager is built on this reset config.
        super.onCreate();
    }
}
