/*
 * Abstract holder for a challenge card layout: it keeps the four card views as final fields, plus
 * the question and note presenter variables that a subclass sets and reads when it rebinds.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.challenge.ChoicesViewModel;
import org.fenrevio.sadhakam.challenge.Question;

public abstract class BaseChallengeCardBinding extends ViewDataBinding {
  /**
   * Both variables start null and are assigned through the subclass setters before a rebind is
   * requested.
   */
  protected ChoicesViewModel mNotePresenter;

  protected Question mQuestion;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView questionText;

  protected BaseChallengeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerText, CardView cardView, View dividerView, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerText = answerText;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.questionText = questionText;
  }
}
