/*
 * Parses a dash-separated notation string into NotationNote objects: each segment is built into a
 * swara element by SwaraFactory and is marked flagged when it contains a question mark. getNotes
 * parses on its first call and caches the list, so later calls return that same list.
 * getUnflaggedNotes filters the cached list. Equality and hashing compare the raw text without
 * regard to case.
 */
package org.fenrevio.sadhakam.notation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.annimon.stream.Stream;
import org.fenrevio.sadhakam.swara.SwaraFactory;

public class Notation {
    private static final Pattern questionPattern = Pattern.compile("\\?");
    private final String text;
    private List<NotationNote> notes;

    public Notation(String notation) {
        this.text = notation;
    }

    /**
     * Example: "Sa-Ri2?-Ga" yields three notes with indices 0, 1 and 2, and only the second is
     * flagged; its text is reduced to "Ri2" before parsing.
     */
    public List<NotationNote> getNotes() {
        if (notes == null) {
            notes = new ArrayList<>();
            String[] noteTexts = text.split("-");
            int index = 0;
            for (String noteText : noteTexts) {
                Matcher matcher = questionPattern.matcher(noteText);
                boolean flagged = false;
                if (matcher.find()) {
                    // Once one mark is found, every question mark in the segment is removed, so
                    // the swara parser never sees one.
                    noteText = matcher.replaceAll("");
                    flagged = true;
                }
                NotationNote note = new NotationNote(index, SwaraFactory.createSwara(noteText), flagged);
                notes.add(note);
                index++;
            }
        }
        return notes;
    }

    public List<NotationNote> getUnflaggedNotes() {
        return Stream.of(getNotes()).filter(note -> !note.isFlagged()).toList();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Notation)) {
            return false;
        }
        // Only the text is compared, so two notations differing just in letter case are equal even
        // before any parsing.
        return text.equalsIgnoreCase(((Notation) other).text);
    }

    @Override
    public int hashCode() {
        // Case is ignored here too, so equal notations hash alike.
        return text.toLowerCase(Locale.ENGLISH).hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
