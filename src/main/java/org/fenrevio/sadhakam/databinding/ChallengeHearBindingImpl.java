package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.R;

/**
 * The layout has no binding expressions, so no variables or observers are needed and nothing is
 * written to views.
 */
public class ChallengeHearBindingImpl extends ChallengeHearBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {

    sIncludes = null;
    // Keys are view ids and values are indexes into the bindings array. Index 0 is the root, so
    // the array size is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.volume_text, 1);
    sViewsWithIds.put(R.id.volume_yes, 2);
    sViewsWithIds.put(R.id.volume_no, 3);
  }

  /**
   * All bits start set. The constructor then replaces them with a single bit through e0.
   */
  private long mDirtyFlags = -1L;

  public ChallengeHearBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, h0(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ChallengeHearBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must follow the indexes above: volume_no is at 3 and volume_yes at 2.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
        , (Button) bindings[3]
        , (TextView) bindings[1]
        , (Button) bindings[2]
        );
    this.container.setTag(null);
    q0(root);
    e0();
  }

  @Override
  protected void S() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean d0() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void e0() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    m0();
  }


  @Override
  protected boolean i0(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean r0(int variableId, Object variable) {
    return true;
  }
}
