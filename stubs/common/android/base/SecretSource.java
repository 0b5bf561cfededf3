// Stand-in for the maker's SecretSource (common.android.base), which no registry serves. The key
// material comes from native code (the JNI functions Saavi declares) that is not here: no native
// library is loaded and no key is written. Each getter asks the native function and, when it is
// missing, gives "": billing then has no key to verify a purchase with, so every purchase is
// refused (unpaid).
package common.android.base;

import android.content.Context;

public abstract class SecretSource {
    protected SecretSource(Context context) {
    }

    public abstract String podhuNative();

    public abstract String podhuKadavuNative();

    public abstract String podhuUppuNative();

    public final String getPodhu() {
        try {
            return podhuNative();
        } catch (UnsatisfiedLinkError missing) {
            return "";
        }
    }

    public final String getPodhuKadavu() {
        try {
            return podhuKadavuNative();
        } catch (UnsatisfiedLinkError missing) {
            return "";
        }
    }

    public final String getPodhuUppu() {
        try {
            return podhuUppuNative();
        } catch (UnsatisfiedLinkError missing) {
            return "";
        }
    }
}
