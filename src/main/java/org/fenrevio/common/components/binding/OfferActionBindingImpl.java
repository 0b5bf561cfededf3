/*
 * Keeps the action layout in step with an observable presenter and handler. Each setter registers
 * its object in its own observation slot (handler 0, presenter 1), so a property change on either
 * comes back through onFieldChange, which sets one dirty bit per property. executeBindings then
 * calls only the presenter getters whose bits are set and updates the matching views. The handler
 * is never shown; it is read only when a click arrives, so changing it needs no redraw.
 */
package org.fenrevio.common.components.binding;

import android.view.View;

import org.fenrevio.common.components.BR;

/**
 * Binds presenter data to the action layout and sends both clicks to the handler. The
 * ItemClickListener objects built in the constructor call back into onItemClick with
 * their id.
 */
public class OfferActionBindingImpl extends OfferActionBinding implements org.fenrevio.sadhakam.listener.ItemClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // bits: 0x1 handler, 0x2 presenter, 0x4/0x8/0x10 presenter properties, 0x20 rebind everything
    private long mDirtyFlags = -1L;

    public OfferActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, each located by its binding tag: container at 0, label at 1 and fab at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OfferActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots and matches the two updateRegistration indices used
        // by the setters.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.fab.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // This number comes back as sourceId in onItemClick: 2 for the fab, 1 for the
        // label.
        mCallback2 = new org.fenrevio.sadhakam.listener.ItemClickListener(this, 2);
        mCallback1 = new org.fenrevio.sadhakam.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone makes every mask in executeBindings match, so the next pass sets all
                // views and both click listeners.
                mDirtyFlags = 0x20L;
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
        if (BR.handler == variableId) {
            setHandler((org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((org.fenrevio.common.components.offer.OfferPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager Handler) {
        // Swaps the object observed in slot 0; with null, the previous handler is no longer
        // listened to.
        updateRegistration(0, Handler);
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 is in none of the masks in executeBindings, so a new handler changes no
            // view; onItemClick reads the field when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setPresenter(org.fenrevio.common.components.offer.OfferPresenter Presenter) {
        updateRegistration(1, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager) object, fieldId);
            case 1 :
                return onChangePresenter((org.fenrevio.common.components.offer.OfferPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager Handler, int fieldId) {
        // BR.all means any property may have changed; the handler bit is set even though no view
        // depends on it.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(org.fenrevio.common.components.offer.OfferPresenter Presenter, int fieldId) {
        // Each presenter property maps to its own bit, so a change of iconRes alone (0x4) reruns
        // only the fab image step; BR.all sets the presenter bit, which every presenter mask
        // includes.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.iconRes) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
        }
        else if (fieldId == BR.preRendered) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
        }
        else if (fieldId == BR.actionText) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
        }
        // Returning false tells the framework that a change to any other property needs no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString presenterActionText = null;
        int presenterIconRes = 0;
        java.lang.String presenterDescription = null;
        org.fenrevio.common.components.offer.OfferPresenter presenter = this.presenter;
        int preRenderedViewVISIBLEViewGONE = 0;
        boolean preRenderedPresenter = false;

        // 0x3e covers every presenter-related bit plus the rebind-everything bit and leaves out
        // the handler bit 0x1.
        if (((dirtyFlags & 0x3eL) != 0)) {


            if (((dirtyFlags & 0x26L) != 0)) {
                    // With a null presenter every value keeps its default: icon 0, not
                    // pre-rendered, no description and no action text.
                    if (presenter != null) {
                        // read presenter.iconRes
                        presenterIconRes = presenter.getIconRes();
                    }
            }
            if (((dirtyFlags & 0x2aL) != 0)) {
                    if (presenter != null) {
                        // read presenter.preRendered
                        preRenderedPresenter = presenter.isPreRendered();
                    }
                // 0x80 and 0x40 record true or false for preRendered in the local copy only.
                if((dirtyFlags & 0x2aL) != 0) {
                    if(preRenderedPresenter) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read preRendered ? View.VISIBLE : View.GONE
                    preRenderedViewVISIBLEViewGONE = ((preRenderedPresenter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x22L) != 0)) {
                    if (presenter != null) {
                        // read presenter.description
                        presenterDescription = presenter.getDescription();
                    }
            }
            if (((dirtyFlags & 0x32L) != 0)) {
                    if (presenter != null) {
                        // read presenter.actionText
                        presenterActionText = presenter.getActionText();
                    }
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Example: preRendered true shows the container; false, or a null presenter, hides it
            // with GONE so it takes no space.
            this.container.setVisibility(preRenderedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            org.fenrevio.common.components.binding.ImageBindingAdapters.setImageResource(this.fab, presenterIconRes);
        }
        // Only the rebind-everything bit attaches the listeners; the callback objects are final,
        // so later passes need not set them again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.fab.setOnClickListener(mCallback2);
            this.label.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The content description is set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.fab.setContentDescription(presenterDescription);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, presenterActionText);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Both ids start the same one-time purchase, so the fab and the label behave alike; with a
        // null handler the click does nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {

                    handler.purchaseOneTimeProduct();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {

                    handler.purchaseOneTimeProduct();
                }
                break;
            }
        }
    }
}
