/*
 * Declares the chained setters LevelBindingModel exposes, for a sequence id, a span-size override
 * and a LevelItemViewModel, each returning the builder.
 */
package org.fenrevio.sadhakam;

import com.airbnb.epoxy.EpoxyModel;

import org.fenrevio.sadhakam.level.LevelItemViewModel;

public interface LevelModelBuilder {
  LevelModelBuilder setSequenceId(CharSequence sequenceId);
  LevelModelBuilder setSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
  LevelModelBuilder setViewModel(
      LevelItemViewModel viewModel);
}
