package org.fenrevio.common.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.fenrevio.common.audio.R;
import org.fenrevio.common.audio.pd.PlaybackController;

/**
 * The playback options layout has no binding expressions: every view is found by its id and the
 * activity fills them, so a pass only clears the dirty flag.
 */
public class PlaybackOptionsBindingImpl extends PlaybackOptionsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root. The spare views the base class accepts have no slot here.
        int[] ids = {R.id.toolbar, R.id.action_button, R.id.confirm_button,
                R.id.first_option_title, R.id.first_option_group, R.id.first_option_first_radio,
                R.id.first_option_second_radio, R.id.first_option_third_radio,
                R.id.second_option_title, R.id.second_option_group, R.id.second_option_first_radio,
                R.id.second_option_second_radio, R.id.second_option_third_radio,
                R.id.third_option_title, R.id.third_option_group, R.id.third_option_first_radio,
                R.id.third_option_second_radio, R.id.third_option_radio_fourth,
                R.id.fourth_option_title, R.id.fourth_option_group, R.id.fourth_option_first_radio,
                R.id.fourth_option_second_radio, R.id.fourth_option_third_radio,
                R.id.fourth_option_fourth_radio};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    private long mDirtyFlags = -1L;

    public PlaybackOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private PlaybackOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (Button) bindings[2], null,
                (RadioButton) bindings[6], (RadioButton) bindings[7], null, (MaterialButton) bindings[3],
                null, null, null, (RadioButton) bindings[8], (RadioGroup) bindings[5],
                (RadioButton) bindings[11], (RadioButton) bindings[12], (RadioButton) bindings[13],
                (RadioGroup) bindings[10], (TextView) bindings[4], (RadioButton) bindings[16],
                (RadioButton) bindings[17], (TextView) bindings[9], (RadioButton) bindings[21],
                (RadioGroup) bindings[15], (RadioButton) bindings[18], (TextView) bindings[14],
                (RadioButton) bindings[22], (RadioButton) bindings[23], (RadioButton) bindings[24],
                (RadioGroup) bindings[20], (TextView) bindings[19]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The controller is kept for the activity's use; no view is bound to it.
     */
    @Override
    public void setController(@Nullable PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
