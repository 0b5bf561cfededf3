/*
 * Binds one BaseQuestion to a card that shows the question text. The card's padding and border
 * follow the question's answerFlag, and a tap on the card asks the question to update. The setter
 * and two observer callbacks record what changed as bits in mDirtyFlags: 1 means the answerFlag
 * changed, 2 means the question was replaced or notified, and 4 means a full rebind.
 * executeBindings takes and clears those bits, then touches only the views that depend on them.
 * Observer slot 0 follows the answerFlag and slot 1 follows the question.
 */
package org.fenrevio.sadhakam.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.challenge.BaseQuestion;
import org.fenrevio.sadhakam.listener.ItemClickListener;

public class QuizCardBinding extends CardBinding implements ItemClickListener.ItemClickCallback {
    /**
     * Both are null: there are no included layouts and no views looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback3;
    private final TextView mboundView1;
    /**
     * Read and written only under synchronized(this). The bits are described in the class
     * overview.
     */
    private long mDirtyFlags;

    public QuizCardBinding(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings returns two views: index 0 is the card root and index 1 is the question
        // TextView.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    private QuizCardBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 2, (CardView) bindings[0]);
        // All bits are set at first; invalidateAll below narrows them to bit 4.
        this.mDirtyFlags = -1;
        this.cardView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(_root);
        // Listener id 1 comes back as viewId in onItemClick. That method ignores the id, because
        // the card is the only view it serves.
        this.mCallback3 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone still passes the 7 and 6 masks in executeBindings. A full pass therefore
            // reads the question text and recomputes the padding and background, and it also
            // attaches the click listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 161 is the challenge variable; any other id is reported as not set.
        if (161 == variableId) {
            setChallenge((BaseQuestion) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChallenge(BaseQuestion Challenge) {
        // Registering slot 1 makes the question's property notifications arrive at
        // onChallengeChanged through onFieldChange. The listener moves from any previously bound
        // question to the new one.
        updateRegistration(1, Challenge);
        this.challenge = Challenge;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    /**
     * Only fieldId 0, the whole-object change an ObservableBoolean reports when set, marks bit 1.
     * Other ids return false.
     */
    private boolean onStateChanged(ObservableBoolean AnswerFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * A whole-object notification from the question marks bit 2, so its text is read again.
     * Notifications for specific properties are ignored.
     */
    private boolean onChallengeChanged(BaseQuestion Challenge, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onChallengeChanged((BaseQuestion) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float questionTextMargin = 0.0F;
        SpannableString questionText = null;
        Drawable questionTextBackground = null;
        BaseQuestion answer = this.challenge;
        boolean answerIsPlaying = false;
        if ((dirtyFlags & 7) != 0) {
            // The text is read only for bits 2 or 4. When only the answerFlag flipped (bit 1),
            // questionText stays null, but the text setter further down is skipped too, so the
            // view keeps its old text.
            if ((dirtyFlags & 6) != 0 && answer != null) {
                questionText = answer.getSpannedText();
            }
            ObservableBoolean answerFlag = null;
            if (answer != null) {
                answerFlag = answer.answerFlag;
            }
            // Slot 0 is re-registered on every pass, so the observer follows the flag of whichever
            // question is bound now. A null question or flag clears the registration.
            updateRegistration(0, answerFlag);
            if (answerFlag != null) {
                answerIsPlaying = answerFlag.get();
            }
            if ((dirtyFlags & 7) != 0) {
                long j;
                if (answerIsPlaying) {
                    j = dirtyFlags | 16;
                } else {
                    j = dirtyFlags | 8;
                }
                dirtyFlags = j;
                if (answerIsPlaying) {
                    j = 64;
                } else {
                    j = 32;
                }
                dirtyFlags |= j;
            }
            // Example: with the flag true, the view gets the border_box_normal_primary background
            // and quiz_padding_when_playing padding. With the flag false, the background is null,
            // which removes any border, and the padding is quiz_padding.
            if (answerIsPlaying) {
                questionTextBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.border_box_normal_primary);
            }
            questionTextMargin = this.mboundView1.getResources().getDimension(answerIsPlaying ? R.dimen.quiz_padding_when_playing : R.dimen.quiz_padding);
        }
        // The listener is attached only on a full rebind, which is once after construction and
        // again after each invalidateAll.
        if ((4 & dirtyFlags) != 0) {
            this.cardView.setOnClickListener(this.mCallback3);
        }
        if ((7 & dirtyFlags) != 0) {
            ViewBindingAdapter.setPadding(this.mboundView1, questionTextMargin);
            ViewBindingAdapter.setBackground(this.mboundView1, questionTextBackground);
        }
        // The text is set only when the question was replaced, notified or fully rebound.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, questionText);
        }
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // Does nothing while no question is bound; otherwise it asks the bound question to update
        // itself.
        boolean challengeBool1 = false;
        BaseQuestion Challenge = this.challenge;
        if (Challenge != null) {
            challengeBool1 = true;
        }
        if (challengeBool1) {
            Challenge.updateChallenge();
        }
    }
}
