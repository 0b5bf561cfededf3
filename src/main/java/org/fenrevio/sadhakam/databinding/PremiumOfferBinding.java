/*
 * Binds a premium offer layout to three observed sources (a User, an OfferPresenter and a
 * PremiumPurchaseManager) and to four included price cards, each showing one subscription or offer
 * item. Setters and change callbacks record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads only the values
 * whose bits are set, and writes only the views those values feed. The four items shown on the
 * cards are observed too, and each pass re-registers whichever item the manager returns now, so a
 * swapped item starts being watched. Clicks on eleven views come back through onItemClick with a
 * section id and are forwarded to the manager, which is read at click time.
 */
package org.fenrevio.sadhakam.databinding;

import android.content.res.Resources;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.fenrevio.common.components.billing.DiscountedInappItem;
import org.fenrevio.common.components.billing.SubscriptionItem;
import org.fenrevio.common.components.binding.ImageBindingAdapters;
import org.fenrevio.common.components.binding.OfferBindingAdapters;
import org.fenrevio.common.components.offer.OfferPresenter;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.listener.ItemClickListener;

/**
 * Acts as its own click callback, so every ItemClickListener created in the constructor reports to
 * onItemClick on this instance with a fixed section id.
 */
public class PremiumOfferBinding extends OfferCardBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Slot table for 24 views. Slot 0 is the root ConstraintLayout, and mapBindings fills the
     * other slots from layout tags, the view ids below and the four includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each include puts one premium_item_card layout inside a container slot: container 3
        // holds binding slot 15, 6 holds 16, 9 holds 17 and 12 holds 18. The constructor reads
        // those four slots back as the quarterly, monthly, weekly and one-time card bindings.
        sIncludes.setIncludes(3, new String[]{"premium_item_card"}, new int[]{15},
                new int[]{R.layout.premium_item_card});
        sIncludes.setIncludes(6, new String[]{"premium_item_card"}, new int[]{16},
                new int[]{R.layout.premium_item_card});
        sIncludes.setIncludes(9, new String[]{"premium_item_card"}, new int[]{17},
                new int[]{R.layout.premium_item_card});
        sIncludes.setIncludes(12, new String[]{"premium_item_card"}, new int[]{18},
                new int[]{R.layout.premium_item_card});
        // Views located only by their view id go to slots 19 to 23. They are passed to the
        // superclass constructor and are not otherwise touched in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_help, 19);
        sViewsWithIds.put(R.id.rent_title, 20);
        sViewsWithIds.put(R.id.rent_subtitle, 21);
        sViewsWithIds.put(R.id.buy_title, 22);
        sViewsWithIds.put(R.id.buy_subtitle, 23);
    }

    /**
     * Pending-change bit set, read and zeroed as a whole by executeBindings. Bits 0x1 to 0x40000
     * each stand for one source change, for example 0x4 the User, 0x20 the presenter, 0x40 the
     * manager and 0x800 its upgrade eligibility. Bit 0x80000 means rebind everything, and every
     * mask tested in executeBindings includes it.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    /**
     * Nested bindings for the included price cards. Each is linked with setContainedBinding,
     * invalidated in invalidateAll, checked in hasPendingBindings and run at the end of
     * executeBindings.
     */
    private final PriceBindingBase oneTimeCard;
    private final PriceBindingBase quarterlyCard;
    private final PriceBindingBase monthlyCard;
    private final PriceBindingBase weeklyCard;
    /**
     * One listener per section id, 1 to 11; onItemClick chooses the manager call from that id.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated root and fills the 24 slots by tag, view id and include
     * before the private constructor casts them to their view types.
     */
    public PremiumOfferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private PremiumOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching the local field ids 0 to 6 that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 7
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (CardView) bindings[12]
                , (TextView) bindings[23]
                , (TextView) bindings[22]
                , (ImageView) bindings[19]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (FloatingActionButton) bindings[14]
                , (TextView) bindings[13]
                , (CardView) bindings[6]
                , (CardView) bindings[3]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (CardView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
        );
        // The invalidateAll call at the end of this constructor replaces this value with the
        // single bit 0x80000.
        this.mDirtyFlags = -1L;
        // Clearing the tags that mapBindings used to find the bound views leaves those tags free
        // for other uses.
        this.mLeftIcon.setTag(null);
        this.mCenterIcon.setTag(null);
        this.mRightIcon.setTag(null);
        this.mTopCard.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oneTimeCard = (PriceBindingBase) bindings[18];
        // Linking each card binding as contained lets it share this binding's lifecycle.
        this.setContainedBinding(this.oneTimeCard);
        this.quarterlyCard = (PriceBindingBase) bindings[15];
        this.setContainedBinding(this.quarterlyCard);
        this.monthlyCard = (PriceBindingBase) bindings[16];
        this.setContainedBinding(this.monthlyCard);
        this.weeklyCard = (PriceBindingBase) bindings[17];
        this.setContainedBinding(this.weeklyCard);
        this.mSubtitleText.setTag(null);
        this.mTitleText.setTag(null);
        this.mActionButton.setTag(null);
        // Unlike the other bound views, the price text keeps a tag, the offer_view_tag string
        // resource, instead of null.
        this.mPriceText.setTag(this.mPriceText.getResources().getString(R.string.offer_view_tag));
        this.mLeftCard.setTag(null);
        this.mMiddleCard.setTag(null);
        this.mRightCard.setTag(null);
        this.mCaptionText.setTag(null);
        this.mDetailText.setTag(null);
        this.upgradeText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // listeners
        this.mCallback8 = new ItemClickListener(this, 8);
        this.mCallback4 = new ItemClickListener(this, 4);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback9 = new ItemClickListener(this, 9);
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback10 = new ItemClickListener(this, 10);
        this.mCallback6 = new ItemClickListener(this, 6);
        this.mCallback5 = new ItemClickListener(this, 5);
        this.mCallback11 = new ItemClickListener(this, 11);
        this.mCallback7 = new ItemClickListener(this, 7);
        this.mCallback3 = new ItemClickListener(this, 3);
        // Marks this binding and all four cards fully dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the same lock that every writer of mDirtyFlags holds; the
        // child cards are asked only after the lock is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quarterlyCard.hasPendingBindings()) {
            return true;
        }
        if (monthlyCard.hasPendingBindings()) {
            return true;
        }
        if (weeklyCard.hasPendingBindings()) {
            return true;
        }
        if (oneTimeCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The bit 0x80000 on its own is enough, because every mask in
            // executeBindings contains it, so every value is recomputed, every view written, and
            // listeners and card titles set again.
            mDirtyFlags = 0x80000L;
        }
        // The cards keep their own dirty flags, so they have to be invalidated separately.
        quarterlyCard.invalidateAll();
        monthlyCard.invalidateAll();
        weeklyCard.invalidateAll();
        oneTimeCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts ids 155, 96 and 161 only. Any other id returns false and leaves the value
        // unused, so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        if (155 == variableId) {
            setStatsPresenter((User) variable);
        } else if (96 == variableId) {
            setOfferPresenter((OfferPresenter) variable);
        } else if (161 == variableId) {
            setFragment((PremiumPurchaseManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatsPresenter(User statsPresenter) {
        // updateRegistration drops the observer on the previous User and, for a non-null value,
        // observes the new one under local field id 2, so its later changes arrive in
        // onPremiumStateChanged.
        updateRegistration(2, statsPresenter);
        this.mStatsPresenter = statsPresenter;
        synchronized (this) {
            // Bit 0x4 is part of the 0x80084 mask that recomputes the title and subtitle.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        // The setter only records the change; requestRebind schedules executeBindings instead of
        // running it inline.
        super.requestRebind();
    }

    @Override
    public void setOfferPresenter(OfferPresenter offerPresenter) {
        // Observed under local field id 5. Bit 0x20 is in every presenter mask, so a new presenter
        // causes its action text, description, icon and active state all to be reread.
        updateRegistration(5, offerPresenter);
        this.mOfferPresenter = offerPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setFragment(PremiumPurchaseManager fragment) {
        // Observed under local field id 6. Bit 0x40 is in every manager mask, so a new manager
        // causes all its values to be reread and every card, icon and label they feed to be
        // refreshed.
        updateRegistration(6, fragment);
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 active item, 1 current
        // item, 2 User, 3 selected offer, 4 pending item, 5 presenter and 6 manager. A true result
        // means a dirty bit was set.
        switch (localFieldId) {
            case 0:
                return onObservableNameChanged((SubscriptionItem) object, fieldId);
            case 1:
                return onObservableFieldChanged((SubscriptionItem) object, fieldId);
            case 2:
                return onPremiumStateChanged((User) object, fieldId);
            case 3:
                return onObservableReferenceChanged((DiscountedInappItem) object, fieldId);
            case 4:
                return onObservableValueChanged((SubscriptionItem) object, fieldId);
            case 5:
                return onPresenterChanged((OfferPresenter) object, fieldId);
            case 6:
                return onViewModelChanged((PremiumPurchaseManager) object, fieldId);
        }
        // Slots outside 0 to 6 leave the flags unchanged.
        return false;
    }

    private boolean onObservableNameChanged(SubscriptionItem viewModel, int fieldId) {
        // Only field id 0, the whole-object change, is acted on. Slot 0 holds the active item, and
        // bit 0x1 is in the 0x80041 mask that passes it to the weekly card.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableFieldChanged(SubscriptionItem viewModel, int fieldId) {
        // Slot 1 holds the current item; bit 0x2 is in the 0x80042 mask for the monthly card.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field id that names a single manager property gets its own bit, so only the views fed
     * by that property are rewritten; field id 0 sets 0x40 and refreshes all of them.
     */
    private boolean onViewModelChanged(PremiumPurchaseManager viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Field 113 shares bit 0x10 with slot 4, so a new pending item is read, re-registered and
        // passed to the quarterly card.
        if (fieldId == 113) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Field 61 sets 0x800, the upgrade eligibility that drives the center icon.
        if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Field 114 sets 0x1000, the pending subscription state shown in the detail text.
        if (fieldId == 114) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Field 54 sets 0x2000, which rereads hasAnySubscription for the caption and detail
        // visibility and rechecks the upgrade text.
        if (fieldId == 54) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Field 84 shares bit 0x2 with slot 1, so the monthly card gets the new current item.
        if (fieldId == 84) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Field 58 sets 0x4000, the first-active flag behind the left icon.
        if (fieldId == 58) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Field 85 sets 0x8000, the current subscription state shown in the caption text.
        if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Field 65 sets 0x10000, the second-active flag behind the right card and the upgrade text
        // visibility.
        if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Field 164 shares bit 0x1 with slot 0, so the weekly card gets the new active item.
        if (fieldId == 164) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field 64 sets 0x20000, the third-active flag behind the right icon.
        if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Field 165 sets 0x40000, the active subscription state shown in the upgrade text.
        if (fieldId == 165) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // Field 98 shares bit 0x8 with slot 3, so the one-time card gets the new selected offer.
        if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPremiumStateChanged(User viewModel, int fieldId) {
        // A whole-User change sets the same bit as setStatsPresenter.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Field 108 only changes the premium flag, so it has its own bit, 0x80, inside the title
        // mask 0x80084.
        if (fieldId == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onPresenterChanged(OfferPresenter viewModel, int fieldId) {
        // A whole-presenter change is handled like replacing the presenter.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableValueChanged(SubscriptionItem viewModel, int fieldId) {
        // Slot 4 holds the pending item shown on the quarterly card.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableReferenceChanged(DiscountedInappItem viewModel, int fieldId) {
        // Slot 3 holds the selected offer shown on the one-time card.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The three variables are copied once, so the whole pass works on one set of objects even
        // if a setter runs meanwhile.
        User statsPresenter = mStatsPresenter;
        OfferPresenter offerPresenter = mOfferPresenter;
        PremiumPurchaseManager fragment = mFragment;

        // Example: setStatsPresenter sets 0x4, and 0x4 & 0x80084 is nonzero, so this block reads
        // isPremium. A null User counts as not premium.
        long premiumDirty = dirtyFlags & 0x80084L;
        String subtitleText;
        String titleText;
        if (premiumDirty != 0L) {
            boolean premium;
            if (statsPresenter != null) {
                // read stats.premium
                premium = statsPresenter.isPremium();
            } else {
                premium = false;
            }
            if (premiumDirty != 0L) {
                long flags;
                long extraFlags;
                // The bits added here mark the branch taken for this pass only; the local copy is
                // never written back to mDirtyFlags.
                if (premium) {
                    flags = dirtyFlags | 0x80000000L;
                    extraFlags = 2199023255552L;
                } else {
                    flags = dirtyFlags | 0x40000000L;
                    extraFlags = 1099511627776L;
                }
                dirtyFlags = flags | extraFlags;
            }
            // Title and subtitle each pick the unlocked or unlock string from premium. Both are
            // written only under the same 0x80084 mask, so the nulls in the else branch never
            // reach the views.
            titleText = this.mTitleText.getResources()
                    .getString(premium ? R.string.premium_title_unlocked : R.string.premium_title_unlock);
            Resources resources;
            int subtitleRes;
            if (premium) {
                resources = this.mSubtitleText.getResources();
                subtitleRes = R.string.premium_subtitle_unlocked;
            } else {
                resources = this.mSubtitleText.getResources();
                subtitleRes = R.string.premium_subtitle_unlock;
            }
            subtitleText = resources.getString(subtitleRes);
        } else {
            subtitleText = null;
            titleText = null;
        }

        boolean hasOfferPresenter;
        int imageRes;
        SpannableString priceText;
        String itemDescription;
        // 0x80720 covers a new presenter (0x20), its active state (0x100), price text (0x200),
        // icon (0x400) and the full-rebind bit.
        if ((dirtyFlags & 0x80720L) != 0L) {
            // Bit 0x800000 is set only when a presenter exists, and it later gates the isActive
            // read.
            long presenterDirty = dirtyFlags & 0x80120L;
            if (presenterDirty != 0L) {
                hasOfferPresenter = offerPresenter != null;
                if (presenterDirty != 0L) {
                    if (hasOfferPresenter) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                hasOfferPresenter = false;
            }
            // Each presenter property is read only when its own bit, the replacement bit or the
            // full bit is set; a null presenter gives null text and icon 0.
            if ((dirtyFlags & 0x80220L) != 0L && offerPresenter != null) {
                // read presenter.actionText
                priceText = offerPresenter.getActionText();
            } else {
                priceText = null;
            }
            // The description has no bit of its own, so it is reread only when the presenter is
            // replaced or on a full rebind.
            if ((dirtyFlags & 0x80020L) != 0L && offerPresenter != null) {
                // read presenter.description
                itemDescription = offerPresenter.getDescription();
            } else {
                itemDescription = null;
            }
            if ((dirtyFlags & 0x80420L) != 0L && offerPresenter != null) {
                // read presenter.iconRes
                imageRes = offerPresenter.getIconRes();
            } else {
                imageRes = 0;
            }
        } else {
            itemDescription = null;
            hasOfferPresenter = false;
            priceText = null;
            imageRes = 0;
        }

        boolean secondSubscriptionActive;
        int rightIconVisibility;
        boolean hasAnySubscription;
        int pendingSubscriptionState;
        int rightCardVisibility;
        int captionTextRes;
        int upgradeTextRes;
        int centerIconVisibility;
        int leftIconVisibility;
        SubscriptionItem pendingSubscription;
        SubscriptionItem activeSubscription;
        DiscountedInappItem selectedOffer;
        SubscriptionItem currentSubscription;
        int labelVisibility;
        // 0xff85b is the union of all manager masks below; if none of those bits is set, no
        // manager getter is called.
        if ((dirtyFlags & 0xff85bL) != 0L) {
            // The state values are passed to setText as resource ids, so the manager must return a
            // valid string id whenever the detail text is written.
            if ((dirtyFlags & 0x81040L) != 0L && fragment != null) {
                // read fragment.pendingSubscriptionState
                pendingSubscriptionState = fragment.getPendingSubscriptionState();
            } else {
                pendingSubscriptionState = 0;
            }
            // 0x92040 also includes 0x2000, because the upgrade text needs the second-active flag
            // whenever hasAnySubscription changes, not only when the flag itself does.
            long secondActiveDirty = dirtyFlags & 0x92040L;
            if (secondActiveDirty != 0L) {
                if (fragment != null) {
                    secondSubscriptionActive = fragment.isSecondSubscriptionActive();
                } else {
                    secondSubscriptionActive = false;
                }
                if (secondActiveDirty != 0L) {
                    if (secondSubscriptionActive) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x90040L) != 0L) {
                    dirtyFlags |= secondSubscriptionActive ? 549755813888L : 274877906944L;
                }
                // The right card is hidden with INVISIBLE, which keeps its space in the layout,
                // when the second subscription is inactive.
                if ((dirtyFlags & 0x90040L) != 0L && !secondSubscriptionActive) {
                    rightCardVisibility = View.INVISIBLE;
                } else {
                    rightCardVisibility = View.VISIBLE;
                }
            } else {
                secondSubscriptionActive = false;
                // This 0 is View.VISIBLE, but it is never applied: the right card is written only
                // under 0x90040, which would have entered the branch above.
                rightCardVisibility = 0;
            }
            if ((dirtyFlags & 0x80041L) != 0L) {
                if (fragment != null) {
                    // read fragment.activeSubscription
                    activeSubscription = fragment.getActiveSubscription();
                } else {
                    activeSubscription = null;
                }
                // Re-registering slot 0 moves the observer to the item the manager returns now, so
                // changes on that item set 0x1; a null item leaves slot 0 unobserved.
                updateRegistration(0, activeSubscription);
            } else {
                activeSubscription = null;
            }
            long upgradeEligibleDirty = dirtyFlags & 0x80840L;
            if (upgradeEligibleDirty != 0L) {
                boolean upgradeEligible;
                if (fragment != null) {
                    upgradeEligible = fragment.isUpgradeEligible();
                } else {
                    upgradeEligible = false;
                }
                if (upgradeEligibleDirty != 0L) {
                    dirtyFlags |= upgradeEligible ? 134217728L : 67108864L;
                }
                // The center icon is GONE, taking no space, when the manager reports no upgrade
                // eligibility.
                centerIconVisibility = upgradeEligible ? View.VISIBLE : View.GONE;
            } else {
                centerIconVisibility = 0;
            }
            if ((dirtyFlags & 0x80042L) != 0L) {
                if (fragment != null) {
                    // read fragment.currentSubscription
                    currentSubscription = fragment.getCurrentSubscription();
                } else {
                    currentSubscription = null;
                }
                // Same re-registration for slot 1, so the current item being shown is the one
                // observed.
                updateRegistration(1, currentSubscription);
            } else {
                currentSubscription = null;
            }
            long upgradeVisibleDirty = dirtyFlags & 0xa0040L;
            if (upgradeVisibleDirty != 0L) {
                boolean upgradeVisible;
                if (fragment != null) {
                    // The right icon follows isThirdSubscriptionActive: VISIBLE when true, GONE
                    // otherwise.
                    upgradeVisible = fragment.isThirdSubscriptionActive();
                } else {
                    upgradeVisible = false;
                }
                if (upgradeVisibleDirty != 0L) {
                    dirtyFlags |= upgradeVisible ? 2097152L : 1048576L;
                }
                rightIconVisibility = upgradeVisible ? View.VISIBLE : View.GONE;
            } else {
                rightIconVisibility = 0;
            }
            if ((dirtyFlags & 0x80048L) != 0L) {
                if (fragment != null) {
                    // read fragment.selectedOffer
                    selectedOffer = fragment.getSelectedOffer();
                } else {
                    selectedOffer = null;
                }
                // Slot 3 follows the selected offer the same way.
                updateRegistration(3, selectedOffer);
            } else {
                selectedOffer = null;
            }
            if ((dirtyFlags & 0x88040L) != 0L && fragment != null) {
                // The caption text is given the current subscription state as a string resource
                // id.
                captionTextRes = fragment.getCurrentSubscriptionState();
            } else {
                captionTextRes = 0;
            }
            long firstActiveDirty = dirtyFlags & 0x84040L;
            if (firstActiveDirty != 0L) {
                boolean firstSubscriptionActive;
                if (fragment != null) {
                    // read fragment.firstSubscriptionActive
                    firstSubscriptionActive = fragment.isFirstSubscriptionActive();
                } else {
                    firstSubscriptionActive = false;
                }
                if (firstActiveDirty != 0L) {
                    dirtyFlags |= firstSubscriptionActive ? 8796093022208L : 4398046511104L;
                }
                leftIconVisibility = firstSubscriptionActive ? View.VISIBLE : View.GONE;
            } else {
                leftIconVisibility = 0;
            }
            if ((dirtyFlags & 0x80050L) != 0L) {
                if (fragment != null) {
                    // read fragment.pendingSubscription
                    pendingSubscription = fragment.getPendingSubscription();
                } else {
                    pendingSubscription = null;
                }
                updateRegistration(4, pendingSubscription);
            } else {
                pendingSubscription = null;
            }
            if ((dirtyFlags & 0xc0040L) != 0L && fragment != null) {
                // The upgrade text is given the active subscription state as a string resource id.
                upgradeTextRes = fragment.getActiveSubscriptionState();
            } else {
                upgradeTextRes = 0;
            }
            long anySubscriptionDirty = dirtyFlags & 0x82040L;
            if (anySubscriptionDirty != 0L) {
                if (fragment != null) {
                    // read fragment.hasAnySubscription
                    hasAnySubscription = fragment.hasAnySubscription();
                } else {
                    hasAnySubscription = false;
                }
                if (anySubscriptionDirty != 0L) {
                    if (hasAnySubscription) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // read fragment.hasAnySubscription ? View.VISIBLE : View.GONE
                labelVisibility = hasAnySubscription ? View.VISIBLE : View.GONE;
            } else {
                hasAnySubscription = false;
                labelVisibility = 0;
            }
        } else {
            // None of these defaults is written to a view: every view write below that uses them
            // tests a mask inside 0xff85b.
            activeSubscription = null;
            leftIconVisibility = 0;
            currentSubscription = null;
            selectedOffer = null;
            rightIconVisibility = 0;
            pendingSubscription = null;
            centerIconVisibility = 0;
            upgradeTextRes = 0;
            captionTextRes = 0;
            secondSubscriptionActive = false;
            hasAnySubscription = false;
            labelVisibility = 0;
            pendingSubscriptionState = 0;
            rightCardVisibility = 0;
        }

        boolean inCard;
        // isActive is read only when a presenter exists and its presence was rechecked in this
        // pass.
        if ((dirtyFlags & 0x800000L) != 0L && offerPresenter != null) {
            // read presenter.active
            inCard = offerPresenter.isActive();
        } else {
            inCard = false;
        }
        // Bit 0x2000000 is set above only when the second subscription is active.
        // hasAnySubscription is reread here so the upgrade text sees a real value even when only
        // 0x10000 was dirty. Example: flags 0x10000 with second active true sets 0x2000000, the
        // reread returns true, and the upgrade text becomes VISIBLE.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (fragment != null) {
                hasAnySubscription = fragment.hasAnySubscription();
            }
            if ((dirtyFlags & 0x82040L) != 0L) {
                if (hasAnySubscription) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }

        long inCardDirty = dirtyFlags & 0x80120L;
        int oneTimeCardVisibility;
        int actionButtonVisibility;
        if (inCardDirty != 0L) {
            // A missing presenter counts as not in card, so the one-time card shows and the action
            // button hides.
            if (!hasOfferPresenter) {
                inCard = false;
            }
            if (inCardDirty != 0L) {
                long flags;
                long extraFlags;
                if (inCard) {
                    flags = dirtyFlags | 0x20000000L;
                    extraFlags = 137438953472L;
                } else {
                    flags = dirtyFlags | 0x10000000L;
                    extraFlags = 68719476736L;
                }
                dirtyFlags = flags | extraFlags;
            }
            // read inCard ? View.GONE : View.VISIBLE
            oneTimeCardVisibility = inCard ? View.GONE : View.VISIBLE;
            actionButtonVisibility = inCard ? View.VISIBLE : View.GONE;
        } else {
            actionButtonVisibility = 0;
            oneTimeCardVisibility = 0;
        }

        long upgradeTextDirty = dirtyFlags & 0x92040L;
        int upgradeTextVisibility;
        if (upgradeTextDirty != 0L) {
            // the upgrade text needs both flags
            if (!secondSubscriptionActive) {
                hasAnySubscription = false;
            }
            if (upgradeTextDirty != 0L) {
                dirtyFlags |= hasAnySubscription ? 8589934592L : 4294967296L;
            }
            upgradeTextVisibility = hasAnySubscription ? View.VISIBLE : View.GONE;
        } else {
            upgradeTextVisibility = 0;
        }

        // Listeners and card titles do not depend on observed data, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x80000L) != 0L) {
            this.mLeftIcon.setOnClickListener(this.mCallback5);
            this.mCenterIcon.setOnClickListener(this.mCallback2);
            this.mRightIcon.setOnClickListener(this.mCallback8);
            this.mTopCard.setOnClickListener(this.mCallback10);
            // Each card gets a fixed title from the root's string resources: one-time, quarterly,
            // monthly and weekly.
            this.oneTimeCard.setTitle(getRoot().getResources().getString(R.string.onetime));
            this.quarterlyCard.setTitle(getRoot().getResources().getString(R.string.quarterly));
            this.monthlyCard.setTitle(getRoot().getResources().getString(R.string.monthly));
            this.weeklyCard.setTitle(getRoot().getResources().getString(R.string.weekly));
            this.mActionButton.setOnClickListener(this.mCallback11);
            this.mLeftCard.setOnClickListener(this.mCallback4);
            this.mMiddleCard.setOnClickListener(this.mCallback1);
            this.mRightCard.setOnClickListener(this.mCallback7);
            this.mCaptionText.setOnClickListener(this.mCallback6);
            this.mDetailText.setOnClickListener(this.mCallback3);
            this.upgradeText.setOnClickListener(this.mCallback9);
        }
        if ((dirtyFlags & 0x84040L) != 0L) {
            this.mLeftIcon.setVisibility(leftIconVisibility);
        }
        if ((dirtyFlags & 0x80840L) != 0L) {
            this.mCenterIcon.setVisibility(centerIconVisibility);
        }
        if ((dirtyFlags & 0xa0040L) != 0L) {
            this.mRightIcon.setVisibility(rightIconVisibility);
        }
        // The action button and price text share the 0x80120 mask with the one-time card, so they
        // switch together when the presenter or its active state changes.
        if ((dirtyFlags & 0x80120L) != 0L) {
            this.oneTimeCard.getRoot().setVisibility(oneTimeCardVisibility);
            this.mActionButton.setVisibility(actionButtonVisibility);
            OfferBindingAdapters.setViewVisibility(this.mPriceText, actionButtonVisibility);
        }
        if ((dirtyFlags & 0x80048L) != 0L) {
            // Items go to the cards as follows: selected offer to one-time, pending to quarterly,
            // current to monthly and active to weekly. Each card binds them in its own pass at the
            // end.
            this.oneTimeCard.setItem(selectedOffer);
        }
        if ((dirtyFlags & 0x80050L) != 0L) {
            this.quarterlyCard.setItem(pendingSubscription);
        }
        if ((dirtyFlags & 0x80042L) != 0L) {
            this.monthlyCard.setItem(currentSubscription);
        }
        if ((dirtyFlags & 0x80041L) != 0L) {
            this.weeklyCard.setItem(activeSubscription);
        }
        if ((dirtyFlags & 0x80084L) != 0L) {
            TextViewBindingAdapter.setText(this.mSubtitleText, subtitleText);
            TextViewBindingAdapter.setText(this.mTitleText, titleText);
        }
        if ((dirtyFlags & 0x80420L) != 0L) {
            ImageBindingAdapters.setImageResource(this.mActionButton, imageRes);
        }
        // The content description is set only when the platform level is 4 or higher.
        if ((dirtyFlags & 0x80020L) != 0L && getBuildSdkInt() >= 4) {
            this.mActionButton.setContentDescription(itemDescription);
        }
        if ((dirtyFlags & 0x80220L) != 0L) {
            TextViewBindingAdapter.setText(this.mPriceText, priceText);
        }
        if ((dirtyFlags & 0x90040L) != 0L) {
            this.mRightCard.setVisibility(rightCardVisibility);
        }
        if ((dirtyFlags & 0x88040L) != 0L) {
            this.mCaptionText.setText(captionTextRes);
        }
        if ((dirtyFlags & 0x82040L) != 0L) {
            this.mCaptionText.setVisibility(labelVisibility);
            this.mDetailText.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x81040L) != 0L) {
            this.mDetailText.setText(pendingSubscriptionState);
        }
        if ((dirtyFlags & 0xc0040L) != 0L) {
            this.upgradeText.setText(upgradeTextRes);
        }
        if ((dirtyFlags & 0x92040L) != 0L) {
            this.upgradeText.setVisibility(upgradeTextVisibility);
        }
        // The card bindings run last, after their items, titles and visibility were set above, so
        // they show the new values in this same pass.
        ViewDataBinding.executeBindingsOn(quarterlyCard);
        ViewDataBinding.executeBindingsOn(monthlyCard);
        ViewDataBinding.executeBindingsOn(weeklyCard);
        ViewDataBinding.executeBindingsOn(oneTimeCard);
    }

    @Override
    public final void onItemClick(int sectionId, View view) {
        // Each id is read against the manager at click time rather than the last bound item, and
        // the click is ignored while no manager is set.
        switch (sectionId) {
            // Ids 1 to 3 come from the middle card, center icon and detail text, and all select
            // the pending item.
            case 1:
            {
                PremiumPurchaseManager fragment = mFragment;
                if (fragment != null) {
                    fragment.onSubscriptionSelected(fragment.getPendingSubscription());
                }
                break;
            }
            case 2:
            {
                PremiumPurchaseManager fragment = mFragment;
                if (fragment != null) {
                    fragment.onSubscriptionSelected(fragment.getPendingSubscription());
                }
                break;
            }
            case 3:
            {
                PremiumPurchaseManager fragment = mFragment;
                if (fragment != null) {
                    fragment.onSubscriptionSelected(fragment.getPendingSubscription());
                }
                break;
            }
            // Ids 4 to 6 come from the left card, left icon and caption text, and all select the
            // current item.
            case 4:
            {
                PremiumPurchaseManager fragment = mFragment;
                if (fragment != null) {
                    fragment.onSubscriptionSelected(fragment.getCurrentSubscription());
                }
                break;
            }
            case 5:
            {
                PremiumPurchaseManager fragment = mFragment;
                if (fragment != null) {
                    fragment.onSubscriptionSelected(fragment.getCurrentSubscription());
                }
                break;
            }
            case 6:
            {
                PremiumPurchaseManager fragment = mFragment;
                if (fragment != null) {
                    fragment.onSubscriptionSelected(fragment.getCurrentSubscription());
                }
                break;
            }
            // Ids 7 to 9 come from the right card, right icon and upgrade text, and all select the
            // active item.
            case 7:
            {
                PremiumPurchaseManager fragment = mFragment;
                if (fragment != null) {
                    fragment.onSubscriptionSelected(fragment.getActiveSubscription());
                }
                break;
            }
            case 8:
            {
                PremiumPurchaseManager fragment = mFragment;
                if (fragment != null) {
                    fragment.onSubscriptionSelected(fragment.getActiveSubscription());
                }
                break;
            }
            case 9:
            {
                PremiumPurchaseManager fragment = mFragment;
                if (fragment != null) {
                    fragment.onSubscriptionSelected(fragment.getActiveSubscription());
                }
                break;
            }
            // Ids 10 and 11 come from the top card and the action button, and both buy the
            // one-time product.
            case 10:
            {
                PremiumPurchaseManager fragment = mFragment;
                if (fragment != null) {
                    fragment.purchaseOneTimeProduct();
                }
                break;
            }
            case 11:
            {
                PremiumPurchaseManager fragment = mFragment;
                if (fragment != null) {
                    fragment.purchaseOneTimeProduct();
                }
                break;
            }
            default:
                break;
        }
    }
}
