/*
 * Defines the contract for a profile statistics layout binding. It keeps final references to four
 * labels, twelve progress bars, twenty value texts and the root ConstraintLayout, plus protected
 * slots for a skill, recent accuracy stats and a HomeNavigator. The constructor passes the binding
 * component, root view and observed-field count to ViewDataBinding, then stores each view. A
 * concrete subclass implements the three setters, so callers supply data through setSkill,
 * setStats and setPlayerInfo instead of writing to the views.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.skill.SkillType;
import org.fenrevio.sadhakam.stats.RecentAccuracy;

public abstract class ProfileStatsBinding extends ViewDataBinding {
    /**
     * Model values for the implementing subclass to read when it binds. They are protected so that
     * subclass can reach them, and they start as null.
     */
    protected SkillType mSkill;
    protected RecentAccuracy mStats;
    protected HomeNavigator mPlayerInfo;
    /**
     * The fields are declared in name order (1, 10, 11, 12, 2 …), while the constructor assigns
     * them in numeric order. Each field still receives the argument with the same name.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final ProgressBar progressBar1;
    public final ProgressBar progressBar10;
    public final ProgressBar progressBar11;
    public final ProgressBar progressBar12;
    public final ProgressBar progressBar2;
    public final ProgressBar progressBar3;
    public final ProgressBar progressBar4;
    public final ProgressBar progressBar5;
    public final ProgressBar progressBar6;
    public final ProgressBar progressBar7;
    public final ProgressBar progressBar8;
    public final ProgressBar progressBar9;
    /**
     * The top-level layout, passed as the last constructor argument.
     */
    public final ConstraintLayout rootLayout;
    public final TextView valueText1;
    public final TextView valueText10;
    public final TextView valueText11;
    public final TextView valueText12;
    public final TextView valueText13;
    public final TextView valueText14;
    public final TextView valueText15;
    public final TextView valueText16;
    public final TextView valueText17;
    public final TextView valueText18;
    public final TextView valueText19;
    public final TextView valueText2;
    public final TextView valueText20;
    public final TextView valueText3;
    public final TextView valueText4;
    public final TextView valueText5;
    public final TextView valueText6;
    public final TextView valueText7;
    public final TextView valueText8;
    public final TextView valueText9;

    /**
     * Every view argument is stored in the field with the same name. Many arguments share a type,
     * so a caller that passes two of them in swapped positions still compiles but binds the wrong
     * view. The accuracyDescriptionText and buttonGuide arguments are accepted as well.
     */
    protected ProfileStatsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label1, TextView label2, TextView label3, TextView label4, ProgressBar progressBar1, ProgressBar progressBar2, ProgressBar progressBar3, ProgressBar progressBar4, ProgressBar progressBar5, ProgressBar progressBar6, ProgressBar progressBar7, ProgressBar progressBar8, ProgressBar progressBar9, ProgressBar progressBar10, ProgressBar progressBar11, ProgressBar progressBar12, TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4, TextView valueText5, TextView valueText6, TextView valueText7, TextView valueText8, TextView valueText9, TextView valueText10, TextView valueText11, TextView valueText12, TextView valueText13, TextView valueText14, TextView valueText15, TextView valueText16, TextView valueText17, TextView valueText18, TextView valueText19, TextView valueText20, TextView accuracyDescriptionText, Guideline buttonGuide, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.progressBar4 = progressBar4;
        this.progressBar5 = progressBar5;
        this.progressBar6 = progressBar6;
        this.progressBar7 = progressBar7;
        this.progressBar8 = progressBar8;
        this.progressBar9 = progressBar9;
        this.progressBar10 = progressBar10;
        this.progressBar11 = progressBar11;
        this.progressBar12 = progressBar12;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.valueText10 = valueText10;
        this.valueText11 = valueText11;
        this.valueText12 = valueText12;
        this.valueText13 = valueText13;
        this.valueText14 = valueText14;
        this.valueText15 = valueText15;
        this.valueText16 = valueText16;
        this.valueText17 = valueText17;
        this.valueText18 = valueText18;
        this.valueText19 = valueText19;
        this.valueText20 = valueText20;
        this.rootLayout = rootLayout;
    }

    /**
     * Abstract; the implementing subclass decides how the skill is stored and applied to the
     * views.
     */
    public abstract void setSkill(SkillType Skill);

    /**
     * Abstract; the subclass decides how the HomeNavigator is kept.
     */
    public abstract void setPlayerInfo(HomeNavigator PlayerInfo);

    /**
     * Abstract; the subclass decides how the recent accuracy stats reach the labels, bars and
     * value texts.
     */
    public abstract void setStats(RecentAccuracy Stats);
}
