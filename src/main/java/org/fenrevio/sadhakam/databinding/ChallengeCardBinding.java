/*
 * Binds a Question and a ChoicesViewModel to a challenge card: the question text, the chosen note
 * as answer text, a right-or-wrong status icon once the question is in its Verdict state, and a
 * divider shown only when the presenter reports enough playing and the question is selected.
 * Setters and observer callbacks OR bits into mDirtyFlags under the object lock. executeBindings
 * takes and clears those bits, computes only the values whose masks intersect them, and updates
 * only the affected views. Tapping the card calls updateChallenge on the current question.
 */
package org.fenrevio.sadhakam.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.fenrevio.common.audio.swaram.Swara;
import org.fenrevio.common.components.binding.ImageBindingAdapters;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.challenge.BaseQuestion;
import org.fenrevio.sadhakam.challenge.ChoicesViewModel;
import org.fenrevio.sadhakam.challenge.Question;
import org.fenrevio.sadhakam.listener.ItemClickListener;
import org.fenrevio.sadhakam.swara.SwaraTextFormatter;

public class ChallengeCardBinding extends BaseChallengeCardBinding implements ItemClickListener.ItemClickCallback {
  /**
   * Both are null: mapBindings gets no included layouts and no id-to-index table, only the five
   * slots.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {

    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ImageView statusIcon;

  /**
   * Built once with source id 1; it is attached to the card on a full rebind and routes taps to
   * onItemClick.
   */
  private final View.OnClickListener mCallbackAnswer;

