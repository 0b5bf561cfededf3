/*
 * Subscription catalog for a key that returns a fixed code for each plan: weekly, monthly,
 * quarterly and one-time.
 */
package org.fenrevio.sadhakam.base

import org.fenrevio.common.components.billing.SubscriptionCatalog

public class YearRangeSetting(key: String): SubscriptionCatalog(key) {
    override fun getWeeklyCode() = 2010
    override fun getMonthlyCode() = 2020
    override fun getQuarterlyCode() = 2030
    override fun getOnetimeCode() = 2050
}
