package org.fenrevio.sadhakam.challenge;

import c.b.a.b_2;
import c.b.a.k_2;

import com.google.common.collect.a0;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.audio.swaram.SwaraVariant;
import org.fenrevio.sadhakam.notation.Notation;
import org.fenrevio.sadhakam.swara.SwaraNode;

/**
 * A challenge is identified only by its id string; the Notation form is built from that id on
 * demand.
 */
public class Challenge {
    String id;
    private Notation cachedKey;

    Challenge() {
    }

    public Challenge(String id) {
        this();
        this.id = id;
    }

    /**
     * Names are lowercased with Locale.ENGLISH so the id does not change with the device locale
     * (for example, Turkish dotted and dotless i).
     */
    private static Challenge joinSounds(List<SwaraNode> sounds) {
        return new Challenge(
            k_2.A0(sounds)
                .v0(swara -> swara.getName().toLowerCase(Locale.ENGLISH))
                .h(b_2.b("-"))
        );
    }

    /**
     * Each note's expanded swaras go into a LinkedHashSet, which drops duplicates within a note
     * and keeps their first order. Combinations failing isValidCombination are left out.
     */
    public static List<Challenge> fromExercise(Notation exercise) {
        return k_2.A0(a0.a(k_2.A0(exercise.getNotes())
                .v0(note -> new LinkedHashSet<>(note.expandSwaras()))
                .h(b_2.e()))
            )
            .F(sounds -> {
                // The check runs on each node's Swara, not on the SwaraNode itself.
                return isValidCombination(k_2.A0(sounds).v0(SwaraNode::getSwara).H0());
            })
            .v0(Challenge::joinSounds)
            .H0();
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
     * Parsed on the first call and then reused. The cache is never refreshed, so id must not
     * change after the first call.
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
