package org.fenrevio.sadhakam;

import com.airbnb.epoxy.EpoxyModel;

import org.fenrevio.sadhakam.exercise.ExerciseViewModel;

/**
 * Chained setters for an exercise row; ExerciseBindingModel implements them.
 */
public interface ExerciseModelBuilder {
  ExerciseModelBuilder setSequenceId(CharSequence sequenceId);
  ExerciseModelBuilder setSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
  ExerciseModelBuilder setViewModel(
      ExerciseViewModel viewModel);
}
