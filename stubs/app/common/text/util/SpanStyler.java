// Stand-in for the maker's text helper kit (app.common.text.util), which no registry serves.
// Written from its caller, SwaraSthanam.toSpannableString: styles the digits of a swara name.
package app.common.text.util;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;

public final class SpanStyler {
    private static final float DIGIT_SIZE = 0.7f;

    private SpanStyler() {
    }

    /**
     * The variant number sits lowered and smaller, as in written Carnatic notation ("Ri" with a
     * subscript 1), the same subscript SwaraTextFormatter gives digits.
     */
    public static void applyKampithamStyle(Spannable text, int start, int end) {
        text.setSpan(new SubscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(DIGIT_SIZE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The variant number stays on the baseline, only smaller.
     */
    public static void applyPlainStyle(Spannable text, int start, int end) {
        text.setSpan(new RelativeSizeSpan(DIGIT_SIZE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
