/*
 * Binds a skill card's views to its ExerciseStats and SkillHomeViewModel and routes card clicks to
 * the navigator. Each setter stores a variable, sets its dirty bit and requests a rebind.
 * Observable changes on the two registered objects arrive through onFieldChange and set finer
 * bits. executeBindings takes and clears the flags under a lock, then updates only the views whose
 * mask matches. The listener and skill type never touch views; onItemClick reads them when the
 * card is clicked.
 */
package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.binding.ImageBindingAdapters;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.listener.ItemClickListener;
import org.fenrevio.sadhakam.skill.RawResourceLoader;
import org.fenrevio.sadhakam.skill.SkillHomeViewModel;
import org.fenrevio.sadhakam.skill.SkillType;
import org.fenrevio.sadhakam.stats.ExerciseStats;

public class SkillCardBindingImpl
  extends AbstractSkillCardBinding
  implements ItemClickListener.ItemClickCallback
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives the views with these ids fixed slots 6 to 11 in the 12-entry array that mapBindings
   * returns.
   */
  private static final SparseIntArray sViewsWithIds;
  private final View.OnClickListener mOnClickListener;
  // Dirty bits: 1 stats, 2 view model, 4 listener, 8 action, 0x10-0x40 stats properties, 0x80 full rebind
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.skill_card_guideline_left, 6);
    sViewsWithIds.put(R.id.skill_card_guideline_right, 7);
    sViewsWithIds.put(R.id.skill_card_guideline_center, 8);
    sViewsWithIds.put(R.id.skill_action, 9);
    sViewsWithIds.put(R.id.skill_practice_duration_title, 10);
    sViewsWithIds.put(R.id.skill_exercises_stat_title, 11);
  }
  
  public SkillCardBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // Collects 12 views from the layout, then delegates to the private constructor, which casts
    // them by slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  
  private SkillCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // A slot count of 2 reserves observable slot 0 for practiceStats and slot 1 for
    // skillViewModel, matching the updateRegistration calls and onFieldChange.
    super(bindingComponent, root, 2, (ImageView)bindings[9], (CardView)bindings[0], (Guideline)bindings[8], (Guideline)bindings[6], (Guideline)bindings[7], (ProgressBar)bindings[3], (TextView)bindings[5], (TextView)bindings[11], (ImageView)bindings[2], (TextView)bindings[4], (TextView)bindings[10], (TextView)bindings[1]);
    skillCard.setTag(null);
    progressBar.setTag(null);
    durationText.setTag(null);
    statIcon.setTag(null);
    titleText.setTag(null);
    exerciseCountText.setTag(null);
    setRootTag(root);
    // One shared click listener with fixed position 1, which calls onItemClick on this binding.
    mOnClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x80 is part of every mask in executeBindings, so the next pass updates all views and
      // attaches the click listener.
      mDirtyFlags = 128L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Returns true for any set bit, including the listener and action bits that no view depends
      // on.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldIndex)
  {
    // Slot 0 is practiceStats and slot 1 is skillViewModel; any other slot reports no change.
    if (localFieldId != 0)
    {
      if (localFieldId != 1) {
        return false;
      }
      return markSkillViewModelDirty((SkillHomeViewModel)object, fieldIndex);
    }
    return markPracticeStatsDirty((ExerciseStats)object, fieldIndex);
  }
  
  private boolean markPracticeStatsDirty(ExerciseStats stats, int localFieldId)
  {
    // Field id 0 sets bit 1, which is in every stats mask, so all three stats-driven views
    // refresh.
    if (localFieldId == 0) {
      synchronized (this)
      {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    // These map to the masks in executeBindings(): 13 to progress (0x10), 106 to title (0x20), 14 to duration
    // (0x40).
    if (localFieldId == 13) {
      synchronized (this)
      {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    if (localFieldId == 106) {
      synchronized (this)
      {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    if (localFieldId == 14) {
      synchronized (this)
      {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  
  private boolean markSkillViewModelDirty(SkillHomeViewModel viewModel, int localFieldId)
  {
    // Only field id 0 counts for the view model; any other property change is ignored.
    if (localFieldId == 0) {
      synchronized (this)
      {
        mDirtyFlags |= 2L;
      }
    } else {
      return false;
    }
    return true;
  }
  
  @Override
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      // Flags are read and cleared together under the lock, so changes marked during this pass
      // wait for the next one.
      flags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String duration = null;
    String title = null;
    int i = 0;
    ExerciseStats stats = practiceStats;
    SkillHomeViewModel skillHome = skillViewModel;
    // For example, a change to stats property 13 leaves flags at 0x10. Only the 0x91 mask matches,
    // so only the progress bar is set; title and duration stay null but are never written.
    if ((flags & 0xF1L) != 0L)
    {
      if (((flags & 0xA1L) != 0L) && (stats != null)) {
        title = stats.getProgressText();
      }
      if (((flags & 0xC1L) != 0L) && (stats != null)) {
        duration = stats.getDurationText();
      }
      if (((flags & 0x91L) != 0L) && (stats != null)) {
        i = stats.getPercentComplete();
      }
    }
    int contentDesc = 0;
    int exerciseCount = 0;
    int drawable = 0;
    // Both a view model change (2) and a full rebind (0x80) reload the three resource ids; with no
    // view model or loader they stay 0.
    if ((0x82 & flags) != 0L)
    {
      RawResourceLoader resLoader = skillHome == null ? null : skillHome.getResource();
      if (resLoader != null)
      {
        contentDesc = resLoader.getColorResId();
        exerciseCount = resLoader.getMaxResId();
        drawable = resLoader.getCountResId();
      }
    }
    if ((0x80L & flags) != 0L) {
      skillCard.setOnClickListener(mOnClickListener);
    }
    if ((0x91L & flags) != 0L) {
      progressBar.setProgress(i);
    }
    if ((flags & 0xC1L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(durationText, duration);
    }
    if ((flags & 0x82L) != 0L) {
      ImageBindingAdapters.setImageResource(statIcon, drawable);
      ImageBindingAdapters.setContentDescriptionFromResource(statIcon, contentDesc);
      // exerciseCount is an int, so this calls TextView's resource-id overload of setText.
      exerciseCountText.setText(exerciseCount);
    }
    if ((0xA1L & flags) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
    }
  }
  
  @Override
  public boolean setVariable(int variableId, Object value)
  {
    // Routes variable ids to setters: 154 to the listener, 137 to the action, 140 to the stats and
    // 161 to the view model; any other id returns false.
    if (154 == variableId) {
      setSkillListener((HomeNavigator)value);
    }else {
      if (137 == variableId) {
        setSkillAction((SkillType)value);
      }else {
        if (140 == variableId) {
          setPracticeStats((ExerciseStats)value);
        }else {
          if (161 == variableId) {
            setSkillViewModel((SkillHomeViewModel)value);
          } else {
            return false;
          }
        }
      }
     }
    return true;
  }
  
  @Override
  public void setSkillAction(SkillType action)
  {
    skillAction = action;
    synchronized (this)
    {
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(137);
    super.requestRebind();
  }
  
  @Override
  public void setPracticeStats(ExerciseStats stats)
  {
    // Moves the observation in slot 0 to the new stats object, so its property changes reach
    // onFieldChange.
    updateRegistration(0, stats);
    practiceStats = stats;
    synchronized (this)
    {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }
  
  @Override
  public void setSkillListener(HomeNavigator listener)
  {
    skillListener = listener;
    synchronized (this)
    {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }
  
  @Override
  public void setSkillViewModel(SkillHomeViewModel viewModel)
  {
    updateRegistration(1, viewModel);
    skillViewModel = viewModel;
    synchronized (this)
    {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }
  
  @Override
  public final void onItemClick(int position, View view)
  {
    // Both fields are read at click time. With no listener the click does nothing, and a null
    // action is passed on as is.
    SkillType action = skillAction;
    HomeNavigator listener = skillListener;
    boolean hasListener = listener != null;
    if (hasListener) {
      listener.openSkill(action);
    }
  }
}
