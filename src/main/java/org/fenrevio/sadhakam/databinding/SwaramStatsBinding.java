/*
 * Binds a recent-accuracy card for twelve swaras: eight SwaraVariant values and four SwaraPair
 * groups. A RecentAccuracy set through setStats is observed in slot 0 and drives each row's
 * progress bar and accuracy text. The row names come from SwaraTextFormatter and are written only
 * on a full refresh. Skill and HomeNavigator are stored by their setters and read when the root is
 * tapped, which asks the navigator to open that skill. Setters and the observer callback OR bits
 * into mDirtyFlags, and executeBindings snapshots and clears those bits before touching any view.
 */
package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.fenrevio.common.audio.swaram.SwaraPair;
import org.fenrevio.common.audio.swaram.SwaraVariant;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.listener.ItemClickListener;
import org.fenrevio.sadhakam.skill.SkillType;
import org.fenrevio.sadhakam.stats.RecentAccuracy;
import org.fenrevio.sadhakam.swara.SwaraTextFormatter;

public class SwaramStatsBinding extends ProfileStatsBinding implements  ItemClickListener.ItemClickCallback {

    /**
     * The layout has no included bindings, so there is no child work to forward.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Of the 39 slots, only the guideline (37) and the title (38) are found by id; slots 0 to
        // 36 are located through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swaram_stat_guideline_center, 37);
        sViewsWithIds.put(R.id.stat_title, 38);
    }
    // Bit flags of the bound values that still have to be pushed to the views
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback;

    @Override
    public final void onItemClick(int position, View view) {
        // Position and view are ignored, and the skill is read at tap time, so a null skill is
        // passed on as is. With no navigator the tap does nothing.
        SkillType skill = mSkill;
        HomeNavigator viewModel = mPlayerInfo;
        if ((viewModel != null) != false) {
            viewModel.openSkill(skill);
        }
    }

    public SwaramStatsBinding(androidx.databinding.DataBindingComponent function, View view) {
        this(function, view, ViewDataBinding.mapBindings(function, view, 39, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0, a whole-object change, marks bit 1. A change reported under any other field
     * id returns false and leaves the card as it is.
     */
    private boolean onChangeStats(RecentAccuracy stats, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private SwaramStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the single observed slot, the stats. Views are cast from their mapBindings
        // slots, with the root in slot 0, the guideline in 37 and the title in 38.
        super(bindingComponent, view, 1,
                (TextView) bindings[22], (TextView) bindings[25], (TextView) bindings[28], (TextView) bindings[10],
                (ProgressBar) bindings[24], (ProgressBar) bindings[27], (ProgressBar) bindings[30], (ProgressBar) bindings[12],
                (ProgressBar) bindings[15], (ProgressBar) bindings[18], (ProgressBar) bindings[33], (ProgressBar) bindings[21],
                (ProgressBar) bindings[3], (ProgressBar) bindings[6], (ProgressBar) bindings[9], (ProgressBar) bindings[36],
                (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[31], (TextView) bindings[19],
                (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[34],
                (TextView) bindings[23], (TextView) bindings[26], (TextView) bindings[29], (TextView) bindings[11],
                (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[32], (TextView) bindings[20],
                (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[35],
                (TextView) bindings[38], (Guideline) bindings[37], (ConstraintLayout) bindings[0]);
        // Clears the layout tags that mapBindings used to find these views; the guideline and the
        // title were found by id instead.
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.progressBar1.setTag(null);
        this.progressBar2.setTag(null);
        this.progressBar3.setTag(null);
        this.progressBar4.setTag(null);
        this.progressBar5.setTag(null);
        this.progressBar6.setTag(null);
        this.progressBar7.setTag(null);
        this.progressBar8.setTag(null);
        this.progressBar9.setTag(null);
        this.progressBar10.setTag(null);
        this.progressBar11.setTag(null);
        this.progressBar12.setTag(null);
        this.valueText1.setTag(null);
        this.valueText2.setTag(null);
        this.valueText3.setTag(null);
        this.valueText4.setTag(null);
        this.valueText5.setTag(null);
        this.valueText6.setTag(null);
        this.valueText7.setTag(null);
        this.valueText8.setTag(null);
        this.valueText9.setTag(null);
        this.valueText10.setTag(null);
        this.valueText11.setTag(null);
        this.valueText12.setTag(null);
        this.valueText13.setTag(null);
        this.valueText14.setTag(null);
        this.valueText15.setTag(null);
        this.valueText16.setTag(null);
        this.valueText17.setTag(null);
        this.valueText18.setTag(null);
        this.valueText19.setTag(null);
        this.valueText20.setTag(null);
        this.rootLayout.setTag(null);

        this.setRootTag(view);

        mCallback = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this card's own bits decide whether work is pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 writes the constant names and the click listener. Because 8 is also inside the
            // 0x9 mask, it refreshes all values too.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeStats((RecentAccuracy)object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int l, Object viewModel) {
        boolean variableSet = true;
        // Ids 154, 137 and 161 select the navigator, the skill and the stats; any other id reports
        // false.
        if (154 == l) {
            this.setPlayerInfo((HomeNavigator)viewModel);
        } else if (137 == l) {
            setSkill((SkillType) viewModel);
        } else if (161 == l) {
            this.setStats((RecentAccuracy)viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSkill(SkillType skill) {
        this.mSkill = skill;
        synchronized(this) {
            // Bits 4 and 2 are checked nowhere in executeBindings, so changing the skill or the
            // navigator updates no view. Both are only read in onItemClick.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setPlayerInfo(HomeNavigator playerInfo) {
        this.mPlayerInfo = playerInfo;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setStats(RecentAccuracy stats) {
        // Moves observation in slot 0 to the new stats object, so the old one no longer marks
        // flags.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RecentAccuracy stats = this.mStats;
        int dha1Percent = 0;
        int dha2Ni1Percent = 0;
        int dha3Ni2Percent = 0;
        int ga3Percent = 0;
        int ma1Percent = 0;
        int ma2Percent = 0;
        int ni3Percent = 0;
        int paPercent = 0;
        int ri1Percent = 0;
        int ri2Ga1Percent = 0;
        int ri3Ga2Percent = 0;
        int saPercent = 0;
        String dha1Text = null;
        String dha2Ni1Text = null;
        String dha3Ni2Text = null;
        String ga3Text = null;
        String ma1Text = null;
        String ma2Text = null;
        String ni3Text = null;
        String paText = null;
        String ri1Text = null;
        String ri2Ga1Text = null;
        String ri3Ga2Text = null;
        String saText = null;
        // l is nonzero after new or wholly changed stats (bit 1) or after a full refresh (bit 8).
        // For example, setStats(null) leaves flags at 1, so l is 1: every bar is set to 0 and
        // every value text to null.
        long l = dirtyFlags & 0x9L;
        if (l != 0L && stats != null) {
            // Each swara is read twice: a percent for its bar and a text for its value. The four
            // pairs go through the group methods.
            paText = stats.getAccuracyText(SwaraVariant.Pa);
            ri2Ga1Text = stats.getGroupAccuracyText(SwaraPair.Ri2Ga1);
            dha1Percent = stats.getAccuracyPercent(SwaraVariant.Dha1);
            ma1Percent = stats.getAccuracyPercent(SwaraVariant.Ma1);
            ni3Text = stats.getAccuracyText(SwaraVariant.Ni3);
            ri1Text = stats.getAccuracyText(SwaraVariant.Ri1);
            ri3Ga2Percent = stats.getGroupAccuracyPercent(SwaraPair.Ri3Ga2);
            saPercent = stats.getAccuracyPercent(SwaraVariant.Sa);
            ni3Percent = stats.getAccuracyPercent(SwaraVariant.Ni3);
            ma2Text = stats.getAccuracyText(SwaraVariant.Ma2);
            ga3Percent = stats.getAccuracyPercent(SwaraVariant.Ga3);
            paPercent = stats.getAccuracyPercent(SwaraVariant.Pa);
            ri1Percent = stats.getAccuracyPercent(SwaraVariant.Ri1);
            ma1Text = stats.getAccuracyText(SwaraVariant.Ma1);
            dha3Ni2Percent = stats.getGroupAccuracyPercent(SwaraPair.Dha3Ni2);
            dha3Ni2Text = stats.getGroupAccuracyText(SwaraPair.Dha3Ni2);
            ri2Ga1Percent = stats.getGroupAccuracyPercent(SwaraPair.Ri2Ga1);
            ma2Percent = stats.getAccuracyPercent(SwaraVariant.Ma2);
            ga3Text = stats.getAccuracyText(SwaraVariant.Ga3);
            ri3Ga2Text = stats.getGroupAccuracyText(SwaraPair.Ri3Ga2);
            dha2Ni1Text = stats.getGroupAccuracyText(SwaraPair.Dha2Ni1);
            dha1Text = stats.getAccuracyText(SwaraVariant.Dha1);
            dha2Ni1Percent = stats.getGroupAccuracyPercent(SwaraPair.Dha2Ni1);
            saText = stats.getAccuracyText(SwaraVariant.Sa);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The names depend only on constants, so they are written once per full refresh.
            // label1 to label4 and valueText1 to valueText8 hold the twelve names in the order
            // Dha1, Dha2Ni1, Dha3Ni2, Ga3, Ma1, Ma2, Ni3, Pa, Ri1, Ri2Ga1, Ri3Ga2, Sa.
            TextViewBindingAdapter.setText(this.label1, SwaraTextFormatter.formatSwara(SwaraVariant.Dha1));
            TextViewBindingAdapter.setText(this.label2, SwaraTextFormatter.formatSwara(SwaraPair.Dha2Ni1));
            TextViewBindingAdapter.setText(this.label3, SwaraTextFormatter.formatSwara(SwaraPair.Dha3Ni2));
            TextViewBindingAdapter.setText(this.label4, SwaraTextFormatter.formatSwara(SwaraVariant.Ga3));
            TextViewBindingAdapter.setText(this.valueText1, SwaraTextFormatter.formatSwara(SwaraVariant.Ma1));
            TextViewBindingAdapter.setText(this.valueText2, SwaraTextFormatter.formatSwara(SwaraVariant.Ma2));
            TextViewBindingAdapter.setText(this.valueText3, SwaraTextFormatter.formatSwara(SwaraVariant.Ni3));
            TextViewBindingAdapter.setText(this.valueText4, SwaraTextFormatter.formatSwara(SwaraVariant.Pa));
            TextViewBindingAdapter.setText(this.valueText5, SwaraTextFormatter.formatSwara(SwaraVariant.Ri1));
            TextViewBindingAdapter.setText(this.valueText6, SwaraTextFormatter.formatSwara(SwaraPair.Ri2Ga1));
            TextViewBindingAdapter.setText(this.valueText7, SwaraTextFormatter.formatSwara(SwaraPair.Ri3Ga2));
            TextViewBindingAdapter.setText(this.valueText8, SwaraTextFormatter.formatSwara(SwaraVariant.Sa));
            this.rootLayout.setOnClickListener(this.mCallback);
        }
        if (l != 0L) {
            // The Nth name pairs with progressBarN and valueText(N+8). For example, Ma1 is fifth:
            // its name is in valueText1, its bar is progressBar5 and its text is valueText13.
            this.progressBar1.setProgress(dha1Percent);
            this.progressBar2.setProgress(dha2Ni1Percent);
            this.progressBar3.setProgress(dha3Ni2Percent);
            this.progressBar4.setProgress(ga3Percent);
            this.progressBar5.setProgress(ma1Percent);
            this.progressBar6.setProgress(ma2Percent);
            this.progressBar7.setProgress(ni3Percent);
            this.progressBar8.setProgress(paPercent);
            this.progressBar9.setProgress(ri1Percent);
            this.progressBar10.setProgress(ri2Ga1Percent);
            this.progressBar11.setProgress(ri3Ga2Percent);
            this.progressBar12.setProgress(saPercent);
            TextViewBindingAdapter.setText(this.valueText9, dha1Text);
            TextViewBindingAdapter.setText(this.valueText10, dha2Ni1Text);
            TextViewBindingAdapter.setText(this.valueText11, dha3Ni2Text);
            TextViewBindingAdapter.setText(this.valueText12, ga3Text);
            TextViewBindingAdapter.setText(this.valueText13, ma1Text);
            TextViewBindingAdapter.setText(this.valueText14, ma2Text);
            TextViewBindingAdapter.setText(this.valueText15, ni3Text);
            TextViewBindingAdapter.setText(this.valueText16, paText);
            TextViewBindingAdapter.setText(this.valueText17, ri1Text);
            TextViewBindingAdapter.setText(this.valueText18, ri2Ga1Text);
            TextViewBindingAdapter.setText(this.valueText19, ri3Ga2Text);
            TextViewBindingAdapter.setText(this.valueText20, saText);
        }
    }

}
