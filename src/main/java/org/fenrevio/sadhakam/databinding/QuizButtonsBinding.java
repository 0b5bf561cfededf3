package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.challenge.NotePresenter;

/**
 * Abstract base for the quiz option layout. It exposes twenty option buttons and their frame; a
 * subclass supplies how the NotePresenter is bound.
 */
public abstract class QuizButtonsBinding extends ViewDataBinding {
    protected NotePresenter challenge;
    public final Button optionButton1;
    public final Button optionButton2;
    public final Button optionButton3;
    public final Button optionButton4;
    public final Button optionButton5;
    public final Button optionButton6;
    public final Button optionButton7;
    public final Button optionButton8;
    public final Button optionButton9;
    public final Button optionButton10;
    public final Button optionButton11;
    public final Button optionButton12;
    public final Button optionButton13;
    public final Button optionButton14;
    public final Button optionButton15;
    public final Button optionButton16;
    public final Button optionButton17;
    public final Button optionButton18;
    public final Button optionButton19;
    public final Button optionButton20;
    public final FrameLayout frameLayout;

    /**
     * Fields are assigned by name from the arguments. A caller must pass the buttons in parameter
     * order 1 to 20, because swapping two arguments silently swaps which field refers to which
     * view.
     */
    protected QuizButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button optionButton1, Button optionButton2, Button optionButton3, Button optionButton4, Button optionButton5, Button optionButton6, Button optionButton7, Button optionButton8, Button optionButton9, Button optionButton10, Button optionButton11, Button optionButton12, Button optionButton13, Button optionButton14, Button optionButton15, Button optionButton16, Button optionButton17, Button optionButton18, Button optionButton19, Button optionButton20, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionButton1 = optionButton1;
        this.optionButton2 = optionButton2;
        this.optionButton3 = optionButton3;
        this.optionButton4 = optionButton4;
        this.optionButton5 = optionButton5;
        this.optionButton6 = optionButton6;
        this.optionButton7 = optionButton7;
        this.optionButton8 = optionButton8;
        this.optionButton9 = optionButton9;
        this.optionButton10 = optionButton10;
        this.optionButton11 = optionButton11;
        this.optionButton12 = optionButton12;
        this.optionButton13 = optionButton13;
        this.optionButton14 = optionButton14;
        this.optionButton15 = optionButton15;
        this.optionButton16 = optionButton16;
        this.optionButton17 = optionButton17;
        this.optionButton18 = optionButton18;
        this.optionButton19 = optionButton19;
        this.optionButton20 = optionButton20;
        this.frameLayout = frameLayout;
    }

    public abstract void setChallenge(NotePresenter Challenge);
}
