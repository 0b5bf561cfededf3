/*
 * Common base for a single swara node and a slash-separated group, exposing a name, child nodes,
 * nested elements and a flag. EMPTY is a placeholder with an empty name whose child and element
 * lists are null, so callers must check for null before iterating them.
 */
package org.fenrevio.sadhakam.swara;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import org.fenrevio.common.audio.swaram.Swara;

public abstract class SwaraElement {
    public static SwaraElement EMPTY = new SwaraElement() {
        @Override
        public String getName() {
            return "";
        }

        @Override
        public List<SwaraNode> getChildren(boolean expand) {
            return null;
        }

        @Override
        public List<SwaraElement> getElements() {
            return null;
        }

        @Override
        public boolean isFlagged() {
            return false;
        }
    };

    public abstract List<SwaraNode> getChildren(boolean expand);

    public abstract List<SwaraElement> getElements();

    public abstract String getName();

    public abstract boolean isFlagged();

    /**
     * Keeps the order of the nodes and keeps duplicates; only each node's swara is taken.
     */
    public static List<Swara> extractSwaras(List<SwaraNode> swaraNodes) {
        return Stream.of(swaraNodes).map(SwaraNode::getSwara).collect(Collectors.toList());
    }

    @Override
    public String toString() {
        return getName();
    }
}
