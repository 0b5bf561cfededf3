/*
 * Wires the promo dialog: showPromo decides which of the two buttons is visible, and five views
 * forward their clicks to the listener. None of the three variables is observed. Each setter
 * stores its value, marks one dirty bit and requests a rebind, and executeBindings acts on the
 * bits it took under the lock. Clicks come back through onItemClick with the id of the
 * ItemClickListener that fired and read listener and activity at that moment, so setting either
 * later takes effect without a redraw.
 */
package org.fenrevio.common.components.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.R;

public class PromoDialogBindingImpl extends PromoDialogBinding implements org.fenrevio.sadhakam.listener.ItemClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five views are found by id rather than by binding tag and take slots 6 to 10, after the
        // five tagged views at 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.coffee_view, 8);
        sViewsWithIds.put(R.id.sub_title_screen_view, 9);
        sViewsWithIds.put(R.id.confetti_view, 10);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    // bits: 0x1 listener, 0x2 showPromo, 0x4 activity, 0x8 rebind everything
    private long mDirtyFlags = -1L;

    public PromoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0, the five tagged views, then the five id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PromoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; the super constructor takes the end guideline from slot 7 and the
        // start guideline from slot 6, so this argument order must match its parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.Button) bindings[2]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared only on the root and the five tagged views; the id-mapped views are
        // left alone.
        this.mboundView0.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Each id is the sourceId onItemClick later receives: 1 primary button, 2 secondary
        // button, 3 title, 4 body and 5 footer, as attached in executeBindings.
        mCallback2 = new org.fenrevio.sadhakam.listener.ItemClickListener(this, 2);
        mCallback4 = new org.fenrevio.sadhakam.listener.ItemClickListener(this, 4);
        mCallback5 = new org.fenrevio.sadhakam.listener.ItemClickListener(this, 5);
        mCallback1 = new org.fenrevio.sadhakam.listener.ItemClickListener(this, 1);
        mCallback3 = new org.fenrevio.sadhakam.listener.ItemClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used by executeBindings, so the first pass sets button
                // visibility and all five click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((org.fenrevio.common.components.AboutScreenHelper) variable);
        }
        else if (BR.showPromo == variableId) {
            setShowPromo((java.lang.Boolean) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(android.app.Activity Activity) {
        // Bit 0x4 is in no mask, so the new activity only matters when a footer click reads the
        // field.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setShowPromo(java.lang.Boolean ShowPromo) {
        // Bit 0x2, together with 0x8, forms the 0xa mask that updates button visibility.
        this.showPromo = ShowPromo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showPromo);
        super.requestRebind();
    }
    @Override
    public void setListener(org.fenrevio.common.components.AboutScreenHelper Listener) {
        // Bit 0x1 is in no mask either; the listener is read at click time.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (slot count 0), so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showPromo = this.showPromo;
        int showPromoViewGONEViewVISIBLE = 0;
        boolean showPromoPredicateTrueShowPromo = false;
        int showPromoViewVISIBLEViewGONE = 0;
        boolean showPromoPredicateFalseShowPromo = false;

        if (((dirtyFlags & 0xaL) != 0)) {

            // A null showPromo unboxes to false.
            showPromoPredicateTrueShowPromo = androidx.databinding.ViewDataBinding.safeUnbox(showPromo);
            // 0x20/0x10 and, below, 0x80/0x40 record the two predicates in the local copy only.
            if((dirtyFlags & 0xaL) != 0) {
                if(showPromoPredicateTrueShowPromo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read showPromo == true ? View.GONE : View.VISIBLE
            showPromoViewGONEViewVISIBLE = ((showPromoPredicateTrueShowPromo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The second predicate is the negation of the first, so exactly one button is visible.
            // Example: showPromo true hides the primary button and shows the secondary one; false
            // or null does the opposite.
            showPromoPredicateFalseShowPromo = (showPromoPredicateTrueShowPromo) == (false);
            if((dirtyFlags & 0xaL) != 0) {
                if(showPromoPredicateFalseShowPromo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read showPromo == false ? View.GONE : View.VISIBLE
            showPromoViewVISIBLEViewGONE = ((showPromoPredicateFalseShowPromo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // GONE rather than INVISIBLE, so the hidden button gives up its space in the layout.
        if ((dirtyFlags & 0xaL) != 0) {

            this.primaryButton.setVisibility(showPromoViewGONEViewVISIBLE);
            this.secondaryButton.setVisibility(showPromoViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind; the final callback objects never change
        // afterwards.
        if ((dirtyFlags & 0x8L) != 0) {

            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
            this.titleView.setOnClickListener(mCallback3);
            this.bodyView.setOnClickListener(mCallback4);
            this.footerView.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        org.fenrevio.common.components.AboutScreenHelper listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;
        // activity
        android.app.Activity activity = this.activity;
        // listener
        org.fenrevio.common.components.AboutScreenHelper listener1 = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull2 = false;
        // listener != null
        boolean listenerJavaLangObjectNull3 = false;
        // listener != null
        boolean listenerJavaLangObjectNull4 = false;



        // A null listener turns every click into a no-op, and ids outside 1 to 5 do nothing.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // listener != null
                if (listenerJavaLangObjectNull) {

                    listener.openStoreHelp(org.fenrevio.common.components.Analytics.AnalyticsSource.Promo);
                }
                break;
            }
            // The secondary button runs the same store action as the primary one, through a second
            // read of the same field.
            case 2: {
                // listener != null
                listenerJavaLangObjectNull1 = (listener1) != (null);
                // listener != null
                if (listenerJavaLangObjectNull1) {

                    listener1.openStoreHelp(org.fenrevio.common.components.Analytics.AnalyticsSource.Promo);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull2 = (listener) != (null);
                // listener != null
                if (listenerJavaLangObjectNull2) {

                    listener.openEmailChooser();
                }
                break;
            }
            case 4: {
                // listener != null
                listenerJavaLangObjectNull3 = (listener) != (null);
                // listener != null
                if (listenerJavaLangObjectNull3) {

                    listener.openStoreForMenu(org.fenrevio.common.components.Analytics.AnalyticsSource.Promo);
                }
                break;
            }
            // activity is passed as stored and is null if setActivity was never called.
            case 5: {
                // listener != null
                listenerJavaLangObjectNull4 = (listener) != (null);
                // listener != null
                if (listenerJavaLangObjectNull4) {

                    listener.shareApp(activity, org.fenrevio.common.components.Analytics.AnalyticsSource.Promo);
                }
                break;
            }
        }
    }
}
