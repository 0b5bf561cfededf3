/*
 * Base binding type for a skill card layout. It exposes six card views as public final fields. It
 * holds four bound variables (stats, listener, view model and skill type) as protected fields. The
 * subclass's abstract setters fill these fields and track their changes for rebinding.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.skill.SkillHomeViewModel;
import org.fenrevio.sadhakam.skill.SkillType;
import org.fenrevio.sadhakam.stats.ExerciseStats;

public abstract class AbstractSkillCardBinding
  extends ViewDataBinding
{
  public final CardView skillCard;
  
  public final TextView durationText;
  
  public final ProgressBar progressBar;
  
  protected ExerciseStats practiceStats;
  
  public final TextView titleText;
  
  public final ImageView statIcon;
  
  public final TextView exerciseCountText;
  
  protected HomeNavigator skillListener;
  
  protected SkillHomeViewModel skillViewModel;
  
  protected SkillType skillAction;
  
  /**
   * Receives every view found in the layout plus the observable slot count, which goes on to
   * ViewDataBinding; only six of the views are kept as fields.
   */
  protected AbstractSkillCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView actionIcon, CardView cardView, Guideline guidelineCenter, Guideline guidelineLeft, Guideline guidelineRight, ProgressBar bar, TextView durationText, TextView exerciseStatTitle, ImageView statIcon, TextView titleText, TextView practiceDurationTitle, TextView exerciseCountText)
  {
    super(bindingComponent, root, localFieldCount);
    this.skillCard = cardView;
    this.progressBar = bar;
    this.durationText = durationText;
    this.statIcon = statIcon;
    this.titleText = titleText;
    this.exerciseCountText = exerciseCountText;
  }

  /**
   * The subclass implements each setter: it records the value, marks it dirty and requests a
   * rebind.
   */
  public abstract void setSkillAction(SkillType action);

  public abstract void setPracticeStats(ExerciseStats stats);

  public abstract void setSkillListener(HomeNavigator skillListener);

  public abstract void setSkillViewModel(SkillHomeViewModel skillViewModel);

}
