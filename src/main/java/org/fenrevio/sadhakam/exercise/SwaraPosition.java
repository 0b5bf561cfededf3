/*
 * A swara at an integer grid cell. Equality compares the swara's value and octave plus the column
 * and row.
 */
package org.fenrevio.sadhakam.exercise;

import java.util.Locale;

import org.fenrevio.sadhakam.swara.SwaraNode;

class SwaraPosition
{
	SwaraNode swara;
	int column;
	int row;

	SwaraPosition(SwaraNode swara, int column, int row)
	{
		this.swara = swara;
		this.column = column;
		this.row = row;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof SwaraPosition)) return false;

		SwaraPosition that = (SwaraPosition) o;

		if (that.swara.getSwara() != swara.getSwara()) return false;
		if (that.swara.getOctave() != swara.getOctave()) return false;
		if (that.column != column) return false;
		if (that.row != row) return false;
		return true;
	}

	@Override
	public String toString()
	{
		// Locale.ENGLISH fixes the digit format for the "name (column,row)" text.
		return String.format(Locale.ENGLISH, "%s (%d,%d)", swara.getName(), column, row);
	}
}
