package org.fenrevio.common.components.trial;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.fenrevio.common.components.ragasiyam.ValidityPeriod;

/**
 * Trial period with start and expiry dates; either may be null.
 */
public abstract class Trial implements Parcelable, ValidityPeriod {
	/**
	 * Expiration date of trial
	 */
	@Override
	@SerializedName("expiry")
	public abstract Date getExpiry();

	/**
	 * Start date of trial
	 */
	@Override
	@SerializedName("start")
	public abstract Date getStart();

	/**
	 * @return the type adapter for Gson serialization
	 */
	public static TypeAdapter<Trial> typeAdapter(Gson gson) {
		// Register this adapter with Gson to read and write Trial.
		return new GsonTrial.GsonTypeAdapter(gson);
	}

	/**
	 * @return whether the start or the expiry date is missing
	 */
	@Override
	public boolean isIncomplete() {
		// Callers should check this before comparing the dates, since either may be null.
		return this.getStart() == null || this.getExpiry() == null;
	}
}
