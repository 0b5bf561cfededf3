/*
 * Builds Android SpannableStrings for swara text and renders every digit as a subscript, so the
 * number in a name like Ri2 is lowered. Blank text gives an empty spannable. With spaced set, each
 * slash is first padded with spaces. getDisplayName supplies the text: a variant's own name, or a
 * fixed slash-joined label for each of four pairs.
 */
package org.fenrevio.sadhakam.swara;

import android.text.SpannableString;
import android.text.style.SubscriptSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.text.util.TextTools;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.audio.swaram.SwaraPair;
import org.fenrevio.common.audio.swaram.SwaraVariant;

public class SwaraTextFormatter {
    private static final Pattern SLASH_PATTERN = Pattern.compile("/");
    private static final Pattern DIGIT_PATTERN = Pattern.compile("[0-9]");

    public static SpannableString toSpannable(String text, boolean spaced) {
        if (TextTools.isBlank(text)) {
            return new SpannableString("");
        }
        if (spaced) {
            // Padding runs before spans are placed, so digit positions are found in the final
            // text: "Ri2/Ga1" becomes "Ri2 / Ga1", and the digits at offsets 2 and 8 get
            // subscripts.
            text = SLASH_PATTERN.matcher(text).replaceAll(" / ");
        }
        SpannableString spannable = new SpannableString(text);
        Matcher digitMatcher = DIGIT_PATTERN.matcher(spannable);

        while (digitMatcher.find()) {
            // Each digit gets its own one-character span, so adjacent digits such as "12" get two
            // spans.
            spannable.setSpan(new SubscriptSpan(), digitMatcher.start(), digitMatcher.end(), 33);
        }
        return spannable;
    }

    public static SpannableString formatSwara(Swara swara) {
        if (swara == null) {
            return new SpannableString("");
        }
        // Uses spaced output by default.
        return formatSwaraWith(swara, true);
    }

    public static SpannableString formatSwaraWith(Swara swara, boolean spaced) {
        if (swara == null) {
            return new SpannableString("");
        }
        return toSpannable(getDisplayName(swara), spaced);
    }

    public static String getDisplayName(Swara swara) {
        if (swara instanceof SwaraVariant) {
            return swara.getName();
        }
        // Anything that is not a SwaraVariant is cast to SwaraPair, so another Swara type throws
        // ClassCastException; pairs other than the four listed get an empty label.
        SwaraPair pair = (SwaraPair) swara;
        switch (pair) {
            case Ri2Ga1:
                return "Ri2/Ga1";
            case Ri3Ga2:
                return "Ri3/Ga2";
            case Dha2Ni1:
                return "Dha2/Ni1";
            case Dha3Ni2:
                return "Dha3/Ni2";
            default:
                return "";
        }
    }
}
