/*
 * Abstract data-binding base for the practice screen. It holds final references to the toolbar,
 * labels, images and recycler view, and to the bindings of included sections for the answer, hear,
 * prompt, video and quiz buttons. It also declares four bound variables, a challenge view model,
 * an audio player, an audio output and a fragment manager, each with an abstract setter. Protected
 * fields of matching types hold one value of each.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import org.fenrevio.common.audio.kattai.AudioOutput;
import org.fenrevio.common.audio.kattai.AudioPlayer;
import org.fenrevio.sadhakam.challenge.ChallengeViewModel;

public abstract class PracticeScreenBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final AnswerBindingBase exerciseHeader;

    public final HearBindingBase challengeHeader;

    public final PromptBindingBase playerControls;

    public final ChallengeVideoBinding timerView;

    public final ChallengeHearBinding progressView;

    public final EpoxyRecyclerView recyclerView;

    public final ImageView iconView;

    public final TextView titleLabel;

    public final QuizButtonsBinding keyboard;

    public final ConstraintLayout rootLayout;

    public final TextView subtitleLabel;

    public final ImageView logoImage;

    /**
     * mViewModel is typed AudioOutput despite its name; the other three fields match the setters'
     * types one to one.
     */
    protected ChallengeViewModel mChallenge;

    protected AudioPlayer mAudioSource;

    protected AudioOutput mViewModel;

    protected androidx.fragment.app.FragmentManager mFragment;

    /**
     * footerView is stored in the keyboard field; the other stored arguments keep their own names.
     */
    protected PracticeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, AnswerBindingBase exerciseHeader, HearBindingBase challengeHeader, PromptBindingBase playerControls, ChallengeVideoBinding timerView, ChallengeHearBinding progressView, EpoxyRecyclerView recyclerView, ImageView iconView, TextView titleLabel, QuizButtonsBinding footerView, ConstraintLayout rootLayout, Guideline guideline, TextView subtitleLabel, ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.exerciseHeader = exerciseHeader;
        this.challengeHeader = challengeHeader;
        this.playerControls = playerControls;
        this.timerView = timerView;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.titleLabel = titleLabel;
        this.keyboard = footerView;
        this.rootLayout = rootLayout;
        this.subtitleLabel = subtitleLabel;
        this.logoImage = logoImage;
    }

    /**
     * Each setter is abstract, so the concrete binding decides how the value is kept and how it
     * reaches the views.
     */
    public abstract void setChallenge(ChallengeViewModel challenge);

    public abstract void setAudioPlayer(AudioPlayer audioPlayer);

    public abstract void setAudioOutput(AudioOutput audioOutput);

    public abstract void setFragmentHost(androidx.fragment.app.FragmentManager fragmentHost);
}
