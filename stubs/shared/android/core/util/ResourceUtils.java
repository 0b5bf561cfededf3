// Stand-in for the maker's Android helper kit (shared.android.core.util), which no registry
// serves. Written from its callers: OfferReminderJob, ImageBindingAdapters, AboutScreenHelper,
// SwaramDrawables, ExercisePatternView and PatternSegment.
package shared.android.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public final class ResourceUtils {
    private static final float FALLBACK_BITMAP_DP = 24f;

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
     * Draws the drawable into a bitmap of its own size (24dp for a drawable without one). Null when
     * the resource is missing.
     */
    public static Bitmap getBitmap(Context context, int drawableRes) {
        Drawable drawable;
        try {
            drawable = getDrawable(context, drawableRes);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : dpToPx(context, FALLBACK_BITMAP_DP);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : dpToPx(context, FALLBACK_BITMAP_DP);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
