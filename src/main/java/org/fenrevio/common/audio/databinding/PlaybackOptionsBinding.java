/*
 * Holds typed references to the views of one playback-options screen so callers can reach them
 * without looking views up by id. The views are a toolbar, an action button, a confirm button, and
 * four radio groups, each with a title text view and radio buttons. A generated subclass passes
 * every view into the constructor once, and the final fields keep them for the binding's lifetime.
 * The one mutable piece is the playback controller variable, which only an implementation of the
 * abstract setter can fill.
 */
package org.fenrevio.common.audio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.fenrevio.common.audio.pd.PlaybackController;

/**
 * Abstract because the data-binding library supplies the concrete subclass that inflates the
 * layout and implements the variable setter.
 */
public abstract class PlaybackOptionsBinding extends ViewDataBinding {
    /**
     * Every view field is final and marked non-null, so code using the binding can read it
     * directly without a null check once construction has finished.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RadioButton firstOptionFirstRadio;

    @NonNull
    public final RadioButton firstOptionSecondRadio;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final RadioButton firstOptionThirdRadio;

    @NonNull
    public final RadioGroup firstOptionGroup;

    @NonNull
    public final RadioButton secondOptionFirstRadio;

    @NonNull
    public final RadioButton secondOptionSecondRadio;

    @NonNull
    public final RadioButton secondOptionThirdRadio;

    @NonNull
    public final RadioGroup secondOptionGroup;

    @NonNull
    public final TextView firstOptionTitle;

    @NonNull
    public final RadioButton thirdOptionFirstRadio;

    @NonNull
    public final RadioButton thirdOptionSecondRadio;

    @NonNull
    public final TextView secondOptionTitle;

    @NonNull
    public final RadioButton fourthOptionFirstRadio;

    @NonNull
    public final RadioGroup thirdOptionGroup;

    @NonNull
    public final RadioButton thirdOptionRadioFourth;

    @NonNull
    public final TextView thirdOptionTitle;

    @NonNull
    public final RadioButton fourthOptionSecondRadio;

    @NonNull
    public final RadioButton fourthOptionThirdRadio;

    @NonNull
    public final RadioButton fourthOptionFourthRadio;

    @NonNull
    public final RadioGroup fourthOptionGroup;

    @NonNull
    public final TextView fourthOptionTitle;

    /**
     * Stays null until a subclass's setController stores a value, since nothing in this class
     * assigns it; anything reading it must handle the null case.
     */
    @Nullable
    protected PlaybackController controller;

    /**
     * The parameter order is fixed by the caller and does not match the field order, so a new view
     * must be added in the same position here and in the subclass's call. Only the views that have
     * a matching field are kept; the rest are accepted just so the signature lines up.
     */
    protected PlaybackOptionsBinding(
            final Object _bindingComponent,
            final View _root,
            final int _localFieldCount,
            final Toolbar toolbar,
            final Button actionButton,
            final RadioGroup spareRadioGroup,
            final RadioButton firstOptionFirstRadio,
            final RadioButton firstOptionSecondRadio,
            final TextView spareTextView1,
            final MaterialButton confirmButton,
            final TextView spareTextView2,
            final View spareView,
            final TextView spareTextView3,
            final RadioButton firstOptionThirdRadio,
            final RadioGroup firstOptionGroup,
            final RadioButton secondOptionFirstRadio,
            final RadioButton secondOptionSecondRadio,
            final RadioButton secondOptionThirdRadio,
            final RadioGroup secondOptionGroup,
            final TextView firstOptionTitle,
            final RadioButton thirdOptionFirstRadio,
            final RadioButton thirdOptionSecondRadio,
            final TextView secondOptionTitle,
            final RadioButton fourthOptionFirstRadio,
            final RadioGroup thirdOptionGroup,
            final RadioButton thirdOptionRadioFourth,
            final TextView thirdOptionTitle,
            final RadioButton fourthOptionSecondRadio,
            final RadioButton fourthOptionThirdRadio,
            final RadioButton fourthOptionFourthRadio,
            final RadioGroup fourthOptionGroup,
            final TextView fourthOptionTitle
    ) {
        // This must run first, because Java requires the superclass constructor before any field
        // assignment. It gives ViewDataBinding the binding component, the root view and the count
        // of observed local fields that it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.firstOptionFirstRadio = firstOptionFirstRadio;
        this.firstOptionSecondRadio = firstOptionSecondRadio;
        this.confirmButton = confirmButton;
        this.firstOptionThirdRadio = firstOptionThirdRadio;
        this.firstOptionGroup = firstOptionGroup;
        this.secondOptionFirstRadio = secondOptionFirstRadio;
        this.secondOptionSecondRadio = secondOptionSecondRadio;
        this.secondOptionThirdRadio = secondOptionThirdRadio;
        this.secondOptionGroup = secondOptionGroup;
        this.firstOptionTitle = firstOptionTitle;
        this.thirdOptionFirstRadio = thirdOptionFirstRadio;
        this.secondOptionTitle = secondOptionTitle;
        this.thirdOptionSecondRadio = thirdOptionSecondRadio;
        this.fourthOptionFirstRadio = fourthOptionFirstRadio;
        this.thirdOptionGroup = thirdOptionGroup;
        this.thirdOptionRadioFourth = thirdOptionRadioFourth;
        this.thirdOptionTitle = thirdOptionTitle;
        this.fourthOptionSecondRadio = fourthOptionSecondRadio;
        this.fourthOptionThirdRadio = fourthOptionThirdRadio;
        this.fourthOptionFourthRadio = fourthOptionFourthRadio;
        this.fourthOptionGroup = fourthOptionGroup;
        this.fourthOptionTitle = fourthOptionTitle;
    }

    /**
     * This is the only way outside code can set the controller variable; a null argument is
     * allowed, as the annotation shows.
     */
    public abstract void setController(@Nullable PlaybackController controller);
}
