/*
 * A raw-typed reducer that appends the second list onto the first and returns the first list,
 * which it changes in place. The first argument must be an ArrayList and the second a List, or the
 * casts throw.
 */
package org.fenrevio.sadhakam.swara;

import com.annimon.stream.function.BiFunction;

import java.util.ArrayList;
import java.util.List;

public final class ListMerger implements BiFunction {
    public static final ListMerger INSTANCE = new ListMerger();

    private ListMerger() {
    }

    @Override
    public final Object apply(Object first, Object second) {
        ArrayList merged = (ArrayList) first;
        merged.addAll((List) second);
        return merged;
    }
}
