/*
 * Wraps an ExerciseViewModel as an Epoxy data-binding list item whose layout, R.layout.exercise
 * unless overridden, receives it through the viewModel variable. It is configured through chained
 * with* methods or through ExerciseModelBuilder's setSequenceId, setSpanSizeOverride and
 * setViewModel, then added to an EpoxyController, which records its state for later checks. During
 * display Epoxy runs handlePreBind, one of the setDataBindingVariables overloads and
 * handlePostBind in turn, and forwards bind, unbind and visibility events to whichever listeners
 * are non-null. equals, hashCode and the partial rebind depend only on which fields are null,
 * besides what the superclass contributes.
 */
package org.fenrevio.sadhakam;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.fenrevio.common.components.BR;
import org.fenrevio.sadhakam.exercise.ExerciseViewModel;

public class ExerciseBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, ExerciseModelBuilder {
  private OnModelBoundListener<ExerciseBindingModel, DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<ExerciseBindingModel, DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ExerciseBindingModel, DataBindingHolder> onVisibilityStateListener;
  private OnModelVisibilityChangedListener<ExerciseBindingModel, DataBindingHolder> onVisibilityListener;
  /**
   * The value bound into the layout; null until withViewModel or setViewModel sets it, and nulled
   * again by resetSelf.
   */
  private ExerciseViewModel viewModel;

  /**
   * Called when Epoxy rebinds a view that previously showed another model. A previous model of a
   * different class triggers a full bind; otherwise the variable is reassigned only if exactly one
   * of the old and new view models is null.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ExerciseBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ExerciseBindingModel that = (ExerciseBindingModel) previousModel;
    // Example: old model held an exercise and the new one holds null gives false != true, so null
    // is bound; old and new both non-null, even different exercises, skips the assignment.
    if ((that.viewModel == null) != (viewModel == null)) {
      binding.setVariable(BR.viewModel, viewModel);
    }
  }

  /**
   * The listener is told only after the superclass has finished unbinding the holder.
   */
  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound( this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener on purpose of order: a listener that mutates this model
    // triggers the during-bind error.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Verifies, before the bind starts, that the model was not altered after being added to the
   * controller.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataHolder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ExerciseBindingModel hideSelf() {
    super.hide();
    return this;
  }

  /**
   * These with* methods go straight to the superclass; routing them through the overridden id or
   * layout would recurse into this class forever.
   */
  public ExerciseBindingModel withId(long id) {
    super.id(id);
    return this;
  }

  public ExerciseBindingModel withIds(long firstId, long secondId) {
    super.id(firstId, secondId);
    return this;
  }

  public ExerciseBindingModel withSequenceId(java.lang.CharSequence sequenceId) {
    super.id(sequenceId);
    return this;
  }

  public ExerciseBindingModel withSequenceIdAndId(CharSequence sequenceId, long id) {
    super.id(sequenceId, id);
    return this;
  }

  public ExerciseBindingModel withSequenceIds(CharSequence sequenceId,
      CharSequence... otherSequenceIds) {
    super.id(sequenceId, otherSequenceIds);
    return this;
  }

  public ExerciseBindingModel withNumberIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public ExerciseBindingModel withLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    if (onVisibilityListener != null) {
      onVisibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if (onVisibilityStateListener != null) {
      onVisibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Drops all listeners and the view model, then lets the superclass reset its own state, leaving
   * the model as if newly created.
   */
  public ExerciseBindingModel resetSelf() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onVisibilityStateListener = null;
    onVisibilityListener = null;
    viewModel = null;
    super.reset();
    return this;
  }

  public ExerciseBindingModel showSelf() {
    super.show();
    return this;
  }

  public ExerciseBindingModel showSelfAnimated(boolean animate) {
    super.show(animate);
    return this;
  }

  public ExerciseBindingModel spanSizeOverrideSelf(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public ExerciseBindingModel withViewModel(ExerciseViewModel viewModel) {
    // onMutation comes before the field change so Epoxy can refuse it once the model has been
    // added to a controller.
    this.onMutation();
    this.viewModel = viewModel;
    return this;
  }

  /**
   * The sequence id becomes the model's id; two models built with the same string share an id.
   */
  @Override
  public ExerciseModelBuilder setSequenceId(CharSequence s) {
    withSequenceId(s);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Once the superclass has added the model, addWithDebugValidation records its state for the
    // pre- and post-bind checks.
    addWithDebugValidation(controller);
  }

  /**
   * Builder form of spanSizeOverride, returning the builder interface so configuration calls can
   * be chained.
   */
  @Override
  public ExerciseModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    spanSizeOverrideSelf(spanSizeOverride);
    return this;
  }

  /**
   * Besides super.equals, only the nullness of each listener and of the view model is compared, so
   * models with different non-null exercises are equal when the rest matches.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof ExerciseBindingModel)) {return false;}
    if (!super.equals(o)) {return false;}
    ExerciseBindingModel that = (ExerciseBindingModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateListener == null) != (that.onVisibilityStateListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    if ((viewModel == null) != (that.viewModel == null)) {
      return false;
    }
    return true;
  }

  /**
   * Builder entry point that goes through withViewModel, so the mutation check applies here as
   * well.
   */
  @Override
  public ExerciseModelBuilder setViewModel(ExerciseViewModel viewModel) {
    withViewModel(viewModel);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 for each set field and 0 for each null one, matching the facts equals compares, so
    // equal models hash alike.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    result = 31 * result + (viewModel == null ? 0 : 1);
    return result;
  }

  /**
   * The EpoxyModel overrides below delegate to the typed *Self and with* methods, giving the same
   * result whichever call style is used.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel hide() {
    hideSelf();
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    withId(id);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel layout(int layoutRes) {
    withLayout(layoutRes);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel reset() {
    resetSelf();
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel show() {
    showSelf();
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    spanSizeOverrideSelf(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    return "ExerciseBindingModel_{"
        + "viewModel=" + viewModel
        + "}"
        + super.toString();
  }

  /**
   * Full bind: setVariable returns false if the layout has no viewModel variable, and that case is
   * raised as an IllegalStateException.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.viewModel, viewModel)) {
      throw new IllegalStateException("The attribute viewModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long firstId, long secondId) {
    withIds(firstId, secondId);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel show(boolean animate) {
    showSelfAnimated(animate);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(java.lang.CharSequence sequenceId) {
    withSequenceId(sequenceId);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(java.lang.CharSequence sequenceId, long id) {
    withSequenceIdAndId(sequenceId, id);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(java.lang.CharSequence sequenceId, java.lang.CharSequence[] otherSequenceIds
      ) {
    withSequenceIds(sequenceId, otherSequenceIds);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(java.lang.Number[] ids) {
    withNumberIds(ids);
    return this;
  }

  /**
   * Default layout, used unless withLayout sets another one.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.exercise;
  }
}
