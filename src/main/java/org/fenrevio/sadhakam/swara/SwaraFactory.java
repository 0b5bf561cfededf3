package org.fenrevio.sadhakam.swara;

public class SwaraFactory {
    public static SwaraElement createSwara(String str) {
        // Any '/' makes a composite, so "Ri2/Ga1" gives two children and "Ri2" gives one node. A
        // null string throws NullPointerException.
        return str.contains("/")
                ? new CompositeSwara(str)
                : SwaraNode.parse(str);
    }
}