  /**
   * Bits: 0x1 selected flag, 0x2 answer flag, 0x4 question, 0x8 presenter, 0x10, 0x20 and 0x40
   * single question properties, 0x80 a presenter property, 0x100 full rebind; higher bits are only
   * set inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ChallengeCardBinding(DataBindingComponent bindingComponent, View root) {
    // The private constructor reads the five slots as 0 card, 1 question text, 2 answer text, 3
    // status icon, 4 divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ChallengeCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 4 matches the observer ids 0 to 3 handled in onFieldChange.
    super(bindingComponent, root, 4, (TextView) bindings[2]
        , (CardView) bindings[0]
        , (View) bindings[4]
        , (TextView) bindings[1]
        );
    this.answerText.setTag(null);
    this.statusIcon = (ImageView) bindings[3];
    this.statusIcon.setTag(null);
    this.cardView.setTag(null);
    this.dividerView.setTag(null);
    this.questionText.setTag(null);
    setRootTag(root);
    mCallbackAnswer = new ItemClickListener(this, 1);
    // 0x100 is in every view mask of executeBindings, so the first pass fills all views.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the bits under the lock means a change flagged during the pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Question question = mQuestion;
    ChoicesViewModel notePresenter = mNotePresenter;
    SpannableString spannedText;
    boolean isVerdict;
    int statusIconVisibility;
    boolean hasSelectedNote;
    float padding;
    Drawable background;
    Swara selectedNote;
    // the extra dirty bits record which branch of each conditional expression was taken
    if ((dirtyFlags & 0x176L) != 0) {
      spannedText = (dirtyFlags & 0x114L) != 0 && question != null ? question.getSpannedText() : null;
      long stateFlags = dirtyFlags & 0x144L;
      if (stateFlags != 0) {
        // A null question counts as not in Verdict, which hides the status icon.
        isVerdict = (question != null ? question.getState() : null) == Question.QuestionState.Verdict;
        if (stateFlags != 0) {
          if (isVerdict) {
            dirtyFlags = dirtyFlags | 0x400L | 0x100000L;
          } else {
            dirtyFlags = dirtyFlags | 0x200L | 0x80000L;
          }
        }
        statusIconVisibility = isVerdict ? View.VISIBLE : View.GONE;
      } else {
        isVerdict = false;
        statusIconVisibility = 0;
      }
      long noteFlags = dirtyFlags & 0x124L;
      if (noteFlags != 0) {
        if (question != null) {
          selectedNote = question.getSelectedNote();
        } else {
          selectedNote = null;
        }
        // Only a selected note sets 0x40000000, which makes the formatted text get built below;
        // otherwise the answer text becomes empty.
        hasSelectedNote = selectedNote != null;
        if (noteFlags != 0) {
          if (hasSelectedNote) {
            dirtyFlags |= 0x40000000L;
          } else {
            dirtyFlags |= 0x20000000L;
          }
        }
      } else {
        selectedNote = null;
        hasSelectedNote = false;
      }
      long answerFlags = dirtyFlags & 0x106L;
      if (answerFlags != 0) {
        ObservableBoolean answerFlag = question != null ? question.answerFlag : null;
        // Registering on each pass moves the observer to the current question's answerFlag, or
        // drops it for a null question.
        updateRegistration(1, answerFlag);
        boolean answerFlagValue = answerFlag != null ? answerFlag.get() : false;
        if (answerFlags != 0) {
          if (answerFlagValue) {
            dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L;
          } else {
            dirtyFlags = dirtyFlags | 0x2000000L | 0x8000000L;
          }
        }
        // answerFlag true gives the playing padding and a bordered background; false gives the
        // normal padding and no background.
        padding = this.questionText.getResources().getDimension(answerFlagValue ? R.dimen.quiz_padding_when_playing : R.dimen.quiz_padding);
        background = answerFlagValue ? AppCompatResources.getDrawable(this.questionText.getContext(), R.drawable.border_box_normal_primary) : null;
      } else {
        background = null;
        padding = 0.0F;
      }
    } else {
      spannedText = null;
      background = null;
      selectedNote = null;
      isVerdict = false;
      statusIconVisibility = 0;
      padding = 0.0F;
      hasSelectedNote = false;
    }
    // 0x18d includes the full rebind, question, presenter, presenter property and selected flag
    // bits; a null presenter counts as not played enough.
    long playedFlags = dirtyFlags & 0x18dL;
    boolean playedEnough;
    if (playedFlags != 0) {
      playedEnough = notePresenter != null ? notePresenter.isPlayedEnough() : false;
      if (playedFlags != 0) {
        if (playedEnough) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
    } else {
      playedEnough = false;
    }
    java.lang.CharSequence formattedNote = (dirtyFlags & 0x40000000L) != 0 ? SwaraTextFormatter.formatSwaraWith(selectedNote, false) : null;
    int statusIconResource = 0;
    boolean selectedFlagValue;
    boolean correct;
    if ((dirtyFlags & 0x101000L) != 0) {
      // isCorrect is read only in the Verdict state, bit 0x100000; otherwise correct stays false.
      if ((dirtyFlags & 0x100000L) != 0 && question != null) {
        correct = question.isCorrect();
      } else {
        correct = false;
      }
      // The selected flag is read, and registration 0 updated, only when playedEnough set 0x1000
      // in this pass; otherwise it counts as false.
      if ((dirtyFlags & 0x1000L) != 0) {
        ObservableBoolean selectedFlag = question != null ? question.selectedFlag : null;
        updateRegistration(0, selectedFlag);
        selectedFlagValue = selectedFlag != null ? selectedFlag.get() : false;
      } else {
        selectedFlagValue = false;
      }
    } else {
      correct = false;
      selectedFlagValue = false;
    }
    long dividerFlags = dirtyFlags & 0x18dL;
    int dividerVisibility;
    if (dividerFlags != 0) {
      // The divider is VISIBLE only when playedEnough and the selected flag are both true.
      if (!playedEnough) {
        selectedFlagValue = false;
      }
      if (dividerFlags != 0) {
        dirtyFlags |= selectedFlagValue ? 0x40000L : 0x20000L;
      }
      dividerVisibility = selectedFlagValue ? View.VISIBLE : View.GONE;
    } else {
      dividerVisibility = 0;
    }
    long verdictFlags = dirtyFlags & 0x144L;
    int statusIconBackgroundColor;
    int answerTextColor;
    java.lang.String statusDescription;
    if (verdictFlags != 0) {
      // Before Verdict the colours take the wrong-answer branch, while the icon stays GONE.
      if (!isVerdict) {
        correct = false;
      }
      if (verdictFlags != 0) {
        if (correct) {
          dirtyFlags = dirtyFlags | 0x4000L | 0x10000L | 0x400000L | 0x1000000L;
        } else {
          dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x200000L | 0x800000L;
        }
      }
      // A right answer gives a light placeholder background, a tick and transparent answer text; a
      // wrong one gives a transparent background, a cross and disabled-colour answer text.
      statusIconBackgroundColor = correct ? getColorFromResource(this.statusIcon, R.color.answerPlaceHolderLight)
          : getColorFromResource(this.statusIcon, android.R.color.transparent);
      statusDescription = this.statusIcon.getResources().getString(correct ? R.string.verdict_right_answer : R.string.verdict_wrong_answer);
      statusIconResource = correct ? R.drawable.ic_tick_green : R.drawable.ic_close_red;
      answerTextColor = getColorFromResource(this.answerText, correct ? android.R.color.transparent : R.color.material_light_disabled);
    } else {
      statusDescription = null;
      answerTextColor = 0;
      statusIconBackgroundColor = 0;
    }
    long noteTextFlags = dirtyFlags & 0x124L;
    // This is null only when the note bits are clear, and then the setText below is skipped.
    java.lang.CharSequence answer = noteTextFlags != 0 ? (hasSelectedNote ? formattedNote : "") : null;

    if (noteTextFlags != 0) {
      TextViewBindingAdapter.setText(this.answerText, answer);
    }
    if ((dirtyFlags & 0x144L) != 0) {
      this.answerText.setTextColor(answerTextColor);
      ImageBindingAdapters.setImageResource(this.statusIcon, statusIconResource);
      this.statusIcon.setVisibility(statusIconVisibility);
      ViewBindingAdapter.setBackground(this.statusIcon, Converters.convertColorToDrawable(statusIconBackgroundColor));
      if(getBuildSdkInt() >= 4) {
        this.statusIcon.setContentDescription(statusDescription);
      }
    }
    // Only a full rebind sets the listener, and it is the same object each time.
    if ((dirtyFlags & 0x100L) != 0) {
      this.cardView.setOnClickListener(mCallbackAnswer);
    }
    if ((dirtyFlags & 0x18dL) != 0) {
      this.dividerView.setVisibility(dividerVisibility);
    }
    if ((dirtyFlags & 0x106L) != 0) {
      ViewBindingAdapter.setPadding(this.questionText, padding);
      ViewBindingAdapter.setBackground(this.questionText, background);
    }
    if ((dirtyFlags & 0x114L) != 0) {
      TextViewBindingAdapter.setText(this.questionText, spannedText);
    }
  }

  /**
   * sourceId is ignored, and taps do nothing while no question is set.
   */
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    BaseQuestion question = mQuestion;
    if (question != null) {
      question.updateChallenge();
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
        // Assigns rather than ORs, since 0x100 alone already forces every update.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeAnswerFlag((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeQuestion((Question) object, fieldId);
      case 3 :
        return onChangeNotePresenter((ChoicesViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelectedFlag(ObservableBoolean QuestionSelectedFlag, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
      return true;
    }
    return false;
  }
  private boolean onChangeAnswerFlag(ObservableBoolean QuestionAnswerFlag, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
      return true;
    }
    return false;
  }
  /**
   * Property 0 marks the whole question (0x4); 147, 156 and 83 set 0x10, 0x20 and 0x40, which
   * refresh only the question text, the answer text and the verdict views respectively.
   */
  private boolean onChangeQuestion(Question QuestionModifier, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
      return true;
    }
    else if (fieldId == 147) {
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
      return true;
    }
    else if (fieldId == 156) {
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
      return true;
    }
    else if (fieldId == 83) {
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
      return true;
    }
    return false;
  }
  /**
   * Both bits fall only under 0x18d, so presenter changes update just the divider.
   */
  private boolean onChangeNotePresenter(ChoicesViewModel cNotePresenter, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
      return true;
    }
    else if (fieldId == 105) {
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
        case 161 :
            setQuestion((Question) variable);
            return true;
        case 12 :
            setNotePresenter((ChoicesViewModel) variable);
            return true;
    }
    return false;
  }

  public void setNotePresenter(@Nullable ChoicesViewModel notePresenter) {
    // Registering first moves the observer from the old presenter to the new one, or drops it for
    // null, before the field changes.
    updateRegistration(3, notePresenter);
    this.mNotePresenter = notePresenter;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  public void setQuestion(@Nullable Question question) {
    // Same steps with registration 2 and bit 0x4, which refreshes every view except the click
    // listener.
    updateRegistration(2, question);
    this.mQuestion = question;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }
}
