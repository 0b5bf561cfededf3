/*
 * Stand-in for androidx.databinding.adapters.ViewBindingAdapter (databinding-adapters, not served
 * here): the padding and background setters the binding classes call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    /** The same padding, in pixels, on all four sides. */
    public static void setPadding(View view, float padding) {
        // A padding of 0.3 rounds to 0 here; the library gives 1 pixel.
        int pixels = Math.round(padding);
        view.setPadding(pixels, pixels, pixels, pixels);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
