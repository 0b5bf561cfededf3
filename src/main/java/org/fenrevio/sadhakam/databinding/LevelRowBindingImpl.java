/*
 * Binds a LevelItemViewModel's concept, subconcept and title to three text views, rewriting only
 * what changed. Changes are recorded as bits in dirtyFlags: setLevel and onLevelChanged add bits,
 * and invalidateAll sets the all-views bit. executeBindings then takes and clears the flags and
 * updates each view whose mask overlaps them. The level is registered as local field 0, so its
 * property events return through onFieldChange.
 */
package org.fenrevio.sadhakam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.fenrevio.sadhakam.level.LevelItemViewModel;

public class LevelRowBindingImpl extends LevelRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    private long dirtyFlags;

    public LevelRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the row's four views into an array, with no included layouts and no id table,
        // for the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private boolean onLevelChanged(LevelItemViewModel level, int fieldId) {
        // Field id 0 marks the whole level as changed and sets bit 0x1, which every mask in
        // executeBindings contains; each other id sets one bit that a single text view's mask
        // includes.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }

            return true;
        } else if (fieldId == 147) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }

            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }

            return true;
        } else if (fieldId == 141) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving while the views
        // are updated sets fresh bits for a later pass instead of being lost.
        long dirtyFlags;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;
        }

        LevelItemViewModel vm;
        String conceptText = null;
        String subconceptText = null;
        CharSequence titleText = null;

        vm = this.level;

        // Mask 25 is 0x10|0x8|0x1 for the subconcept, 21 is 0x10|0x4|0x1 for the concept and 19 is
        // 0x10|0x2|0x1 for the title. For example, flags 0x4 re-read only the concept and set only
        // primaryText, and a null level passes null texts to the views.
        if ((31 & dirtyFlags) != 0) {

            if ((dirtyFlags & 25) != 0) {

                if (vm != null) {
                    subconceptText = vm.getSubconcept();
                }
            }

            if ((dirtyFlags & 21) != 0) {

                if (vm != null) {
                    conceptText = vm.getConcept();
                }
            }

            if ((dirtyFlags & 19) != 0) {

                if (vm != null) {
                    titleText = vm.getSpannableTitle();
                }
            }
        }

        if ((21 & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, conceptText);
        }

        if ((25 & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, subconceptText);
        }

        if ((dirtyFlags & 19) != 0) {

            TextViewBindingAdapter.setText(this.tertiaryText, titleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // This assigns rather than ORs; 0x10 is in every mask, so the next executeBindings
            // rewrites all three texts.
            dirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0:

                return onLevelChanged((LevelItemViewModel) object, fieldId);
        }

        return false;
    }

    public void setLevel(@Nullable LevelItemViewModel Level) {
        // Registering under local id 0 subscribes to the new level's changes and routes them to
        // onLevelChanged through onFieldChange.
        updateRegistration(0, Level);

        this.level = Level;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(161);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (161 == variableId) {

            setLevel((LevelItemViewModel) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    private LevelRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] views) {
        // The view array is not in field order: index 0 is the container, 1 goes to tertiaryText,
        // 2 to primaryText and 3 to secondaryText.
        super(bindingComponent, root, 1, (LinearLayout) views[0], (TextView) views[2], (TextView) views[3], (TextView) views[1]
        );
        // All bits stay set until invalidateAll below replaces them with 0x10 and requests the
        // first rebind.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    static {
        includes = null;
        viewIds = null;
    }
}
