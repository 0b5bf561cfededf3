/*
 * Holds one parsed note of a notation: its position among the dash-separated segments, the swara
 * element parsed from that segment, and whether the segment carried a question mark. All fields
 * are final, and only code in the package can construct one.
 */
package org.fenrevio.sadhakam.notation;

import java.util.List;
import java.util.Locale;

import org.fenrevio.sadhakam.swara.SwaraElement;
import org.fenrevio.sadhakam.swara.SwaraNode;

public class NotationNote {
    /**
     * Sentinel with index -1 and the empty swara element, whose getChildren returns null, so
     * expandSwaras on it returns null.
     */
    static NotationNote EMPTY = new NotationNote(-1, SwaraElement.EMPTY, false);
    private final int index;
    private final SwaraElement swara;
    private final boolean flagged;

    NotationNote(int index, SwaraElement content, boolean flagged) {
        this.index = index;
        this.swara = content;
        this.flagged = flagged;
    }

    public List<SwaraNode> expandSwaras() {
        return getSwara().getChildren(true);
    }

    public int getIndex() {
        return index;
    }

    public SwaraElement getSwara() {
        return swara;
    }

    public boolean isFlagged() {
        return flagged;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%d %s q=%b", getIndex(), getSwara(), isFlagged());
    }
}
