/*
 * Counts the "?" blanks in an exercise's id and uses that count as the counter's maximum, with the
 * running count reset to zero.
 */
package org.fenrevio.sadhakam.challenge;

import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.text.util.TextTools;

import org.fenrevio.common.components.BaseCounter;
import org.fenrevio.sadhakam.exercise.Exercise;

public class BlankCounter extends BaseCounter {

    private static final Pattern BLANK_PATTERN = Pattern.compile("\\?");

    /**
     * The pattern matches a literal question mark, so an id "a?b?" gives 2 and an id with none
     * gives 0; a blank id throws instead.
     */
    private int countBlanks(Exercise exercise) {
        if (TextTools.isBlank(exercise.getId())) {
            throw new IllegalStateException();
        }
        Matcher matcher = BLANK_PATTERN.matcher(exercise.getId());
        int matches = 0;
        while (matcher.find()) {
            matches++;
        }

        return matches;
    }

    public void setBlankCount(@Nullable Exercise exercise) {
        // A null exercise gives a maximum of 0; the count is reset after the maximum is set.
        setMax(exercise != null ? countBlanks(exercise) : 0);
        setCount(0);
    }
}
