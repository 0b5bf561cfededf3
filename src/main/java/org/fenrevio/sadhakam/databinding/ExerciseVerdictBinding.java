/*
 * Binds the verdict screen of a finished exercise. An ExerciseScore set through setStats is
 * observed in slot 0, and the included star_rating and self_promotion bindings are observed in
 * slots 1 and 2. Their change callbacks OR bits into mDirtyFlags, and executeBindings uses those
 * bits to fill the subtitle, the star level and the score text. Activity and HomeNavigator are
 * only stored; onItemClick reads them when the title or share image is tapped. invalidateAll and
 * hasPendingBindings cascade into both included bindings.
 */
package org.fenrevio.sadhakam.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.dionsegijn.konfetti.KonfettiView;

import org.fenrevio.common.components.binding.ImageTripleBinding;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.listener.ItemClickListener;
import org.fenrevio.sadhakam.stats.ExerciseScore;

public class ExerciseVerdictBinding extends BaseExerciseVerdictBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The eight slots are 0 root, 1 score text, 2 subtitle, 3 share image, 4 title, 5 and 6
        // the includes inside the root, and 7 the confetti view, found by id.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0,
                new String[] { "star_rating", "self_promotion" },
                new int[] { 5, 6 },
                new int[] { R.layout.star_rating, R.layout.self_promotion });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exercise_verdict_confetti, 7);
    }
    // Bit flags of the bound values that still have to be pushed to the views
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ImageView shareImage;

    private final View.OnClickListener mCallbackShare;
    private final View.OnClickListener mCallbackRetry;

    // Both click sources (1 and 2) share the current score
    @Override
    public final void onItemClick(int position, View view) {
        // Position 1 comes from the listener on shareImage and position 2 from the one on
        // verdictTitle; any other position does nothing. A null navigator also does nothing, while
        // a null activity or score is passed on as is.
        if (position != 1) {
            if (position == 2) {
                Activity activity = mActivity;
                ExerciseScore stats = mStats;
                HomeNavigator viewModel = mViewModel;
                boolean hasListener = (viewModel != null);
                if (hasListener) {
                    viewModel.shareScore(activity, stats);
                }
            }
        } else{
            Activity activity = mActivity;
            ExerciseScore stats = mStats;
            HomeNavigator viewModel = mViewModel;
            boolean hasListener = (viewModel != null);
            if (hasListener) {
                viewModel.shareScore(activity, stats);
            }
        }
    }

    public ExerciseVerdictBinding(androidx.databinding.DataBindingComponent function, View view) {
        this(function, view, ViewDataBinding.mapBindings(function, view, 8, sIncludes, sViewsWithIds));
    }

    private ExerciseVerdictBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of observed slots: score, star rating and promotion, matching cases
        // 0 to 2 in onFieldChange.
        super(bindingComponent, view, 3,
                (TextView) bindings[4], (TextView) bindings[2], (ImageTripleBinding) bindings[5],
                (TextView) bindings[1], (KonfettiView) bindings[7], (PromoBindingBase) bindings[6]);
        this.verdictTitle.setTag(null);
        this.verdictSubtitle.setTag(null);
        // Links the included binding so it is invalidated and rebound along with this one.
        this.setContainedBinding(this.starRatingBinding);
        this.verdictScore.setTag(null);

        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.shareImage = (ImageView)bindings[3];
        this.shareImage.setTag(null);
        this.setContainedBinding(this.selfPromotionBinding);
        this.setRootTag(view);

        this.mCallbackShare = new ItemClickListener(this, 2);
        this.mCallbackRetry = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The screen is pending if it or either included binding still has work.
        if (this.starRatingBinding.hasPendingBindings()) {
            return true;
        }
        return this.selfPromotionBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 256 (0x100) is the full-refresh bit, and every mask in executeBindings contains
            // it.
            this.mDirtyFlags = 256L;
        }
        this.starRatingBinding.invalidateAll();
        this.selfPromotionBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStats((ExerciseScore) object, fieldId);
            case 1:
                return onChangeStarRating((ImageTripleBinding) object, fieldId);
            case 2:
                return onChangeSelfPromotion((PromoBindingBase) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int l, Object viewModel) {
        boolean variableSet = true;
        if (154 == l) {
            setViewModel((HomeNavigator)viewModel);
        } else if (3 == l) {
            setActivity((Activity)viewModel);
        } else if (161 == l) {
            setStats((ExerciseScore)viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Type 0 means the whole score changed and sets bit 1. Field 158 sets 32, which drives the
     * score text; 139 sets 64, which drives the star level; 124 sets 128, which drives the
     * subtitle. Any other field returns false and triggers no rebind.
     */
    private boolean onChangeStats(ExerciseScore stats, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (type == 158) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
        } else if (type == 139) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
        } else if (type == 124) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only a whole-object change on the included binding is flagged; executeBindings runs the
     * included work on every pass anyway.
     */
    private boolean onChangeStarRating(ImageTripleBinding starRating, int type){
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelfPromotion(PromoBindingBase selfPromotion, int type){
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(Activity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Bits 16 and 8 appear in no mask in executeBindings, so a new activity or navigator
            // updates no view. onItemClick reads them at tap time.
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(HomeNavigator viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setStats(ExerciseScore stats) {
        // Moves observation in slot 0 to the new score, so the old one stops marking flags.
        this.updateRegistration(0, stats);
        this.mStats = stats;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int callbackArgs4 = 0;
        int callbackArgs2 = 0;
        String callbackArg = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ExerciseScore stats = this.mStats;
        // 0x1e1 is 256+128+64+32+1, meaning any score-related bit. For example, if field 139
        // changes, flags is 64: 64 & 0x141 rereads the tier and sets the star level, while the
        // subtitle and score text are left as they are. With a null score the tier is 0, the
        // resource id is 0 and the subtitle is null.
        if ((dirtyFlags & 0x1e1) != 0L) {
            if ((dirtyFlags & 0x141) != 0L && stats != null) {
                callbackArgs4 = stats.getTier();
            }
            if ((dirtyFlags & 0x121) != 0L && stats != null) {
                callbackArgs2 = stats.getVerdictResId();
            }
            if ((dirtyFlags & 0x181) != 0L && stats != null) {
                callbackArg = stats.describe();
            }
        }

        if ((dirtyFlags & 0x100) != 0L) {
            // The listeners never change, so they are attached only on a full refresh.
            this.verdictTitle.setOnClickListener(this.mCallbackShare);
            this.shareImage.setOnClickListener(this.mCallbackRetry);
        }
        if ((dirtyFlags & 0x181) != 0L) {
            TextViewBindingAdapter.setText(this.verdictSubtitle, callbackArg);
        }
        if ((dirtyFlags & 0x141) != 0L) {
            this.starRatingBinding.setLevel(callbackArgs4);
        }
        if ((dirtyFlags & 0x121) != 0L) {
            this.verdictScore.setText(callbackArgs2);
        }
        // Runs both included bindings after setLevel, so the new star level is applied in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.starRatingBinding);
        ViewDataBinding.executeBindingsOn(this.selfPromotionBinding);
    }

}
