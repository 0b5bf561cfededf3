/*
 * Abstract holder for a two-button prompt layout: the root ConstraintLayout and the yes and no
 * buttons are kept as final fields for callers, and no variables are bound.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChallengeHearBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  /**
   * The local field count passes straight through to ViewDataBinding.
   */
  protected ChallengeHearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Button noButton, TextView textView, Button yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }
}
