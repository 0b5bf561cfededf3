/*
 * Holds a curriculum as an ordered list of levels and answers lookups over the exercises they
 * hold. Every query first flattens the levels into one list in level order, then scans it. Nothing
 * is cached, so each call reflects the current contents of the levels list.
 */
package org.fenrevio.sadhakam.training;

import java.util.ArrayList;
import java.util.List;

import org.fenrevio.sadhakam.exercise.Exercise;
import org.fenrevio.sadhakam.level.Level;

/**
 * One skill's curriculum, read by Gson from its raw JSON: levels in order, each with its
 * exercises in order. Exercises are compared by identity, so callers must pass the instances held
 * here.
 */
public class Training {
    /**
     * Starts as an empty list, so with no levels every method below loops zero times and returns
     * an empty list, null or false.
     */
    List<Level> levels = new ArrayList<>();

    public List<Level> getLevels() {
        return levels;
    }

    /**
     * Every level's exercises, one after the other in level order.
     */
    public List<Exercise> getExercises() {
        // A new list on every call, so callers may change it without touching the levels.
        List<Exercise> exercises = new ArrayList<>();
        for (Level level : levels) {
            exercises.addAll(level.getExercises());
        }
        return exercises;
    }

    /**
     * Null when no exercise has this id.
     */
    public Exercise findExercise(String id) {
        // Linear scan in level order, so with duplicate ids the earliest exercise wins.
        for (Exercise exercise : getExercises()) {
            if (exercise.getId().equals(id)) {
                return exercise;
            }
        }
        return null;
    }

    /**
     * The exercise after this one, across level ends; null after the last exercise.
     */
    public Exercise getNextExercise(Exercise exercise) {
        List<Exercise> exercises = getExercises();
        // An exercise not held here gives -1, so the result is null; with levels [a, b] and [c], b
        // gives c across the level end and c gives null.
        int index = exercises.indexOf(exercise);
        return index >= 0 && index + 1 < exercises.size() ? exercises.get(index + 1) : null;
    }

    /**
     * True when the exercise is the last of its level.
     */
    public boolean isCompleted(Exercise exercise) {
        // The first level that contains the exercise decides; with level [a, b], b gives true and
        // a gives false, and an exercise in no level gives false.
        for (Level level : levels) {
            List<Exercise> exercises = level.getExercises();
            if (exercises.contains(exercise)) {
                // indexOf finds the first occurrence, so an exercise listed twice in one level
                // counts as last only if that first position is the end.
                return exercises.indexOf(exercise) == exercises.size() - 1;
            }
        }
        return false;
    }
}
