/*
 * Wraps a BaseQuestion as an Epoxy data-binding list item that hands it to the layout's viewModel
 * variable, defaulting to R.layout.cue. Callers configure it through the chained with* methods or
 * the QueryBuilder entry points setLabel and setChallenge, then add it to an EpoxyController,
 * which records its state. Epoxy later calls handlePreBind, one of the setDataBindingVariables
 * overloads and handlePostBind, and any listener that is set hears about bind, unbind and
 * visibility events. Equality, hashing and the rebind check look only at whether each field is
 * null, on top of what the superclass compares.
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
import org.fenrevio.sadhakam.challenge.BaseQuestion;

public class CueBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, QueryBuilder {
  private OnModelBoundListener<CueBindingModel, DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<CueBindingModel, DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<CueBindingModel, DataBindingHolder> onVisibilityStateListener;
  private OnModelVisibilityChangedListener<CueBindingModel, DataBindingHolder> onVisibilityListener;
  /**
   * The only data passed to the layout; null until setViewModel or setChallenge is called, and
   * cleared again by resetSelf.
   */
  private BaseQuestion viewModel;

  /**
   * Partial rebind, used when Epoxy has a previous model for the same view. A previous model of
   * another type gets a full bind; for a previous CueBindingModel the variable is set again only
   * when exactly one of the two view models is null.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof CueBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    CueBindingModel that = (CueBindingModel) previousModel;
    // Example: previous viewModel null and new one a question gives true != false, so the variable
    // is rebound; two different non-null questions give false == false, and nothing is set here.
    if ((that.viewModel == null) != (viewModel == null)) {
      binding.setVariable(BR.viewModel, viewModel);
    }
  }

  /**
   * The superclass unbinds first, so the listener runs after the holder has already been unbound.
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
    // This check runs after the bound listener, so a listener that changes this model makes Epoxy
    // report a change during the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before binding, checks that nothing changed the model after it was added to the controller.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataHolder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public CueBindingModel hideSelf() {
    super.hide();
    return this;
  }

  /**
   * Each with* method calls the superclass directly; calling the overridden id or layout here
   * would loop back into these methods without end.
   */
  public CueBindingModel withId(long id) {
    super.id(id);
    return this;
  }

  public CueBindingModel withIds(long firstId, long secondId) {
    super.id(firstId, secondId);
    return this;
  }

  public CueBindingModel withSequenceId(java.lang.CharSequence sequenceId) {
    super.id(sequenceId);
    return this;
  }

  public CueBindingModel withSequenceIdAndId(CharSequence sequenceId, long id) {
    super.id(sequenceId, id);
    return this;
  }

  public CueBindingModel withSequenceIds(CharSequence sequenceId, CharSequence... otherSequenceIds
      ) {
    super.id(sequenceId, otherSequenceIds);
    return this;
  }

  public CueBindingModel withNumberIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public CueBindingModel withLayout(int layoutRes) {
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
   * Clears every listener and the view model before the superclass reset, so a reused model starts
   * unconfigured.
   */
  public CueBindingModel resetSelf() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onVisibilityStateListener = null;
    onVisibilityListener = null;
    viewModel = null;
    super.reset();
    return this;
  }

  public CueBindingModel showSelf() {
    super.show();
    return this;
  }

  public CueBindingModel showSelfAnimated(boolean animate) {
    super.show(animate);
    return this;
  }

  public CueBindingModel spanSizeOverrideSelf(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public CueBindingModel setViewModel(BaseQuestion viewModel) {
    // onMutation runs before the assignment so Epoxy can reject the change if the model is already
    // in a controller.
    this.onMutation();
    this.viewModel = viewModel;
    return this;
  }

  /**
   * The label becomes the model's string id, so two models given the same label share an id.
   */
  @Override
  public QueryBuilder setLabel(CharSequence s) {
    withSequenceId(s);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the superclass adds the model, addWithDebugValidation records its state, giving the
    // pre- and post-bind checks something to compare against.
    addWithDebugValidation(controller);
  }

  /**
   * Beyond super.equals, compares only whether each listener and the view model is null; two
   * models holding different questions compare equal if everything else matches.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof CueBindingModel)) {return false;}
    if (!super.equals(o)) {return false;}
    CueBindingModel that = (CueBindingModel) o;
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
  public QueryBuilder setChallenge(BaseQuestion challenge) {
    setViewModel(challenge);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field adds 1 when set and 0 when null, the same facts equals compares, so equal models
    // get equal hashes.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    result = 31 * result + (viewModel == null ? 0 : 1);
    return result;
  }

  /**
   * The EpoxyModel overrides from here on forward to the typed *Self and with* methods, so both
   * call styles end in the same superclass behaviour.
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
    return "CueBindingModel_{"
        + "viewModel=" + viewModel
        + "}"
        + super.toString();
  }

  /**
   * Full bind: setVariable returns false when the layout declares no viewModel variable, and that
   * is turned into an exception instead of leaving the item unbound.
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
   * Layout used when withLayout is never called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.cue;
  }
}
