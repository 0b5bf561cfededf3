// Stand-in for the maker's logging kit (logging.core), which no registry serves. Written from its
// caller, ImageBindingAdapters; hands on to Timber, the app's logger.
package logging.core;

import timber.log.Timber;

public final class Logger {
    private Logger() {
    }

    public static void log(Throwable error, String format, Object... args) {
        Timber.e(error, format, args);
    }
}
