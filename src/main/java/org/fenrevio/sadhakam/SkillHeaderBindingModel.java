/*
 * Describes one skill header row of an Epoxy list, backed by the R.layout.skill_header
 * data-binding layout, with a single ZeroScoreSkill pushed into the layout's viewModel variable.
 * Callers configure it through SkillHeaderBindingModelBuilder. setViewModel and setBoundListener
 * go through assignViewModel and assignBoundListener, which call onMutation before writing, while
 * setIdentifier and setSpanSize map to the text id and the span-size override. addTo records the
 * model's state, and the pre-bind and post-bind hooks then check that this state has not changed.
 */
package org.fenrevio.sadhakam;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.fenrevio.common.components.BR;
import org.fenrevio.sadhakam.skill.ZeroScoreSkill;

public class SkillHeaderBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SkillHeaderBindingModelBuilder {
    /**
     * Of these four listeners, only the bound listener has a setter in this class, and
     * handlePostBind calls it. The others are read by unbind and the visibility callbacks, and all
     * four are cleared by resetFields.
     */
    private OnModelBoundListener<SkillHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> modelBoundListener;
    private OnModelUnboundListener<SkillHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> modelUnboundListener;
    private OnModelVisibilityStateChangedListener<SkillHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SkillHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
    /**
     * Pushed into the layout's viewModel variable; assignViewModel and setViewModel write it.
     */
    private ZeroScoreSkill viewModel;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // When the recycled view last showed a model of another type, there is nothing to compare
        // against, so the variable is set in full.
        if (!(previousModel instanceof SkillHeaderBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        // viewModel is pushed only when exactly one of this model and the previous one holds null.
        // For example, previous null and current non-null calls setVariable, while both null skips
        // it.
        SkillHeaderBindingModel that = (SkillHeaderBindingModel) previousModel;
        // binding variable id 161 = viewModel
        if ((viewModel == null) != (that.viewModel == null)) {
            binding.setVariable(BR.viewModel, viewModel);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The listener is notified only after the superclass unbind has finished.
        super.unbind(holder);
        if (modelUnboundListener != null) {
            modelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Calling the listener before the check means a listener that mutates the model is
        // reported as a change during the bind call.
        if (modelBoundListener != null) {
            modelBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder,
                                           DataBindingEpoxyModel.DataBindingHolder object,
                                           int position) {
        // Checks against the state recorded at addTo, before any binding happens.
        validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
    }

    public SkillHeaderBindingModel hideModel() {
        // Uses the superclass form so the hide override further down, which delegates here, does
        // not loop.
        super.hide();
        return this;
    }

    /**
     * Each id setter calls the matching superclass id method and returns this, typed as
     * SkillHeaderBindingModel, so calls can be chained.
     */
    public SkillHeaderBindingModel setId(long id) {
        super.id(id);
        return this;
    }

    public SkillHeaderBindingModel setIdPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public SkillHeaderBindingModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    public SkillHeaderBindingModel setIdTextWithNumber(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public SkillHeaderBindingModel setIdTextArray(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    public SkillHeaderBindingModel setIdNumbers(Number... keys) {
        super.id(keys);
        return this;
    }

    /**
     * Overrides the R.layout.skill_header default. The replacement layout must still declare a
     * viewModel variable, or the full bind throws.
     */
    public SkillHeaderBindingModel setLayoutRes(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public SkillHeaderBindingModel assignBoundListener(OnModelBoundListener<SkillHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        // The listener counts in equals and hashCode by whether it is present, so setting one
        // after addTo alters the recorded state; onMutation guards against that first.
        onMutation();
        this.modelBoundListener = listener;

        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
        if (visibilityChangedListener != null) {
            // The listener receives the visible percentages and pixel sizes before the superclass
            // handles them.
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public SkillHeaderBindingModel resetFields() {
        // Clears all five fields before super.reset, so a reused instance starts without any
        // listener or skill object.
        modelBoundListener = null;
        modelUnboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        viewModel = null;
        super.reset();
        return this;
    }

    public SkillHeaderBindingModel showModel() {
        super.show();
        return this;
    }

    public SkillHeaderBindingModel showModelIf(boolean show) {
        super.show(show);
        return this;
    }

    public SkillHeaderBindingModel setSpanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public SkillHeaderBindingModel assignViewModel(ZeroScoreSkill viewModel) {
        // onMutation guards this write in the same way as assignBoundListener.
        onMutation();
        this.viewModel = viewModel;

        return this;
    }

    @Override
    public SkillHeaderBindingModelBuilder setIdentifier(CharSequence key) {
        // The text key becomes the Epoxy id, the same as id(CharSequence).
        setIdText(key);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo must come first. addWithDebugValidation then records the state that
        // handlePreBind and handlePostBind compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public SkillHeaderBindingModelBuilder setSpanSize(SpanSizeOverrideCallback spanSizeOverride) {
        // Routes to setSpanSizeOverride but returns the builder type the interface declares.
        setSpanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SkillHeaderBindingModelBuilder setViewModel(ZeroScoreSkill viewModel) {
        assignViewModel(viewModel);
        return this;
    }

    @Override
    public SkillHeaderBindingModelBuilder setBoundListener(OnModelBoundListener<SkillHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        // The listener set here is the one handlePostBind calls with the holder and position.
        assignBoundListener(listener);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SkillHeaderBindingModel)) return false;
        // Equal models need equal superclass state and the same null pattern across all five
        // fields; field contents are never compared.
        if (!super.equals(o)) return false;
        SkillHeaderBindingModel that = (SkillHeaderBindingModel) o;
        if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
            return false;
        }
        if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((viewModel == null) != (that.viewModel == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds a presence bit for each field into the superclass hash h. Only viewModel set gives
        // 31^5·h + 1; only the bound listener set gives 31^5·h + 31^4.
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result + (modelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (viewModel != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel hide() {
        // These EpoxyModel overrides forward to the typed setters, which call the superclass
        // versions, so every call returns this.
        return hideModel();
    }

    @Override
    public EpoxyModel id(long id) {
        return setId(id);
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        return setLayoutRes(layoutRes);
    }

    @Override
    public EpoxyModel reset() {
        return resetFields();
    }

    @Override
    protected int getDefaultLayout() {
        // Used until setLayoutRes chooses another layout.
        return R.layout.skill_header;
    }

    @Override
    public EpoxyModel show() {
        return showModel();
    }

    @Override
    public EpoxyModel spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
        return setSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public String toString() {
        // Only viewModel is printed from this class; the superclass text follows the closing
        // brace.
        return "SkillHeaderBindingModel_{"
        + "viewModel=" + viewModel
        + "}"
        + super.toString();
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // A false return means the layout has no variable with this id, and that becomes an
        // IllegalStateException even when viewModel is null.
        if (!binding.setVariable(BR.viewModel, viewModel)) {
            throw new IllegalStateException("The attribute viewModel was defined in your data binding "
            + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was "
            + "not found in the layout.");
        }
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        return setIdPair(id1, id2);
    }

    @Override
    public EpoxyModel show(boolean show) {
        return showModelIf(show);
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        return setIdText(key);
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        return setIdTextWithNumber(key, id);
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] keys) {
        return setIdTextArray(key, keys);
    }

    @Override
    public EpoxyModel id(Number[] keys) {
        return setIdNumbers(keys);
    }
}
