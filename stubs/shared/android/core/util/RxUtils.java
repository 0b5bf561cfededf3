// Stand-in for the maker's helper kit (its k.a.a.b.p class, which no registry serves), under a
// readable name. Written from its callers, InventoryLoader and DeviceInfo, which build each
// stream once and hand the same instance to every caller.
package shared.android.core.util;

import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicReference;

public final class RxUtils {
    private RxUtils() {
    }

    /**
     * Subscribes to source once and replays its value to every later subscriber. An error reaches
     * the subscribers waiting for it but is not kept: the next subscriber subscribes to source
     * again.
     */
    public static <T> Single<T> cached(Single<T> source) {
        final AtomicReference<Single<T>> current = new AtomicReference<>();
        return Single.defer(() -> {
            while (true) {
                Single<T> cache = current.get();
                if (cache != null) {
                    return cache;
                }
                final AtomicReference<Single<T>> self = new AtomicReference<>();
                Single<T> fresh = source.doOnError(e -> current.compareAndSet(self.get(), null)).cache();
                self.set(fresh);
                if (current.compareAndSet(null, fresh)) {
                    return fresh;
                }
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
