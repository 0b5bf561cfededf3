/*
 * Declares chained setters for configuring a SkillHeaderBindingModel. Each returns the builder,
 * and SkillHeaderBindingModel implements them by forwarding to its assign methods, setIdText and
 * setSpanSizeOverride.
 */
package org.fenrevio.sadhakam;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

import org.fenrevio.sadhakam.skill.ZeroScoreSkill;

public interface SkillHeaderBindingModelBuilder {
    SkillHeaderBindingModelBuilder setBoundListener(OnModelBoundListener<SkillHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);
    SkillHeaderBindingModelBuilder setIdentifier(CharSequence key);
    SkillHeaderBindingModelBuilder setSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    SkillHeaderBindingModelBuilder setViewModel(ZeroScoreSkill viewModel);
}
