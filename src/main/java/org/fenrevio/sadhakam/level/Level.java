/*
 * Holds one level's id, concept strings and exercise list. toString gives only the id, so id 3
 * yields 3. The list starts empty rather than null.
 */
package org.fenrevio.sadhakam.level;

import java.util.ArrayList;
import java.util.List;

import org.fenrevio.sadhakam.exercise.Exercise;

public class Level {

    public List<Exercise> getExercises() {
        return exercises;
    }

    public int getId() {
        return id;
    }

    List<Exercise> exercises = new ArrayList<>();
    int id;
    String subconcept;
    String concept;

    @Override
    public String toString() {
        return String.valueOf(getId());
    }
}
