/*
 * Binds a practice screen's views to a ChallengeViewModel, an AudioPlayer, an AudioOutput and a
 * FragmentManager. Setters and change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the challenge and audio
 * values, and writes into each view only the values whose bits are set. Six included layout
 * bindings are invalidated, checked and executed together with this one. Two click listeners send
 * subtitle and logo taps to onItemClick.
 */
package org.fenrevio.sadhakam.databinding;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.fenrevio.common.audio.kattai.AudioOutput;
import org.fenrevio.common.audio.kattai.AudioPlayer;
import org.fenrevio.common.audio.kattai.KattaiDialogFragment;
import org.fenrevio.common.components.binding.ImageBindingAdapters;
import org.fenrevio.common.components.binding.OfferBindingAdapters;
import org.fenrevio.sadhakam.challenge.ChallengeViewModel;
import org.fenrevio.sadhakam.challenge.ChoicesViewModel;
import org.fenrevio.sadhakam.listener.ItemClickListener;

/**
 * Acts as the ItemClickCallback for both listeners it builds, so each tap arrives in onItemClick
 * with the source id its listener was created with.
 */
public class ChallengeGuidanceBindingImpl extends PracticeScreenBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Tells mapBindings which slots hold included layouts: slots 8 to 12 sit inside slot 0, and
     * the keyboard in slot 7 sits inside slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views that are found by resource id rather than by binding tag, placed into slots 13 and 14.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Sized to 15 so it matches the slot count passed to mapBindings in the public
        // constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(0, new String[]{"challenge_guidance_prompt", "challenge_guidance_hear", "challenge_guidance_volume", "challenge_guidance_answer", "challenge_guidance_video"},
                new int[]{8, 9, 10, 11, 12}, new int[]{org.fenrevio.sadhakam.R.layout.challenge_guidance_prompt, org.fenrevio.sadhakam.R.layout.challenge_guidance_hear, org.fenrevio.sadhakam.R.layout.challenge_guidance_volume,
                        org.fenrevio.sadhakam.R.layout.challenge_guidance_answer, org.fenrevio.sadhakam.R.layout.challenge_guidance_video});
        INCLUDES.setIncludes(1, new String[]{"choices_keyboard"}, new int[]{7}, new int[]{org.fenrevio.sadhakam.R.layout.choices_keyboard});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(org.fenrevio.sadhakam.R.id.guideline_horizontal_appbar_bottom, 13);
        VIEWS_WITH_IDS.put(org.fenrevio.sadhakam.R.id.challenge_recyclerView, 14);
    }

    /**
     * Slot 0 of the mapped array, the root CoordinatorLayout of the screen.
     */
    private final CoordinatorLayout rootLayout2;
    /**
     * Built once in the constructor and never replaced, which is why executeBindings attaches both
     * only on a full rebind.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ChallengeGuidanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 15-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }
    
    private ChallengeGuidanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local slots, matching localFieldIds 0 to 8 in
        // onFieldChange. Each cast must match the view type found at that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.Toolbar) bindings[2], (AnswerBindingBase) bindings[11]
            , (HearBindingBase) bindings[9], (PromptBindingBase) bindings[8]
            , (ChallengeVideoBinding) bindings[12], (ChallengeHearBinding) bindings[10]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[14], (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6], (QuizButtonsBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4]
            );
        // Each mapped view's binding tag is cleared once mapBindings has used it, and setRootTag
        // below stores this binding on the root.
        this.toolbar.setTag(null);
        // Registers each included binding as a child of this one, so the six children follow this
        // binding.
        setContainedBinding(this.exerciseHeader);
        setContainedBinding(this.challengeHeader);
        setContainedBinding(this.playerControls);
        setContainedBinding(this.timerView);
        setContainedBinding(this.progressView);
        this.iconView.setTag(null);
        this.titleLabel.setTag(null);
        setContainedBinding(this.keyboard);
        this.rootLayout.setTag(null);
        this.subtitleLabel.setTag(null);
        this.rootLayout2 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the values onItemClick switches on to tell a subtitle tap from a
        // logo tap.
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback2 = new ItemClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-rebind bit
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is the full-rebind bit. Every mask that updates a view in
                // executeBindings contains it, so one pass refreshes every view and attaches the
                // click listeners.
                mDirtyFlags = 0x20000L;
        }
        // The six included bindings are invalidated as well, so their own passes also run in full.
        this.keyboard.invalidateAll();
        this.playerControls.invalidateAll();
        this.challengeHeader.invalidateAll();
        this.progressView.invalidateAll();
        this.exerciseHeader.invalidateAll();
        this.timerView.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even before the included bindings are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.keyboard.hasPendingBindings()) {
            return true;
        }
        if (this.playerControls.hasPendingBindings()) {
            return true;
        }
        if (this.challengeHeader.hasPendingBindings()) {
            return true;
        }
        if (this.progressView.hasPendingBindings()) {
            return true;
        }
        if (this.exerciseHeader.hasPendingBindings()) {
            return true;
        }
        if (this.timerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case turns a change
        // notice from that object into a dirty bit. Returning true means a rebind is needed; an
        // unknown slot or field id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoFlag((ChallengeVideoBinding) object, fieldId);
            case 1 :
                return onChangeHearFlag((ChallengeHearBinding) object, fieldId);
            case 2 :
                return onChangeKeyboardFlag((QuizButtonsBinding) object, fieldId);
            case 3 :
                return onChangePromptFlag((AnswerBindingBase) object, fieldId);
            case 4 :
                return onChangeAnswerFlag((PromptBindingBase) object, fieldId);
            case 5 :
                return onChangeAudioFlag((AudioPlayer) object, fieldId);
            case 6 :
                return onChangeVolumeFlag((HearBindingBase) object, fieldId);
            case 7 :
                return onChangeResultFlag((org.fenrevio.sadhakam.challenge.ChoicesViewModel) object, fieldId);
            case 8 :
                return onChangeChallengeFlag((org.fenrevio.sadhakam.challenge.ChallengeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoFlag(ChallengeVideoBinding ExerciseVideo, int fieldId) {
        // fieldId 0 reports a change to the whole object and sets this slot's single bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHearFlag(ChallengeHearBinding ExerciseHear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyboardFlag(QuizButtonsBinding keyboard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromptFlag(AnswerBindingBase ExercisePrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnswerFlag(PromptBindingBase ExerciseAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioFlag(AudioPlayer audioPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolumeFlag(HearBindingBase ExerciseVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultFlag(org.fenrevio.sadhakam.challenge.ChoicesViewModel result, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each observed field of the challenge has its own bit, so one property change refreshes only
     * its views. 147 sets 0x1000 for the toolbar title, 62 sets 0x2000 for the play icon, 135 sets
     * 0x4000 for icon and logo visibility, 56 sets 0x8000 for the verdict icon and text, and 118
     * sets 0x10000 for the title label. fieldId 0 sets 0x100, which every challenge mask includes.
     */
    private boolean onChangeChallengeFlag(org.fenrevio.sadhakam.challenge.ChallengeViewModel challenge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragmentHost(androidx.fragment.app.FragmentManager Fragment) {
        // Not observed through updateRegistration; mFragment is read only when the subtitle is
        // tapped, in onItemClick.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setAudioOutput(AudioOutput viewModel) {
        // Like the fragment host, mViewModel is not observed; its only reader is the subtitle tap
        // handler.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setAudioPlayer(AudioPlayer AudioSource) {
        // updateRegistration moves the slot 5 observer from any earlier player to this one, so
        // later changes from it arrive in onChangeAudioFlag.
        updateRegistration(5, AudioSource);
        this.mAudioSource = AudioSource;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setChallenge(ChallengeViewModel Challenge) {
        // Slot 8 is re-pointed to the new challenge, so its property changes reach
        // onChangeChallengeFlag.
        updateRegistration(8, Challenge);
        this.mChallenge = Challenge;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes by variable id to the typed setter, and each id matches the one that setter
        // passes to notifyPropertyChanged. An unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (76 == variableId) {
            setAudioOutput((AudioOutput) variable);
        }
        else if (40 == variableId) {
            setFragmentHost((androidx.fragment.app.FragmentManager) variable);
        }
        else if (78 == variableId) {
            setAudioPlayer((AudioPlayer) variable);
        }
        else if (161 == variableId) {
            setChallenge((ChallengeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means changes that arrive during this
        // pass set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every update in this pass uses the same objects.
        AudioPlayer audioSource = mAudioSource;
        ChallengeViewModel challenge = mChallenge;
        // Read when the full-rebind bit, the player's fieldId 74 bit or a new player is set. A
        // null player gives null subtitle text.
        SpannableStringBuilder audioSourceText = (dirtyFlags & 0x20820L) != 0 && audioSource != null ? audioSource.getDisplayText() : null;
        boolean answerCorrect = false;
        String challengeTitle;
        int iconVisibility;
        int playIconRes;
        int verdictIconRes;
        boolean playable;
        int logoVisibility;
        ChoicesViewModel notePresenter;
        String verdictDescription;
        SpannableString toolbarTitle;

        // 0x3f180 is the union of all challenge-driven masks plus 0x80. Every apply block below
        // that uses these locals tests a subset of it, so the placeholders in the else branch are
        // never written to a view.
        if ((dirtyFlags & 0x3f180L) != 0) {
            // 0x30100 is full rebind, fieldId 118 or a new challenge.
            challengeTitle = (dirtyFlags & 0x30100L) != 0 && challenge != null ? challenge.getRemainingText() : null;
            long playFlags = dirtyFlags & 0x22100L;
            if (playFlags != 0) {
                if (challenge != null) {
                    // With no challenge, playable is false and the inactive play icon is chosen.
                    playable = challenge.hasPendingChallenge();
                } else {
                    playable = false;
                }
                if (playFlags != 0) {
                    dirtyFlags |= playable ? 0x8000000L : 0x4000000L;
                }
                if (playable) {
                    playIconRes = org.fenrevio.sadhakam.R.drawable.ic_play_circled_active;
                } else {
                    playIconRes = org.fenrevio.sadhakam.R.drawable.ic_play_circled_inactive;
                }
            } else {
                playIconRes = 0;
                playable = false;
            }
            // 0x21100 is full rebind, fieldId 147 or a new challenge. With no challenge, null is
            // later passed to the toolbar's setTitle.
            if ((dirtyFlags & 0x21100L) != 0 && challenge != null) {
                toolbarTitle = challenge.getSpannedText();
            } else {
                toolbarTitle = null;
            }
            // 0x80 joins here so that a change of the presenter object itself also re-reads and
            // re-passes it.
            if ((dirtyFlags & 0x20180L) != 0) {
                if (challenge != null) {
                    notePresenter = challenge.getPresenter();
                } else {
                    notePresenter = null;
                }
                // Re-registering slot 7 on every re-read moves observation to the current
                // presenter. With no challenge, null is registered, which drops the old presenter.
                updateRegistration(7, notePresenter);
            } else {
                notePresenter = null;
            }
            long verdictFlags = dirtyFlags & 0x24100L;
            if (verdictFlags != 0) {
                boolean verdictShown;
                if (challenge != null) {
                    verdictShown = challenge.isVerdictShown();
                } else {
                    verdictShown = false;
                }
                if (verdictFlags != 0) {
                    if (verdictShown) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // For example, a shown verdict makes the icon VISIBLE and the logo INVISIBLE, and
                // a hidden one does the reverse. INVISIBLE rather than GONE keeps each view's
                // space in the layout.
                iconVisibility = verdictShown ? View.VISIBLE : View.INVISIBLE;
                logoVisibility = verdictShown ? View.INVISIBLE : View.VISIBLE;
            } else {
                iconVisibility = 0;
                logoVisibility = 0;
            }
            long answerFlags = dirtyFlags & 0x28100L;
            if (answerFlags != 0) {
                if (challenge != null) {
                    // A null challenge leaves answerCorrect false, which picks the wrong-answer
                    // string and the red close icon.
                    answerCorrect = challenge.isPlaybackStarted();
                }
                if (answerFlags != 0) {
                    if (answerCorrect) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                verdictDescription = this.iconView.getResources()
                        .getString(answerCorrect ? org.fenrevio.sadhakam.R.string.verdict_right_answer
                        : org.fenrevio.sadhakam.R.string.verdict_wrong_answer);
                verdictIconRes = answerCorrect ? org.fenrevio.sadhakam.R.drawable.ic_tick_circled_green
                        : org.fenrevio.sadhakam.R.drawable.ic_close_red;
            } else {
                verdictIconRes = 0;
                verdictDescription = null;
            }
        } else {
            toolbarTitle = null;
            verdictDescription = null;
            notePresenter = null;
            challengeTitle = null;
            verdictIconRes = 0;
            iconVisibility = 0;
            logoVisibility = 0;
            playIconRes = 0;
            playable = false;
        }

        // Each view is written only when its mask matches. For example, a fieldId 147 change
        // (0x1000) redraws only the toolbar title, while every other view keeps its value.
        if ((dirtyFlags & 0x21100L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x28100L) != 0) {
            ImageBindingAdapters.setImageResource(this.iconView, verdictIconRes);
            // The content description setter sits behind a build SDK level check of 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(verdictDescription);
            }
        }
        if ((dirtyFlags & 0x24100L) != 0) {
            this.iconView.setVisibility(iconVisibility);
            this.logoImage.setVisibility(logoVisibility);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            // TextViewBindingAdapter.setText leaves the label alone when the new text equals the
            // current text.
            TextViewBindingAdapter.setText(this.titleLabel, challengeTitle);
        }
        if ((dirtyFlags & 0x20180L) != 0) {
            // The presenter goes to the keyboard's own binding, whose pass runs at the end of this
            // method.
            this.keyboard.setChallenge(notePresenter);
        }
        if ((dirtyFlags & 0x20820L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleLabel, audioSourceText);
        }
        // Listeners are attached only on a full rebind, because the two callback objects never
        // change after construction.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.subtitleLabel.setOnClickListener(this.mCallback1);
            this.logoImage.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x22100L) != 0) {
            ImageBindingAdapters.setImageResource(this.logoImage, playIconRes);
            // The play icon and the playable state are always written together from the same
            // hasPendingChallenge result.
            OfferBindingAdapters.setPlayable(this.logoImage, playable);
        }

        // The included bindings run after this binding has pushed its values to them, such as the
        // keyboard's presenter, so they bind against this pass's data.
        ViewDataBinding.executeBindingsOn(this.keyboard);
        ViewDataBinding.executeBindingsOn(this.playerControls);
        ViewDataBinding.executeBindingsOn(this.challengeHeader);
        ViewDataBinding.executeBindingsOn(this.progressView);
        ViewDataBinding.executeBindingsOn(this.exerciseHeader);
        ViewDataBinding.executeBindingsOn(this.timerView);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Source id 1 comes from the subtitle listener and 2 from the logo listener; any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // Passes mFragment and mViewModel as their setters last left them.
                KattaiDialogFragment.show(mFragment, mViewModel);
                break;
            }
            case 2: {
                // The challenge is read into a local and null-checked, so a logo tap before
                // setChallenge does nothing.
                ChallengeViewModel viewModel = mChallenge;
                if (viewModel != null) {
                    viewModel.stopPlayback();
                }
                break;
            }
        }
    }
    // dirtyFlags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
