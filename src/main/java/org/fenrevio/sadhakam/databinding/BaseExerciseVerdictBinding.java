/*
 * Declares the views of the exercise verdict layout: three text views, the confetti view, and the
 * included star rating and promotion bindings. It also declares the activity, score and navigator
 * variables, whose abstract setters a subclass implements. That subclass reads these protected
 * fields when it pushes values to the views and when it handles clicks.
 */
package org.fenrevio.sadhakam.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nl.dionsegijn.konfetti.KonfettiView;

import org.fenrevio.common.components.binding.ImageTripleBinding;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.stats.ExerciseScore;

public abstract class BaseExerciseVerdictBinding extends ViewDataBinding {

    public final TextView verdictTitle;

    public final TextView verdictSubtitle;

    public final ImageTripleBinding starRatingBinding;

    public final TextView verdictScore;

    public final KonfettiView confettiView;

    public final PromoBindingBase selfPromotionBinding;

    /**
     * These three fields are written only through the setters below, which also flag a rebind.
     * Until they are set they stay null, and click handling has to cope with that.
     */
    protected Activity mActivity;

    protected ExerciseScore mStats;

    protected HomeNavigator mViewModel;

    protected BaseExerciseVerdictBinding(Object object, View view, int number, TextView verdictTitle, TextView verdictSubtitle, ImageTripleBinding starRatingBinding, TextView verdictScore, KonfettiView confettiView, PromoBindingBase base) {
        super(object, view, number);
        this.verdictTitle = verdictTitle;
        this.verdictSubtitle = verdictSubtitle;
        this.starRatingBinding = starRatingBinding;
        this.verdictScore = verdictScore;
        this.confettiView = confettiView;
        this.selfPromotionBinding = base;
    }

    /**
     * Setters keyed by setVariable ids: activity and navigator are only stored for later clicks,
     * while the score also drives view updates.
     */
    public abstract void setActivity(Activity activity);
    public abstract void setViewModel(HomeNavigator viewModel);
    public abstract void setStats(ExerciseScore pointsScore);

}
