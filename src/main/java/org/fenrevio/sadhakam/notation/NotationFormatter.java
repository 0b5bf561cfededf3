package org.fenrevio.sadhakam.notation;

import c.b.a.b_2;
import c.b.a.k_2;

import java.util.Locale;
import java.util.regex.Pattern;

public class NotationFormatter {
    /**
     * Inside the brackets '.' and '?' are literal, so every tick, dot and question mark is
     * removed.
     */
    private static final Pattern stripPattern = Pattern.compile(String.format(Locale.ENGLISH, "[%s%s%s]", "'", ".", "?"));

    public static String formatFlaggedNotes(Notation notation) {
        return k_2.A0(notation.getNotes()).F(NotationNote::isFlagged).v0(NotationFormatter::stripMarks).h(b_2.b("/"));
    }

    public static String formatNotes(Notation notation) {
        return k_2.A0(notation.getNotes()).v0(NotationFormatter::stripMarks).h(b_2.b("\n"));
    }

    public static String formatNote(NotationNote note) {
        return stripMarks(note);
    }

    /**
     * Drops the octave marks, so a name ending in a tick or dot prints as the bare swara name.
     */
    private static String stripMarks(NotationNote note) {
        return stripPattern.matcher(note.getSwara().getName()).replaceAll("");
    }
}
