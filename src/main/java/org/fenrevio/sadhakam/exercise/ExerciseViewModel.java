/*
 * Display model for one exercise. It exposes the exercise's id, formatted notes, layout, score
 * tier and premium access. It raises data-binding change events again when the user's plan tier or
 * the exercise's best-score rating changes. notifyObservers sends a click to all registered
 * ExerciseObservers through an internal dispatcher, calling onPremiumExercise when the user is
 * premium or the level is a beginner level, and onExerciseSelected otherwise.
 */
package org.fenrevio.sadhakam.exercise;

import androidx.databinding.Observable;

import java.util.ArrayList;
import java.util.List;

import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.ragasiyam.PlanTier;
import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.sadhakam.base.ExerciseSelectionListener;
import org.fenrevio.sadhakam.level.Level;
import org.fenrevio.sadhakam.notation.NotationFormatter;
import org.fenrevio.sadhakam.stats.ExerciseScore;
import org.fenrevio.sadhakam.stats.ExerciseStats;
import org.fenrevio.sadhakam.training.DisplayBinding;

/**
 * Rendering data for an exercise on UI
 */
public class ExerciseViewModel extends DisplayBinding
{

	public interface ExerciseObserver extends ExerciseSelectionListener
	{
		void onPremiumExercise(Exercise exercise);
	}

	private final Exercise exercise;
	private final ExerciseLayout patternData;
	private final ExerciseScore stats;
	private final User premiumState;
	private final Level level;

	public ExerciseViewModel(Level level, Exercise exercise, ExerciseLayout patternData, ExerciseStats stats, User premiumState)
	{
		this.level = level;
		this.exercise = exercise;
		// bindStats reads the exercise field, so exercise must be assigned before this line.
		this.stats = bindStats(stats);
		this.patternData = patternData;
		this.premiumState = premiumState;
		premiumState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
		{
			@Override
			public void onPropertyChanged(Observable sender, int propertyId)
			{
				// The user's tier, or all properties, changed.
				if (propertyId == BR.tier || propertyId == BR.all) {
					notifyChange();
				}
			}
		});
	}

	private ExerciseScore bindStats(ExerciseStats stats)
	{
		// The best score is kept and observed; its rating changes are re-raised as this model's
		// own rating property.
		ExerciseScore score = stats.getBestScore(exercise);
		score.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
		{	@Override
			public void onPropertyChanged(Observable sender, int propertyId)
			{
				// The score's rating, or all properties, changed.
				if (propertyId == BR.rating || propertyId == BR.all) {
					notifyPropertyChanged(BR.rating);
				}
			}
		});
		return score;
	}

	private boolean isBeginner() {
		// Level ids of 2 or below count as beginner: id 2 qualifies, id 3 does not.
		return level.getId() <= 2;
	}

	@Override
	public String displayName()
	{
		return exercise.getId();
	}


	/**
	 * Registered observers, in order of addition; the dispatcher forwards each event to every one
	 * of them.
	 */
	private final List<ExerciseObserver> observers = new ArrayList<>();
	private final ExerciseObserver dispatcher = new ExerciseObserver()
	{

		@Override
		public void onPremiumExercise(Exercise exercise)
		{
			for (ExerciseObserver observer : observers) {
				observer.onPremiumExercise(exercise);
			}
		}

		@Override
		public void onExerciseSelected(Exercise exercise)
		{
			for (ExerciseObserver observer : observers) {
				observer.onExerciseSelected(exercise);
			}
		}
	};

	public void addObserver(ExerciseObserver observer)
	{
		// Adding null or an observer that is already registered throws IllegalStateException;
		// removeObserver throws likewise for null or an unregistered observer.
		if (observer == null || observers.contains(observer)) {
			throw new IllegalStateException();
		}
		observers.add(observer);
	}

	public Exercise getExercise()
	{
		return exercise;
	}

	public ExerciseLayout getPatternData()
	{
		return patternData;
	}

	public String getExerciseId()
	{
		return exercise.getId();
	}

	public int getTier()
	{
		// The score's tier, not the user's plan tier held in premiumState.
		return stats.getTier();
	}

	public String getExerciseName()
	{
		return NotationFormatter.formatNotes(exercise.getSource());
	}

	public boolean isPremiumOrBeginner() {
		return isBeginner() || premiumState.getTier() == PlanTier.PREMIUM;
	}

	public void notifyObservers()
	{
		// Example: at level id 1 even a free user goes to onPremiumExercise, while a free user at
		// level id 5 goes to onExerciseSelected.
		if (isPremiumOrBeginner()) {
			dispatcher.onPremiumExercise(exercise);
		} else {
			dispatcher.onExerciseSelected(exercise);
		}
	}

	public void removeObserver(ExerciseObserver observer)
	{
		if (observer == null || !observers.contains(observer)) {
			throw new IllegalStateException();
		}
		observers.remove(observer);
	}
}
