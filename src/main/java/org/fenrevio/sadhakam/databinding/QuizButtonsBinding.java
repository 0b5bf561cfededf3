/*
 * Holds the view references for a quiz answer layout, so callers can reach each choice button
 * through a named field instead of looking it up. The constructor maps twenty positional button
 * arguments and a frame onto those fields. Data flows in only through the abstract setChallenge.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.challenge.ChoicesViewModel;

/**
 * Abstract base for the quiz option layout. It exposes twenty option buttons and their frame; a
 * subclass supplies how the ChoicesViewModel is bound.
 */
public abstract class QuizButtonsBinding extends ViewDataBinding {
    /**
     * The current choices model, kept for the subclass. It starts as null.
     */
    protected ChoicesViewModel challenge;
    public final Button buttonDha1;
    public final Button buttonDha2;
    public final Button buttonDha2Ni1;
    public final Button buttonDha3;
    public final Button buttonDha3Ni2;
    public final Button buttonGa1;
    public final Button buttonGa2;
    public final Button buttonGa3;
    public final Button buttonMa1;
    public final Button buttonMa2;
    public final Button buttonNi1;
    public final Button buttonNi2;
    public final Button buttonNi3;
    public final Button buttonPa;
    public final Button buttonRi1;
    public final Button buttonRi2;
    public final Button buttonRi2Ga1;
    public final Button buttonRi3;
    public final Button buttonRi3Ga2;
    public final Button buttonSa;
    /**
     * The frame view, passed as the last constructor argument.
     */
    public final FrameLayout container;

    /**
     * The mapping is positional and follows the fields' alphabetical order. For example,
     * optionButton1 becomes buttonDha1, optionButton3 becomes buttonDha2Ni1 and optionButton20
     * becomes buttonSa. A caller that passes the buttons in another order would attach every name
     * to the wrong view without any compile error.
     */
    protected QuizButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button optionButton1, Button optionButton2, Button optionButton3, Button optionButton4, Button optionButton5, Button optionButton6, Button optionButton7, Button optionButton8, Button optionButton9, Button optionButton10, Button optionButton11, Button optionButton12, Button optionButton13, Button optionButton14, Button optionButton15, Button optionButton16, Button optionButton17, Button optionButton18, Button optionButton19, Button optionButton20, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDha1 = optionButton1;
        this.buttonDha2 = optionButton2;
        this.buttonDha2Ni1 = optionButton3;
        this.buttonDha3 = optionButton4;
        this.buttonDha3Ni2 = optionButton5;
        this.buttonGa1 = optionButton6;
        this.buttonGa2 = optionButton7;
        this.buttonGa3 = optionButton8;
        this.buttonMa1 = optionButton9;
        this.buttonMa2 = optionButton10;
        this.buttonNi1 = optionButton11;
        this.buttonNi2 = optionButton12;
        this.buttonNi3 = optionButton13;
        this.buttonPa = optionButton14;
        this.buttonRi1 = optionButton15;
        this.buttonRi2 = optionButton16;
        this.buttonRi2Ga1 = optionButton17;
        this.buttonRi3 = optionButton18;
        this.buttonRi3Ga2 = optionButton19;
        this.buttonSa = optionButton20;
        this.container = frameLayout;
    }

    /**
     * Abstract, so the concrete binding decides how the model is stored and applied to the
     * buttons.
     */
    public abstract void setChallenge(ChoicesViewModel Challenge);
}
