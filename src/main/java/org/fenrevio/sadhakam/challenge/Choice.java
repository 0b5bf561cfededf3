package org.fenrevio.sadhakam.challenge;

import c.b.a.k_2;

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

    /**
     * Only flagged notes contribute. Every swara in their expansion becomes a choice, in order,
     * and repeats are kept.
     */
    public static List<Choice> fromExercise(Notation exercise) {
        return k_2.A0(
            k_2.A0(exercise.getNotes())
                .F(NotationNote::isFlagged)
                .v0(NotationNote::expandSwaras)
                .b0(k_2::A0)
                .v0(SwaraNode::getSwara)
                .H0()
        )
            .v0(swara -> new Choice(swara.getName().toLowerCase(Locale.ENGLISH)))
            .H0();
    }

    /**
     * Builds "A, B or C". Two names give "A or B" and one gives just that name. An empty list
     * fails at names.get(0).
     */
    public static String describeChoices(List<Choice> choices) {
        List<String> names = k_2.A0(choices)
            .v0(x -> SwaraTextFormatter.getDisplayName(x.getSound()))
            .H0();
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
        // Looked up from id on every call rather than stored.
        return SwaraLookup.lookupSwara(id);
    }

    @Override
    public String toString() {
        return this.getId();
    }
}
