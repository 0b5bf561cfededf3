/*
 * Holds final expiry and start references and gives trials value semantics. equals accepts any
 * Trial and compares through its getters, treating two nulls as equal. hashCode mixes both dates
 * with the multiplier 1000003, and a null date contributes 0.
 */
package org.fenrevio.common.components.trial;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Value holder for a trial's expiry and start dates.
 */
abstract class TrialValue extends Trial {
	private final Date expiry;
	private final Date start;

	TrialValue(
			Date expiry,
			Date start) {
		this.expiry = expiry;
		this.start = start;
	}

	@Override
	@SerializedName("expiry")
	public Date getExpiry() {
		return expiry;
	}

	@Override
	@SerializedName("start")
	public Date getStart() {
		return start;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof Trial) {
			Trial that = (Trial) o;
			return (this.expiry == null ? that.getExpiry() == null : this.expiry.equals(that.getExpiry()))
					&& (this.start == null ? that.getStart() == null : this.start.equals(that.getStart()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Example with both dates null: 1 times 1000003, XOR 0, times 1000003 overflows int to
		// -721379959.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= (expiry == null) ? 0 : expiry.hashCode();
		h$ *= 1000003;
		h$ ^= (start == null) ? 0 : start.hashCode();
		return h$;
	}

	@Override
	public String toString() {
		return "Trial{"
				+ "expiry=" + expiry + ", "
				+ "start=" + start
				+ "}";
	}
}
