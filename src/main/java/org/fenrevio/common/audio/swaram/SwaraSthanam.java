/*
 * Sixteen named positions, each holding a cents value with SA at 0, plus cached display forms of
 * its lower-case id. getId, toString and forId all use the same lower-case name, and the display
 * methods build styled or formatted text from it on first use and keep it on the constant.
 */
package org.fenrevio.common.audio.swaram;

import android.text.SpannableString;

import java.util.Locale;
import java.util.regex.Matcher;

import app.common.text.util.SpanStyler;
import app.common.text.util.TextTools;

public enum SwaraSthanam {
    SA(0.0f),
    RI1(111.731285f),
    RI2(203.91f),
    /**
     * A constant built from another copies that one's cents once at construction, so GA1 starts at
     * 203.91 like RI2, but a later setCents on either leaves the other unchanged; the source must
     * be declared above it.
     */
    GA1(RI2),
    GA2(315.6413f),
    RI3(GA2),
    GA3(386.31372f),
    MA1(498.045f),
    MA2(590.2237f),
    PA(701.955f),
    DHA1(813.6863f),
    DHA2(905.865f),
    NI1(DHA2),
    NI2(1017.5963f),
    DHA3(NI2),
    NI3(1088.2687f);
    /**
     * Transient caches, per constant and shared by all callers because each constant is a single
     * instance.
     */
    private transient SpannableString spannableString = null;
    private transient boolean spannableKampitham;
    private transient String formattedString = "";
    private float cents;

    SwaraSthanam(float cents) {
        this.cents = cents;
    }

    SwaraSthanam(SwaraSthanam other) {
        this(other.getCents());
    }

    public static SwaraSthanam forId(String code) {
        // Compares against getId() exactly, so "ri2" gives RI2 while "RI2" or an unknown code
        // gives null; a null code throws NullPointerException.
        if (code.equals(SA.getId())) {
            return SA;
        } else if (code.equals(RI1.getId())) {
            return RI1;
        } else if (code.equals(RI2.getId())) {
            return RI2;
        } else if (code.equals(RI3.getId())) {
            return RI3;
        } else if (code.equals(GA1.getId())) {
            return GA1;
        } else if (code.equals(GA2.getId())) {
            return GA2;
        } else if (code.equals(GA3.getId())) {
            return GA3;
        } else if (code.equals(MA1.getId())) {
            return MA1;
        } else if (code.equals(MA2.getId())) {
            return MA2;
        } else if (code.equals(PA.getId())) {
            return PA;
        } else if (code.equals(DHA1.getId())) {
            return DHA1;
        } else if (code.equals(DHA2.getId())) {
            return DHA2;
        } else if (code.equals(DHA3.getId())) {
            return DHA3;
        } else if (code.equals(NI1.getId())) {
            return NI1;
        } else if (code.equals(NI2.getId())) {
            return NI2;
        } else if (code.equals(NI3.getId())) {
            return NI3;
        }
        return null;
    }

    public float getCents() {
        return cents;
    }

    public String getId() {
        return name().toLowerCase(Locale.ENGLISH);
    }

    /**
     * Only SA and PA return false.
     */
    public boolean isChalaSwaram() {
        switch (this) {
            case SA:
            case PA:
                return false;
            default:
                return true;
        }
    }

    /**
     * Changes the value seen by every user of this constant until set again; constants copied from
     * it at construction do not follow.
     */
    public void setCents(float cents) {
        this.cents = cents;
    }

    public SpannableString toSpannableString() {
        return toSpannableString(true);
    }

    @Override
    public String toString() {
        return getId();
    }

    public String toStringCapitalized() {
        return TextTools.capitalize(toString());
    }

    public String toStringFormatted() {
        // An empty string marks the cache as not yet built.
        if (formattedString.isEmpty()) {
            formattedString = TextTools.formatForDisplay(TextTools.capitalize(toString()));
        }

        return formattedString;
    }

    public SpannableString toSpannableString(boolean kampitham) {
        // Cached for the last flag given; a call with the other flag builds it again.
        if (spannableString == null || spannableKampitham != kampitham) {
            spannableKampitham = kampitham;
            spannableString = new SpannableString(TextTools.capitalize(toString()));
            // Each match of the highlight pattern in the capitalized id gets the style chosen by
            // kampitham.
            Matcher matcher = TextTools.HIGHLIGHT_PATTERN.matcher(spannableString);
            while (matcher.find()) {
                if (kampitham) {
                    SpanStyler.applyKampithamStyle(spannableString, matcher.start(), matcher.end());
                } else {
                    SpanStyler.applyPlainStyle(spannableString, matcher.start(), matcher.end());
                }
            }
        }

        return spannableString;
    }
}
