/*
 * Common type for SwaraVariant, SwaraName and SwaraPair, so that lookups and comparisons can take
 * any of them.
 */
package org.fenrevio.common.audio.swaram;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public interface Swara {
    /**
     * Every SwaraVariant in declaration order, then every SwaraPair; SwaraName constants are left
     * out.
     */
    List<Swara> allSwaras = Stream.concat(Stream.of(SwaraVariant.values()), Stream.of(SwaraPair.values()))
            .collect(Collectors.toList());

    SwaraSthanam getSthanam();

    SwaraName getSwaraName();

    String getName();

    List<SwaraVariant> getVariants();

    boolean hasSthanam();
}
