/*
 * Shows the presenter's action text in the price view and hides that view when there is no
 * presenter. setPresenter observes the presenter in slot 0, and its BR.all or preRendered changes
 * set dirty bits through onChangePresenter. executeBindings then redraws from the bits it took
 * under the lock. Only the price view is bound; the old-price and discount views are reached by id
 * and keep whatever the layout gives them.
 */
package org.fenrevio.common.components.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.R;

public class OfferPriceBindingImpl extends OfferPriceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids let mapBindings find the two views that carry no binding tag, putting discount
        // at slot 2 and old price at slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discount_view, 2);
        sViewsWithIds.put(R.id.old_price_view, 3);
    }
    // bits: 0x1 presenter, 0x2 presenter property, 0x4 rebind everything
    private long mDirtyFlags = -1L;

    public OfferPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: root at 0, price at 1 and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OfferPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the two tagged views have tags to clear.
        this.root.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only BR.offerPresenter is accepted; any other id returns false.
        if (BR.offerPresenter == variableId) {
            setPresenter((org.fenrevio.common.components.offer.OfferPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(org.fenrevio.common.components.offer.OfferPresenter Presenter) {
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offerPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((org.fenrevio.common.components.offer.OfferPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(org.fenrevio.common.components.offer.OfferPresenter Presenter, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.preRendered) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a change that arrives during this pass schedule another
            // one.
            mDirtyFlags = 0;
        }
        android.text.SpannableString presenterActionText = null;
        org.fenrevio.common.components.offer.OfferPresenter presenter = this.presenter;
        int presenterViewVISIBLEViewGONE = 0;
        boolean presenterNotNull = false;

        if (((dirtyFlags & 0x7L) != 0)) {


            // 0x5 is the presenter bit plus rebind-everything, because visibility depends only on
            // whether a presenter is set.
            if (((dirtyFlags & 0x5L) != 0)) {
                    // read presenter != null
                    presenterNotNull = (presenter) != (null);
                // 0x10 and 0x8 mark non-null and null in the local copy only.
                if((dirtyFlags & 0x5L) != 0) {
                    if(presenterNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read presenter != null ? View.VISIBLE : View.GONE
                    presenterViewVISIBLEViewGONE = ((presenterNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x7L) != 0)) {
                    // A null presenter leaves the text null, and the step below sets the price
                    // view to GONE.
                    if (presenter != null) {
                        // read presenter.actionText
                        presenterActionText = presenter.getActionText();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, presenterActionText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.priceView.setVisibility(presenterViewVISIBLEViewGONE);
        }
    }
}
