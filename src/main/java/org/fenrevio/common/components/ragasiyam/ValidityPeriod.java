/*
 * Declares read access to a period's expiry and start dates, plus a flag saying whether the period
 * is incomplete.
 */
package org.fenrevio.common.components.ragasiyam;

import java.util.Date;

/**
 * A period with a start and an expiry date, either of which may be missing.
 */
public interface ValidityPeriod {
    Date getExpiry();

    Date getStart();

    boolean isIncomplete();
}
