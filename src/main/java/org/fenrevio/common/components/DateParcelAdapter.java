/*
 * Writes a Date as a single long, so fromParcel must read at the position where toParcel wrote,
 * and the value written must not be null.
 */
package org.fenrevio.common.components;

import android.os.Parcel;

import java.util.Date;

/**
 * Writes a date to a parcel as its epoch milliseconds and reads it back.
 */
public class DateParcelAdapter {
    public Date fromParcel(Parcel in) {
        return new Date(in.readLong());
    }

    public void toParcel(Date value, Parcel dest) {
        dest.writeLong(value.getTime());
    }
}
