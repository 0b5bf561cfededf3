package org.fenrevio.sadhakam.swara;

import c.b.a.l.b_2;

import java.util.ArrayList;
import java.util.List;

public final class ListMerger implements b_2 {
    public static final ListMerger INSTANCE = new ListMerger();

    private ListMerger() {
    }

    /**
     * Appends the second list to the first and returns that same first list. The first argument
     * must be an ArrayList or the cast fails.
     */
    @Override
    public final Object a(Object obj, Object obj2) {
        ArrayList arrayList = (ArrayList) obj;
        arrayList.addAll((List) obj2);
        return arrayList;
    }
}
