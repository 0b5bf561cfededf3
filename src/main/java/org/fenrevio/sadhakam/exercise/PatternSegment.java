/*
 * A swara placed in a rectangle measured in dp. toDrawable turns it into a drawable with pixel
 * bounds, which ExercisePatternView draws.
 */
package org.fenrevio.sadhakam.exercise;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Locale;

import shared.android.core.util.ResourceUtils;

import org.fenrevio.sadhakam.swara.SwaraNode;

class PatternSegment
{
	/**
	 * Edges are in dp, not pixels, and the fields are non-final, so their values can change after
	 * construction.
	 */
	float left;
	float top;
	float right;
	float bottom;
	private final SwaraNode swara;
	private final SwaramDrawables drawables;

	PatternSegment(SwaraNode swara, float left, float top, float right, float bottom, SwaramDrawables drawables)
	{
		this.swara = swara;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.drawables = drawables;
	}

	/**
	 * Each edge is converted from dp to px before setBounds, so the bounds are updated on every call.
	 */
	Drawable toDrawable(Context context, boolean isPremiumOrBeginner) {
		Drawable drawable = drawables.getDrawable(swara.getSwara(), isPremiumOrBeginner);
		drawable.setBounds(ResourceUtils.dpToPx(context, left), ResourceUtils.dpToPx(context, top),
				ResourceUtils.dpToPx(context, right), ResourceUtils.dpToPx(context, bottom));
		return drawable;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof PatternSegment)) return false;

		PatternSegment that = (PatternSegment) o;

		// Equality compares the swara's value and octave rather than the SwaraNode reference, plus
		// exact float equality of all four edges.
		if (that.swara.getSwara() != swara.getSwara()) return false;
		if (that.swara.getOctave() != swara.getOctave()) return false;

		if (that.left != left) return false;
		if (that.top != top) return false;
		if (that.right != right) return false;
		if (that.bottom != bottom) return false;

		return true;
	}

	@Override
	public String toString()
	{
		// Locale.ENGLISH keeps the decimal separator the same whatever the device locale is.
		return String.format(Locale.ENGLISH, "%s (%f,%f,%f,%f)", swara.getName(), left, top, right, bottom);
	}
}
