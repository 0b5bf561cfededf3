// Stand-in for the maker's text helper kit (app.common.text.util), which no registry serves.
// Written from its callers: SwaraLookup, SwaraSthanam and the k.a.a.b.r call sites.
package app.common.text.util;

import java.util.Locale;
import java.util.regex.Pattern;

public final class TextTools {
    /**
     * The digits of a swara id ("ri1", "ga2"), which are shown smaller than the letters.
     */
    public static final Pattern HIGHLIGHT_PATTERN = Pattern.compile("[0-9]+");

    private static final String SUBSCRIPT_DIGITS = "\u2080\u2081\u2082\u2083\u2084\u2085\u2086\u2087\u2088\u2089";

    private TextTools() {
    }

    /**
     * True for null, "" and text of whitespace only.
     */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Upper-cases the first character: "ri1" gives "Ri1".
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.ENGLISH) + text.substring(1);
    }

    /**
     * Plain-text form of what the spans show: each highlighted digit becomes its subscript
     * character, "Ri1" gives "Ri₁".
     */
    public static String formatForDisplay(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            result.append(c >= '0' && c <= '9' ? SUBSCRIPT_DIGITS.charAt(c - '0') : c);
        }
        return result.toString();
    }

    /**
     * The first maxLength characters; shorter text and null are returned as they are.
     */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
