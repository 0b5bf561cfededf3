// Stand-in for Toasty (es.dmoral.toasty), which no registry here serves. Written from its caller,
// AboutScreenHelper.showThanksToast: a plain Toast with the given text.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {
    }

    public static Toast info(Context context, int messageRes, int duration) {
        // Toasty adds an info icon and a tinted background.
        return Toast.makeText(context, messageRes, duration);
    }
}
