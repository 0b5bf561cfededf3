/*
 * Represents one listening challenge as a hyphen-joined string of lowercase swara names, and
 * builds every challenge an exercise allows. fromExercise expands each note into its possible
 * swaras and takes the cartesian product, so each combination picks one swara per note. It drops
 * the combinations that isValidCombination rejects and joins the rest into ids. getKey parses an
 * id back into a Notation.
 */
package org.fenrevio.sadhakam.challenge;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import com.google.common.collect.Sets;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.audio.swaram.SwaraVariant;
import org.fenrevio.sadhakam.notation.Notation;
import org.fenrevio.sadhakam.swara.SwaraNode;

public class Challenge {
    String id;
    private Notation cachedKey;

    Challenge() {
    }

    public Challenge(String id) {
        this();
        this.id = id;
    }

    private static Challenge joinSounds(List<SwaraNode> sounds) {
        return new Challenge(
            Stream.of(sounds)
                .map(swara -> swara.getName().toLowerCase(Locale.ENGLISH))
                .collect(Collectors.joining("-"))
        );
    }

    /**
     * Example: if note one expands to Ri2 or Ri3 and note two to Ga1, both combinations are
     * rejected and the result is empty. A note that expands to no swaras also empties the product.
     */
    public static List<Challenge> fromExercise(Notation exercise) {
        return Stream.of(Sets.cartesianProduct(Stream.of(exercise.getNotes())
                .map(note -> new LinkedHashSet<>(note.expandSwaras()))
                .collect(Collectors.toList()))
            )
            .filter(sounds -> {
                return isValidCombination(Stream.of(sounds).map(SwaraNode::getSwara).toList());
            })
            .map(Challenge::joinSounds)
            .toList();
    }

    // Rejects combinations that contain both notes of any of the listed pairs.
    static boolean isValidCombination(List<Swara> sounds) {
        return !(
            (
                sounds.contains(SwaraVariant.Ri2)
                    &&
                    sounds.contains(SwaraVariant.Ga1)
            )
                || (sounds.contains(SwaraVariant.Ri3) && sounds.contains(SwaraVariant.Ga1))
                || (sounds.contains(SwaraVariant.Ri3) && sounds.contains(SwaraVariant.Ga2))
                || (sounds.contains(SwaraVariant.Dha2) && sounds.contains(SwaraVariant.Ni1))
                || (sounds.contains(SwaraVariant.Dha3) && sounds.contains(SwaraVariant.Ni1))
                || (sounds.contains(SwaraVariant.Dha3) && sounds.contains(SwaraVariant.Ni2))
        );
    }

    public String getId() {
        return this.id;
    }

    /**
     * The id is parsed on the first call and the result is reused after that; the cache is not
     * cleared if id is reassigned later.
     */
    public Notation getKey() {
        if (cachedKey == null) {
            cachedKey = new Notation(id);
        }
        return cachedKey;
    }

    @Override
    public String toString() {
        return this.getId();
    }
}
