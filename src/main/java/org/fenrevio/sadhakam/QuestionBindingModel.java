/*
 * Describes one question row of an Epoxy RecyclerView list, backed by the R.layout.question
 * data-binding layout. A controller fills it through the ChallengeModelBuilder setters, which
 * route the Question to assignViewModel and the ChoicesViewModel to assignChoicesViewModel, and
 * then adds it with addTo. On bind, the two objects are pushed into the layout's viewModel and
 * choicesVM variables. The two assign methods call onMutation before writing. The pre-bind and
 * post-bind hooks compare the model with the state recorded at addTo, so fields must be set before
 * addTo and left alone afterwards.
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
import org.fenrevio.sadhakam.challenge.ChoicesViewModel;
import org.fenrevio.sadhakam.challenge.Question;

public class QuestionBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ChallengeModelBuilder {
    /**
     * Each of these four listeners is invoked only when non-null, in the callback noted below;
     * resetFields sets all of them back to null.
     */
    private OnModelBoundListener<QuestionBindingModel, DataBindingEpoxyModel.DataBindingHolder> modelBoundListener;
    private OnModelUnboundListener<QuestionBindingModel, DataBindingEpoxyModel.DataBindingHolder> modelUnboundListener;
    private OnModelVisibilityStateChangedListener<QuestionBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<QuestionBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
    /**
     * Pushed into the layout's viewModel variable; assignViewModel and setChallengeResult write
     * it.
     */
    private Question viewModel;
    /**
     * Pushed into the layout's choicesVM variable; assignChoicesViewModel and
     * setChallengeViewModel write it.
     */
    private ChoicesViewModel choicesViewModel;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // This partial rebind runs when a recycled view last showed another model. A previous
        // model of a different type gives nothing to compare against, so every variable is set in
        // full.
        if (!(previousModel instanceof QuestionBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        // A variable is pushed only when exactly one of this model and the previous one holds null
        // for it. For example, a previous viewModel of null and a current non-null Question calls
        // setVariable, while two nulls skip the call.
        QuestionBindingModel that = (QuestionBindingModel) previousModel;
        // binding variable ids: 161 = viewModel, 12 = choicesVM
        if ((viewModel == null) != (that.viewModel == null)) {
            binding.setVariable(BR.viewModel, viewModel);
        }
        if ((choicesViewModel == null) != (that.choicesViewModel == null)) {
            binding.setVariable(BR.choicesVM, choicesViewModel);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The superclass unbind runs first, so the listener is told only after that work is done.
        super.unbind(holder);
        if (modelUnboundListener != null) {
            modelUnboundListener.onModelUnbound(this, holder);
        }
    }

    public QuestionBindingModel assignChoicesViewModel(ChoicesViewModel choicesViewModel) {
        // onMutation runs before the write so Epoxy's validation can reject a change to a model
        // already added to a controller.
        onMutation();
        this.choicesViewModel = choicesViewModel;

        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // The listener runs before the check, so a listener that alters the model makes
        // validateStateHasNotChangedSinceAdded report a change during the bind call.
        if (modelBoundListener != null) {
            modelBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder,
                                           DataBindingEpoxyModel.DataBindingHolder object,
                                           int position) {
        // Compares the current state with the one recorded by addWithDebugValidation in addTo; a
        // mismatch means the model was altered after being added.
        validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
    }

    public QuestionBindingModel hideModel() {
        // Calls super.hide rather than hide, because the hide override below delegates here and
        // would otherwise recurse.
        super.hide();
        return this;
    }

    /**
     * Each id setter follows the hideModel pattern: it calls the superclass form and returns this,
     * typed as QuestionBindingModel, for chaining.
     */
    public QuestionBindingModel setId(long id) {
        super.id(id);
        return this;
    }

    public QuestionBindingModel setIdPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public QuestionBindingModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    public QuestionBindingModel setIdTextWithNumber(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public QuestionBindingModel setIdTextArray(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    public QuestionBindingModel setIdNumbers(Number... keys) {
        super.id(keys);
        return this;
    }

    /**
     * Replaces the R.layout.question default from getDefaultLayout. The chosen layout must still
     * declare both viewModel and choicesVM, or the full bind throws.
     */
    public QuestionBindingModel setLayoutRes(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
        // The listener gets the percentages and pixel sizes before the superclass handles them.
        if (visibilityChangedListener != null) {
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

    public QuestionBindingModel resetFields() {
        // Clears all six fields before super.reset, so a reused instance keeps no listener or
        // binding object from earlier use.
        modelBoundListener = null;
        modelUnboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        viewModel = null;
        choicesViewModel = null;
        super.reset();
        return this;
    }

    public QuestionBindingModel showModel() {
        super.show();
        return this;
    }

    public QuestionBindingModel showModelIf(boolean show) {
        super.show(show);
        return this;
    }

    public QuestionBindingModel setSpanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public QuestionBindingModel assignViewModel(Question viewModel) {
        // Uses the same onMutation guard as assignChoicesViewModel.
        onMutation();
        this.viewModel = viewModel;

        return this;
    }

    @Override
    public ChallengeModelBuilder setSequenceId(CharSequence key) {
        // The text key becomes the Epoxy id, exactly as id(CharSequence) would set it.
        setIdText(key);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Order matters here: super.addTo adds the model, and addWithDebugValidation then records
        // its state as the baseline for the pre-bind and post-bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QuestionBindingModel)) return false;
        // Equal models need equal superclass state and the same pattern of null fields. Listeners
        // and binding objects are compared only by whether they are null, not by their contents.
        if (!super.equals(o)) return false;
        QuestionBindingModel that = (QuestionBindingModel) o;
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
        if ((choicesViewModel == null) != (that.choicesViewModel == null)) {
            return false;
        }
        return true;
    }

    @Override
    public ChallengeModelBuilder setChallengeViewModel(ChoicesViewModel viewModel) {
        // setChallengeViewModel stores into choicesViewModel, while setChallengeResult below
        // stores the Question into viewModel.
        assignChoicesViewModel(viewModel);
        return this;
    }

    @Override
    public int hashCode() {
        // Folds a 1 or a 0 for each field's presence into the superclass hash. With superclass
        // hash h and only viewModel set, the steps give 31^5·h + 1 after viewModel and 31^6·h + 31
        // after choicesViewModel.
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result + (modelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (viewModel != null ? 1 : 0);
        result = 31 * result + (choicesViewModel != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel hide() {
        // These EpoxyModel overrides forward to the typed setters above. Those setters call the
        // superclass forms, so each call does the superclass work once and returns this.
        return hideModel();
    }

    @Override
    public EpoxyModel id(long id) {
        return setId(id);
    }

    @Override
    public ChallengeModelBuilder setChallengeResult(Question viewModel) {
        return assignViewModel(viewModel);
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
        // Used when setLayoutRes was never called.
        return R.layout.question;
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
        // Prints the choices object under the label choicesVM, matching the binding variable name,
        // and then appends the superclass text.
        return "QuestionBindingModel_{"
        + "viewModel=" + viewModel
        + ", choicesVM=" + choicesViewModel
        + "}"
        + super.toString();
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with that id, and that is
        // turned into an IllegalStateException. Both variables must exist in the layout even when
        // their value is null.
        if (!binding.setVariable(BR.viewModel, viewModel)) {
            throw new IllegalStateException("The attribute viewModel was defined in your data binding "
            + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was "
            + "not found in the layout.");
        }
        if (!binding.setVariable(BR.choicesVM, choicesViewModel)) {
            throw new IllegalStateException("The attribute choicesVM was defined in your data binding "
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
