// Stand-in for the maker's Android helper kit (shared.android.core.util), which no registry
// serves. Written from its caller, OfferReminderJob, which draws the offer notification image.
package shared.android.core.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class CanvasUtils {
    private CanvasUtils() {
    }

    public static void fillBackground(Context context, Canvas canvas, int colorRes) {
        canvas.drawColor(ContextCompat.getColor(context, colorRes));
    }

    public static void drawDrawable(Canvas canvas, Drawable drawable, int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    /**
     * One line of text with its left edge at x and its baseline at baselineY.
     */
    public static void drawText(Canvas canvas, int x, int baselineY, String text, Typeface typeface,
                                int textSizePx, int color) {
        canvas.drawText(text, x, baselineY, textPaint(typeface, textSizePx, color));
    }

    /**
     * Text on a filled box that reaches paddingH beyond its sides and paddingV beyond its ascent
     * and descent; the text starts paddingH right of x, on baselineY.
     */
    public static void drawLabel(Canvas canvas, int x, int baselineY, String text, Typeface typeface,
                                 int textSizePx, int textColor, int backgroundColor,
                                 int paddingH, int paddingV) {
        Paint textPaint = textPaint(typeface, textSizePx, textColor);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setColor(backgroundColor);
        canvas.drawRect(x, baselineY + metrics.ascent - paddingV,
                x + textPaint.measureText(text) + 2 * paddingH, baselineY + metrics.descent + paddingV,
                background);
        canvas.drawText(text, x + paddingH, baselineY, textPaint);
    }

    private static Paint textPaint(Typeface typeface, int textSizePx, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(textSizePx);
        paint.setColor(color);
        return paint;
    }
}
