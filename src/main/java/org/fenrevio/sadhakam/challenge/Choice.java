/*
 * Represents one answer option as a lowercase swara name. fromExercise builds the options for an
 * exercise from the swaras its flagged notes expand to, kept in note order with duplicates
 * included. getSound resolves the id back to a Swara through SwaraLookup on each call, and
 * describeChoices turns a list of options into readable text.
 */
package org.fenrevio.sadhakam.challenge;

import com.annimon.stream.Stream;

import java.util.List;
import java.util.Locale;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.audio.swaram.SwaraLookup;
import org.fenrevio.sadhakam.notation.Notation;
import org.fenrevio.sadhakam.notation.NotationNote;
import org.fenrevio.sadhakam.swara.SwaraNode;
import org.fenrevio.sadhakam.swara.SwaraTextFormatter;

public class Choice {
    String id;

    Choice() {
    }

    public Choice(String id) {
        this();
        this.id = id;
    }

    public static List<Choice> fromExercise(Notation exercise) {
        return Stream.of(
            Stream.of(exercise.getNotes())
                .filter(NotationNote::isFlagged)
                .map(NotationNote::expandSwaras)
                .flatMap(Stream::of)
                .map(SwaraNode::getSwara)
                .toList()
        )
            .map(swara -> new Choice(swara.getName().toLowerCase(Locale.ENGLISH)))
            .toList();
    }

    /**
     * Joins the display names with commas and puts " or " before the last one: three choices give
     * "A, B or C" and one gives just "A". An empty list fails at names.get(0).
     */
    public static String describeChoices(List<Choice> choices) {
        List<String> names = Stream.of(choices)
            .map(x -> SwaraTextFormatter.getDisplayName(x.getSound()))
            .toList();
        StringBuilder sb = new StringBuilder(names.get(0));
        for (int i = 1; i < names.size(); i++) {
            sb.append((i == names.size() - 1) ? " or " : ", ");
            sb.append(names.get(i));
        }
        return sb.toString();
    }

    public String getId() {
        return id;
    }

    public Swara getSound() {
        return SwaraLookup.lookupSwara(id);
    }

    @Override
    public String toString() {
        return this.getId();
    }
}
