/*
 * Binds one exercise card from an ExerciseViewModel set through setExercise, or through
 * setVariable with id 161. The model is observed in slot 0, and each change ORs a bit into
 * mDirtyFlags. executeBindings later reads those bits to push the pattern, the content description
 * and the star level to the views. The included star_rating layout is a child binding:
 * invalidation and pending work are forwarded to it. A tap on the card reaches onItemClick through
 * an ItemClickListener.
 */
package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.binding.ImageTripleBinding;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.bindings.PatternViewBindings;
import org.fenrevio.sadhakam.listener.ItemClickListener;
import org.fenrevio.sadhakam.exercise.ExercisePatternView;
import org.fenrevio.sadhakam.exercise.ExerciseViewModel;

public class ExerciseCardBinding extends BaseExerciseCardBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four binding slots are 0 card, 1 linear layout, 2 pattern view and 3 the included
        // star rating, which sits inside the view in slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1,
                new String[] { "star_rating" },
                new int[] { 3 },
                new int[] { R.layout.star_rating });
        // With no id table, every view in the four slots is located through its layout tag.
        sViewsWithIds = null;
    }
    // Bit flags of the bound values that still have to be pushed to the views
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageTripleBinding inclusionStarRatingBinding;
    private final View.OnClickListener mCallback;

    @Override
    public final void onItemClick(int position, View view) {
        ExerciseViewModel exercise = mExercise;
        // Position and view are ignored, and mExercise is read at tap time so the most recently
        // set exercise is used; with no exercise the tap does nothing.
        boolean hasListener = (exercise != null) != false;
        if (hasListener) {
            exercise.notifyObservers();
        }
    }

    public ExerciseCardBinding(androidx.databinding.DataBindingComponent function, View view) {
        this(function, view, ViewDataBinding.mapBindings(function, view, 4, sIncludes, sViewsWithIds));
    }

    private ExerciseCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observed slots; only slot 0, the exercise, is used by
        // onFieldChange.
        super(bindingComponent, view, 1, (CardView) bindings[0], (ExercisePatternView) bindings[2]);
        // Clears the layout tag that mapBindings used to locate each view.
        this.cardView.setTag(null);
        this.exercisePatternView.setTag(null);

        this.rootLayout = (LinearLayout)bindings[1];
        this.rootLayout.setTag(null);

        // This must be assigned before invalidateAll below, which calls into the included binding.
        this.inclusionStarRatingBinding = (ImageTripleBinding)bindings[3];
        this.setContainedBinding(this.inclusionStarRatingBinding);
        this.setRootTag(view);

        this.mCallback = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // With no own bits left, the card is still pending while the included star rating has
        // work.
        return this.inclusionStarRatingBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is the full-refresh bit, and every mask in executeBindings contains it. A
            // rebind after this therefore rewrites all values and attaches the click listener. It
            // also replaces the -1 starting value.
            this.mDirtyFlags = 8L;
        }
        this.inclusionStarRatingBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeExercise((ExerciseViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int l, Object viewModel) {
        boolean variableSet = true;
        // Any other id leaves the variable untouched and reports false.
        if (161 == l) {
            this.setExercise((ExerciseViewModel)viewModel);
        } else{
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Type 0 means the whole exercise changed, which sets bit 1; fields 115 and 139 set bits 2 and
     * 4. Any other field returns false and triggers no rebind.
     */
    private boolean onChangeExercise(ExerciseViewModel exercise, int type) {
        if (type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else{
            if (type == 115) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
            } else if (type == 139) {
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
            } else{
                return false;
            }
        }
        return true;
    }

    public void setExercise(ExerciseViewModel exercise) {
        // Moves observation in slot 0 from the old exercise to the new one, so the old one no
        // longer marks flags.
        this.updateRegistration(0, exercise);
        this.mExercise = exercise;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int callbackArgs2 = 0;
        String callbackArg = null;
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ExerciseViewModel exercise = this.mExercise;
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is bits 8, 4 and 1, so the tier is reread on a full refresh, a new exercise or a
            // change to field 139. For example, if only field 139 changes, flags is 4: the star
            // level rebinds, and 4 & 0xb is 0, so the content description is kept. With a null
            // exercise the tier is 0 and the description is null.
            if ((dirtyFlags & 0xdL) != 0L && exercise != null) {
                callbackArgs2 = exercise.getTier();
            }
            if ((dirtyFlags & 0xbL) != 0L && exercise != null) {
                callbackArg = exercise.getExerciseId();
            }
        }

        if ((dirtyFlags & 8L) != 0L) {
            // The callback object never changes, so attaching it on a full refresh is enough.
            this.cardView.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 9L) != 0L) {
            PatternViewBindings.bindViewModel(this.exercisePatternView, exercise);
        }
        if ((dirtyFlags & 0xbL) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.exercisePatternView.setContentDescription(callbackArg);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.inclusionStarRatingBinding.setLevel(callbackArgs2);
        }
        // Runs the included binding's pending work in this same pass, after setLevel has been
        // called on it.
        ViewDataBinding.executeBindingsOn(this.inclusionStarRatingBinding);
    }

}
