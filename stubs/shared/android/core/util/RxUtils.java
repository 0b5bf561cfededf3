// Stand-in for the maker's helper kit (its k.a.a.b.p class, which no registry serves), under a
// readable name. Written from its callers, InventoryLoader and DeviceInfo, which build each
// stream once and hand the same instance to every caller.
package shared.android.core.util;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class RxUtils {
    private RxUtils() {
    }

    /**
     * Subscribes to source once and replays its value to every later subscriber. An error reaches
     * the subscribers waiting for it but is not kept: the next subscriber subscribes to source
     * again.
     */
    public static <T> Single<T> cached(Single<T> source) {
        return Single.defer(new Callable<Single<T>>() {
            private Single<T> cache;

            @Override
            public synchronized Single<T> call() {
                if (cache == null) {
                    cache = source.doOnError(e -> forget()).cache();
                }
                return cache;
            }

            private synchronized void forget() {
                cache = null;
            }
        });
    }

    /**
     * As cached(source), with fallback in place of an error.
     */
    public static <T> Single<T> cached(Single<T> source, T fallback) {
        return cached(source).onErrorReturnItem(fallback);
    }
}
