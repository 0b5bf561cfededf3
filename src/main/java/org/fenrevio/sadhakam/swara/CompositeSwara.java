/*
 * Represents a slash-separated group of swaras, such as "Ri2/Ga1", as a list of child elements
 * built by SwaraFactory. getName rejoins the children's names with slashes. getChildren either
 * concatenates the children's nodes as they come, or expands them into variant nodes and merges a
 * variant with its paired variant into one SwaraPair node.
 */
package org.fenrevio.sadhakam.swara;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.audio.swaram.SwaraPair;
import org.fenrevio.common.audio.swaram.SwaraVariant;

class CompositeSwara extends SwaraElement {
    private final List<SwaraElement> children = new ArrayList<>();

    /**
     * The text is split on every slash, so no part contains one and SwaraFactory returns a
     * SwaraNode for each; children are never nested composites.
     */
    CompositeSwara(String content) {
        String[] names = content.split("/");
        for (String name : names) {
            children.add(SwaraFactory.createSwara(name));
        }
    }

    // A variant whose paired variant was already seen replaces that earlier node with their shared pair.
    private static List<SwaraNode> dedupeSwaras(List<SwaraNode> nodes) {
        List<SwaraNode> uniqueNodes = new ArrayList<>();
        List<Swara> seenSwaras = new ArrayList<>();
        for (SwaraNode node : nodes) {
            Swara swara;
            Swara nodeSwara = node.getSwara();
            if (nodeSwara instanceof SwaraPair) {
                swara = nodeSwara;
            } else {
                // Any swara that is not a SwaraPair is cast to SwaraVariant, so a node holding
                // another Swara type throws ClassCastException.
                SwaraVariant variant = (SwaraVariant) nodeSwara;
                SwaraVariant paired = SwaraVariant.getPaired(variant);
                // Example: if variant V is added first and a later node holds V's paired variant,
                // V's entry is removed and a single pairOf(V) node is appended in its place.
                if (paired == null || !seenSwaras.contains(paired)) {
                    swara = variant;
                } else {
                    swara = SwaraPair.pairOf(paired);
                    // The index found in seenSwaras is valid for uniqueNodes because both lists
                    // are always appended together and trimmed together, so they stay aligned.
                    uniqueNodes.remove(seenSwaras.indexOf(paired));
                    seenSwaras.remove(paired);
                }
            }
            // The new node keeps the octave of the current input node; in a merge this is the
            // later variant's octave.
            uniqueNodes.add(new SwaraNode(swara, node.getOctave()));
            seenSwaras.add(swara);
        }
        return uniqueNodes;
    }

    private List<SwaraNode> flattenSwaras() {
        // ListMerger appends each child list onto the seed list, giving one flat list; a fresh
        // seed is created on every call, so results are never shared between calls.
        return Stream.of(getElements()).map(swaraElement -> swaraElement.getChildren(false)).reduce(new ArrayList<SwaraNode>(), ListMerger.INSTANCE);
    }

    private List<SwaraNode> expandDeduped() {
        return dedupeSwaras(Stream.of(getElements()).map(swaraElement -> swaraElement.getChildren(true)).flatMap(Stream::of).toList());
    }

    @Override
    public String getName() {
        return Stream.of(getElements()).map(SwaraElement::getName).collect(Collectors.joining("/"));
    }

    @Override
    public List<SwaraNode> getChildren(boolean expand) {
        // SwaraNode children ignore the flag and return variant nodes either way, so the two paths
        // differ only in that expand merges pairs.
        return expand ? expandDeduped() : flattenSwaras();
    }

    @Override
    public List<SwaraElement> getElements() {
        return children;
    }

    @Override
    public boolean isFlagged() {
        // A group is never flagged, whatever its children report.
        return false;
    }
}
