/*
 * Display wrapper over a Level that reads its package-private fields directly. displayName gives
 * the bare id and getLevelTitle adds a prefix, so id 3 yields 3 and Level 3.
 */
package org.fenrevio.sadhakam.level;

import android.text.SpannableString;

import org.fenrevio.sadhakam.training.DisplayBinding;

public class LevelItemViewModel extends DisplayBinding {

    private final Level level;

    public LevelItemViewModel(final Level level) {
        this.level = level;
    }

    @Override
    public String displayName() {
        return String.valueOf(level.id);
    }

    public String getConcept() {
        return level.concept;
    }

    public String getSubconcept() {
        return level.subconcept;
    }

    public SpannableString getSpannableTitle() {
        return new SpannableString(getLevelTitle());
    }

    public String getLevelTitle() {
        return "Level " + level.id;
    }
}
