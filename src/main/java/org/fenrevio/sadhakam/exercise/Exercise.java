/*
 * Holds an exercise named by id and builds its notation, challenges and choices lazily. getSource
 * creates a Notation from id on first use and caches it. getChallenges and getChoices each build
 * their list from that notation when the current list is empty.
 */
package org.fenrevio.sadhakam.exercise;

import java.util.ArrayList;
import java.util.List;

import org.fenrevio.sadhakam.challenge.Challenge;
import org.fenrevio.sadhakam.challenge.Choice;
import org.fenrevio.sadhakam.notation.Notation;

public class Exercise
{
	List<Challenge> challenges = new ArrayList<>();
	List<Choice> choices = new ArrayList<>();
	String id;
	private Notation source;

	public Exercise()
	{
	}

	public List<Challenge> getChallenges()
	{
		// An empty result is not remembered as loaded, so an exercise with no challenges rebuilds
		// the list on every call; the same holds for choices.
		if (challenges.size() == 0) {
			challenges = Challenge.fromExercise(getSource());
		}
		return challenges;
	}

	public List<Choice> getChoices()
	{
		if (choices.size() == 0) {
			choices = Choice.fromExercise(getSource());
		}
		return choices;
	}

	public String getId()
	{
		return id;
	}

	public Notation getSource()
	{
		if (source == null) {
			source = new Notation(id);
		}
		return source;
	}

	@Override
	public String toString()
	{
		return getId();
	}
}
