/*
 * Binds a layout made of a LinearLayout root and a description TextView, and accepts a
 * ZeroScoreSkill under variable id 161. The skill is observed through slot 0, and a whole-object
 * change sets bit 1 in mDirtyFlags. executeBindings writes no view and only clears the pending
 * flags.
 */
package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.skill.ZeroScoreSkill;

public class SkillDescriptionBinding extends SingleTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The description has an id but no binding expression, so mapBindings places it in slot 1 by
     * its id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.description, 1);
    }

    public SkillDescriptionBinding(DataBindingComponent _bindingComponent, View _root) {
        // Two slots: 0 is the root LinearLayout and 1 is the description TextView.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    private SkillDescriptionBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // One observed-field slot, slot 0, used for the skill.
        super(_bindingComponent, _root, 1, (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; bit 1 comes from onSkillChanged.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 161 selects the skill; any other id returns false.
        if (161 == variableId) {
            setSkill((ZeroScoreSkill) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSkill(ZeroScoreSkill Skill) {
    }

    private boolean onSkillChanged(ZeroScoreSkill Skill, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 1; other property ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSkillChanged((ZeroScoreSkill) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // All bits are cleared, so hasPendingBindings returns false until the next invalidateAll
        // or skill notification.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
