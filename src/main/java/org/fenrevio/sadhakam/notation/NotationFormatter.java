/*
 * Turns a Notation's notes into display text by taking each note's swara name and stripping ticks,
 * dots and question marks from it. Flagged notes are joined with slashes, all notes are joined
 * with newlines, and formatNote applies the same stripping to one note.
 */
package org.fenrevio.sadhakam.notation;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Locale;
import java.util.regex.Pattern;

public class NotationFormatter {
    /**
     * Matches one tick, dot or question mark at a time; inside brackets the dot and question mark
     * are literal.
     */
    private static final Pattern stripPattern = Pattern.compile(String.format(Locale.ENGLISH, "[%s%s%s]", "'", ".", "?"));

    public static String formatFlaggedNotes(Notation notation) {
        return Stream.of(notation.getNotes()).filter(NotationNote::isFlagged).map(NotationFormatter::stripMarks).collect(Collectors.joining("/"));
    }

    public static String formatNotes(Notation notation) {
        return Stream.of(notation.getNotes()).map(NotationFormatter::stripMarks).collect(Collectors.joining("\n"));
    }

    public static String formatNote(NotationNote note) {
        return stripMarks(note);
    }

    private static String stripMarks(NotationNote note) {
        return stripPattern.matcher(note.getSwara().getName()).replaceAll("");
    }
}
