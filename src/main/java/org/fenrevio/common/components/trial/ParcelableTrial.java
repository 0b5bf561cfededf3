/*
 * Writes a trial's expiry and start dates to a Parcel and reads them back. Each date is preceded
 * by a flag int (0 for present, 1 for missing), so either date may be null. createFromParcel reads
 * the fields in the same order writeToParcel writes them, expiry first, so changing either order
 * breaks round trips.
 */
package org.fenrevio.common.components.trial;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.fenrevio.common.components.DateParcelAdapter;

final class ParcelableTrial extends GsonTrial {
	ParcelableTrial(Date expiry,
	                Date start) {
		super(expiry,
				start);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// A leading 1 marks a missing date, 0 a present one
		if (this.getExpiry() == null) {
			out.writeInt(1);
		} else {
			out.writeInt(0);
			ParcelableTrial.dateConverter.toParcel(this.getExpiry(), out);
		}
		if (this.getStart() == null) {
			out.writeInt(1);
		} else {
			out.writeInt(0);
			ParcelableTrial.dateConverter.toParcel(this.getStart(), out);
		}

	}

	private static final DateParcelAdapter dateConverter = new DateParcelAdapter();

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ParcelableTrial> CREATOR
			= new Creator<ParcelableTrial>() {
		@Override
		public ParcelableTrial createFromParcel(Parcel in) {
			Date expiry;
			// Any nonzero flag, not just 1, is read as a missing date.
			if (in.readInt() == 0) {
				expiry = ParcelableTrial.dateConverter.fromParcel(in);
			} else {
				expiry = null;
			}
			Date start;
			if (in.readInt() == 0) {
				start = ParcelableTrial.dateConverter.fromParcel(in);
			} else {
				start = null;
			}
			return new ParcelableTrial(expiry, start);
		}

		@Override
		public ParcelableTrial[] newArray(int size) {
			return new ParcelableTrial[size];
		}
	};
}
