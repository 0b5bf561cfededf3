/*
 * Concrete binding for the second two-button prompt: a static table tells mapBindings where the
 * text and the two buttons go, and the constructor hands those views to the base class. With no
 * observed fields or variables, each bind pass only clears the dirty flag.
 */
package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.R;

public class ChallengeVideoBindingImpl extends ChallengeVideoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {

    sIncludes = null;
    // Index 0 is left for the root, so these ids fill slots 1 to 3 of the four that mapBindings is
    // asked for.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_text, 1);
    sViewsWithIds.put(R.id.video_yes, 2);
    sViewsWithIds.put(R.id.video_no, 3);
  }

  /**
   * All bits start set. The constructor then replaces them with a single bit through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ChallengeVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ChallengeVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields matches onFieldChange, which reports no changes.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
        , (Button) bindings[3]
        , (TextView) bindings[1]
        , (Button) bindings[2]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is applied; clearing the bit is what makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as handled and stores nothing.
    return true;
  }
}
