/*
 * Wraps a LevelItemViewModel as an Epoxy data-binding list item, binding it to the viewModel
 * variable of R.layout.level unless another layout is set. Callers build it with chained with*
 * methods or LevelModelBuilder's setSequenceId, setSpanSizeOverride and setViewModel, then add it
 * to an EpoxyController, which records its state. Epoxy then calls handlePreBind, one of the
 * setDataBindingVariables overloads and handlePostBind in that order, and passes bind, unbind and
 * visibility events to any listener that is set. Equality, hashing and the rebind decision
 * consider only whether each field is null, plus the superclass's own comparison.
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
import org.fenrevio.sadhakam.level.LevelItemViewModel;

public class LevelBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, LevelModelBuilder {
  private OnModelBoundListener<LevelBindingModel, DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<LevelBindingModel, DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<LevelBindingModel, DataBindingHolder> onVisibilityStateListener;
  private OnModelVisibilityChangedListener<LevelBindingModel, DataBindingHolder> onVisibilityListener;
  /**
   * The level item given to the layout; stays null until withViewModel or setViewModel runs, and
   * resetSelf clears it.
   */
  private LevelItemViewModel viewModel;

  /**
   * Rebind path taken when the view last showed another model. A previous model of any other class
   * gets a full bind; a previous LevelBindingModel causes a reassignment only when exactly one of
   * the two view models is null.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof LevelBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    LevelBindingModel that = (LevelBindingModel) previousModel;
    // Example: previous null and current a level item gives true != false, so the item is bound;
    // two non-null items, even different ones, give false == false and the binding is left as it
    // was.
    if ((that.viewModel == null) != (viewModel == null)) {
      binding.setVariable(BR.viewModel, viewModel);
    }
  }

  /**
   * Superclass unbinding finishes before the unbound listener is invoked.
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
    // Because this follows the bound listener, any change the listener makes to this model is
    // reported as a change during the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Ensures the model was not modified between being added to the controller and being bound.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataHolder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public LevelBindingModel hideSelf() {
    super.hide();
    return this;
  }

  /**
   * The with* methods call the superclass directly; using the overridden id or layout here would
   * recurse back into this class without end.
   */
  public LevelBindingModel withId(long id) {
    super.id(id);
    return this;
  }

  public LevelBindingModel withIds(long firstId, long secondId) {
    super.id(firstId, secondId);
    return this;
  }

  public LevelBindingModel withSequenceId(java.lang.CharSequence sequenceId) {
    super.id(sequenceId);
    return this;
  }

  public LevelBindingModel withSequenceIdAndId(CharSequence sequenceId, long id) {
    super.id(sequenceId, id);
    return this;
  }

  public LevelBindingModel withSequenceIds(CharSequence sequenceId,
      CharSequence... otherSequenceIds) {
    super.id(sequenceId, otherSequenceIds);
    return this;
  }

  public LevelBindingModel withNumberIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public LevelBindingModel withLayout(int layoutRes) {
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
   * Nulls every listener and the view model, then resets the superclass, returning the model to an
   * unconfigured state.
   */
  public LevelBindingModel resetSelf() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onVisibilityStateListener = null;
    onVisibilityListener = null;
    viewModel = null;
    super.reset();
    return this;
  }

  public LevelBindingModel showSelf() {
    super.show();
    return this;
  }

  public LevelBindingModel showSelfAnimated(boolean animate) {
    super.show(animate);
    return this;
  }

  public LevelBindingModel spanSizeOverrideSelf(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public LevelBindingModel withViewModel(LevelItemViewModel viewModel) {
    // onMutation precedes the assignment so Epoxy can reject the change if the model has already
    // been added to a controller.
    this.onMutation();
    this.viewModel = viewModel;
    return this;
  }

  /**
   * The given string becomes the model's id, so equal strings give equal ids.
   */
  @Override
  public LevelModelBuilder setSequenceId(CharSequence s) {
    withSequenceId(s);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the superclass adds the model, addWithDebugValidation records its state for the pre-
    // and post-bind checks to compare against.
    addWithDebugValidation(controller);
  }

  /**
   * Builder form of spanSizeOverride that returns the builder interface for chaining.
   */
  @Override
  public LevelModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    spanSizeOverrideSelf(spanSizeOverride);
    return this;
  }

  /**
   * Routes through withViewModel so the mutation check also guards the builder path.
   */
  @Override
  public LevelModelBuilder setViewModel(LevelItemViewModel viewModel) {
    withViewModel(viewModel);
    return this;
  }

  /**
   * After super.equals, only whether each listener and the view model is null is compared; two
   * models holding different level items are equal when all else matches.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof LevelBindingModel)) {return false;}
    if (!super.equals(o)) {return false;}
    LevelBindingModel that = (LevelBindingModel) o;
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

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field contributes 1 if set and 0 if null, the same facts equals checks, keeping hashes
    // consistent with equality.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    result = 31 * result + (viewModel == null ? 0 : 1);
    return result;
  }

  /**
   * The EpoxyModel overrides from here forward to the typed *Self and with* methods, so both call
   * styles share one path to the superclass.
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
    return "LevelBindingModel_{"
        + "viewModel=" + viewModel
        + "}"
        + super.toString();
  }

  /**
   * Full bind: setVariable returns false when the layout lacks a viewModel variable, and that is
   * reported as an IllegalStateException.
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
   * Default layout, used when withLayout is never called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.level;
  }
}
