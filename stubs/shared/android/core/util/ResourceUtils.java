// Stand-in for the maker's Android helper kit (shared.android.core.util), which no registry
// serves. Written from its callers: OfferReminderJob, ImageBindingAdapters, AboutScreenHelper,
// SwaramDrawables, ExercisePatternView and PatternSegment.
package shared.android.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * Vector and animated drawables too. Id 0 (no image) gives null.
     */
    public static Drawable getDrawable(Context context, int drawableRes) {
        if (drawableRes == 0) {
            return null;
        }
        return AppCompatResources.getDrawable(context, drawableRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The decoded image resource; null when it is missing or not a bitmap image.
     */
    public static Bitmap getBitmap(Context context, int drawableRes) {
        return BitmapFactory.decodeResource(context.getResources(), drawableRes);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
