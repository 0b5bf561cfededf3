/*
 * Parses one swara token such as "Sa'" into a Swara, looked up from the token without its marks,
 * and an octave derived from its count of ticks and dots. A node lists itself as its only element,
 * and its children are new nodes for each variant of its swara, in the same octave. getName
 * rebuilds a token from the swara name and a suffix of dots or ticks, the reverse of the parse.
 */
package org.fenrevio.sadhakam.swara;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fenrevio.common.audio.swaram.Sthayi;
import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.audio.swaram.SwaraLookup;
import org.fenrevio.common.audio.swaram.SwaraVariant;

public class SwaraNode extends SwaraElement {
    private static final Pattern tickPattern = Pattern.compile("'");
    private static final Pattern dotPattern = Pattern.compile("\\.");
    /**
     * Matches a single tick or dot; inside the class the dot is literal.
     */
    private static final Pattern markPattern = Pattern.compile(String.format(Locale.ENGLISH, "[%s%s]", "'", "."));
    /**
     * Octave of a token with no marks, and the base that marks shift up or down.
     */
    private static final Sthayi DEFAULT_OCTAVE = Sthayi.MADHYA;
    private final List<SwaraElement> children;
    private final Sthayi octave;
    private final Swara swara;

    public SwaraNode(Swara swara, Sthayi octave) {
        this.swara = swara;
        this.octave = octave;
        this.children = new ArrayList<>();
        // A leaf is its own single element, so getElements returns a one-item list holding this
        // node.
        this.children.add(this);
    }

    public static SwaraNode parse(String swara) {
        return new SwaraNode(parseSwara(swara), parseOctave(swara));
    }

    // Each tick raises the octave by one, each dot lowers it by one.
    private static int countOctaveShift(String text) {
        int tickCount = 0;
        Matcher tickMatcher = tickPattern.matcher(text);
        while (tickMatcher.find()) {
            tickCount++;
        }
        int dotCount = 0;
        Matcher dotMatcher = dotPattern.matcher(text);
        while (dotMatcher.find()) {
            dotCount++;
        }
        return tickCount - dotCount;
    }

    private SwaraNode wrapChild(SwaraVariant variant) {
        return new SwaraNode(variant, octave);
    }

    private static Sthayi parseOctave(String swara) {
        // Example: "Sa''" gives a shift of 2, so the id is MADHYA's id plus 2; "Pa." gives
        // MADHYA's id minus 1. Which octave an id maps to depends on Sthayi.fromId.
        return Sthayi.fromId(DEFAULT_OCTAVE.getId() + countOctaveShift(swara));
    }

    private static String stripMarks(String swara) {
        return markPattern.matcher(swara).replaceAll("");
    }

    /**
     * Two dots or two ticks mark the outermost octaves, matching the counting in countOctaveShift;
     * MADHYA and any other octave get no suffix.
     */
    private static String octaveSuffix(Sthayi octave) {
        switch (octave) {
            case ANUMANDRA:
                return "..";
            case MANDRA:
                return ".";
            case THARA:
                return "'";
            case ATITHARA:
                return "''";
            default:
                return "";
        }
    }

    private static Swara parseSwara(String swara) {
        // Marks are stripped before the lookup, so "Sa'" and "Sa." resolve to the same swara and
        // differ only in octave.
        return SwaraLookup.parseSwara(stripMarks(swara));
    }

    @Override
    public String getName() {
        return swara.getName() + octaveSuffix(octave);
    }

    @Override
    public List<SwaraNode> getChildren(boolean expand) {
        // The expand flag is not used here; the result is always one new node per variant of this
        // swara, all in this node's octave.
        return Stream.of(swara.getVariants()).map(variant -> wrapChild(variant)).toList();
    }

    @Override
    public List<SwaraElement> getElements() {
        return children;
    }

    @Override
    public boolean isFlagged() {
        // The flag comes from the swara's hasSthanam, not from question marks in the text.
        return swara.hasSthanam();
    }

    public Sthayi getOctave() {
        return octave;
    }

    public Swara getSwara() {
        return swara;
    }

    @Override
    public String toString() {
        // Shows the octave's enum name, unlike getName, which uses the mark suffix.
        return swara.getName() + " " + octave.name();
    }
}
