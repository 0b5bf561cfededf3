/*
 * Binds a promotion panel to four inputs: an observable User, an observable OfferPresenter, a
 * HomeNavigator and an Activity. The user's plan tier decides whether the action button shows.
 * Together with the presenter's active state, the tier also decides whether the subtitle and
 * floating button show. The presenter supplies the subtitle text, the icon and the content
 * description. Setters and property callbacks set bits in mDirtyFlags, and executeBindings updates
 * only the views whose masks match. The host and activity are not bound to any view; onItemClick
 * reads them when a click arrives and routes six views to share, store-menu and store-help
 * actions.
 */
package org.fenrevio.sadhakam.databinding;

import android.app.Activity;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.fenrevio.common.components.Analytics;
import org.fenrevio.common.components.binding.ImageBindingAdapters;
import org.fenrevio.common.components.offer.OfferPresenter;
import org.fenrevio.common.components.ragasiyam.PlanTier;
import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.bindings.HomeNavigator;
import org.fenrevio.sadhakam.listener.ItemClickListener;

public class SelfPromotionBindingImpl extends PromoBindingBase implements ItemClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression: the border goes to slot 10 and the gap goes
     * to slot 11 of the mapBindings result.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback21;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;
    /**
     * Bits: 1 user replaced, 2 presenter replaced, 4 host, 8 activity, 0x10 user property 157,
     * 0x20 presenter property 95, 0x40 presenter property 44, 0x80 presenter property 92, 0x100
     * full rebind. The field is only touched under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.self_promotion_border, 10);
        sViewsWithIds.put(R.id.premium_info_gap, 11);
    }

    public SelfPromotionBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Twelve slots: 0 is the root ConstraintLayout, 10 and 11 come from sViewsWithIds, and the
        // rest are tagged views.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, sIncludes, sViewsWithIds));
    }

    private SelfPromotionBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // PromoBindingBase receives the views in its own parameter order, not in slot order, so
        // this index list has to match that order.
        super(_bindingComponent, _root, 2, (ImageView) bindings[5], (TextView) bindings[6], (MaterialButton) bindings[9], (TextView) bindings[7], (FloatingActionButton) bindings[8], (Space) bindings[11], (ImageView) bindings[3], (TextView) bindings[4], (View) bindings[10], (TextView) bindings[2], (ImageView) bindings[1]);
        this.mDirtyFlags = -1;
        this.promoIcon.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.subtitle.setTag(null);
        this.fab.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.caption.setTag(null);
        this.badge.setTag(null);
        setRootTag(_root);
        // Each listener's id is the value onItemClick switches on. 1 is the badge, 2 the caption, 3
        // the icon, 4 the label, 5 the promo icon and 6 the title. Changing an id here changes which
        // action a view triggers.
        this.mCallback20 = new ItemClickListener(this, 6);
        this.mCallback18 = new ItemClickListener(this, 4);
        this.mCallback15 = new ItemClickListener(this, 1);
        this.mCallback21 = new ItemClickListener(this, 5);
        this.mCallback17 = new ItemClickListener(this, 3);
        this.mCallback16 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 falls inside every mask in executeBindings, so a full pass recomputes each
            // view and attaches all click listeners.
            this.mDirtyFlags = 256;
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
        // 154 is the host, 155 the user and 3 the activity. 97 reaches setPresenter through the
        // final else, and any other id returns false.
        if (154 == variableId) {
            setHomeNavigator((HomeNavigator) variable);
        } else if (155 == variableId) {
            setUser((User) variable);
        } else if (3 == variableId) {
            setActivity((Activity) variable);
        } else if (97 != variableId) {
            variableSet = false;
        } else {
            setPresenter((OfferPresenter) variable);
        }
        return variableSet;
    }

    @Override
    public void setPresenter(OfferPresenter Presenter) {
        // Slot 1 routes presenter property notifications to onPresenterChanged.
        updateRegistration(1, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setHomeNavigator(HomeNavigator PromoHost) {
        // The host is not registered for notifications; a later change inside it causes no rebind.
        this.promoHost = PromoHost;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setUser(User UserState) {
        // Slot 0 routes user property notifications to onUserStateChanged.
        updateRegistration(0, UserState);
        this.user = UserState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setActivity(Activity Activity) {
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Each presenter property maps to its own bit, so only the dependent views refresh. Example:
     * property 95 sets 0x20, which is in 0x122 and 0x1a2 but not in 0x153 or 0x182. Only the
     * subtitle text is then rebound.
     */
    private boolean onPresenterChanged(OfferPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId != 92) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
    }

    /**
     * Property 157 sets 0x10, which lies in 0x153 and 0x111, so both tier-driven visibilities are
     * recomputed.
     */
    private boolean onUserStateChanged(User UserState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 157) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUserStateChanged((User) object, fieldId);
            case 1:
                return onPresenterChanged((OfferPresenter) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during the pass
        // schedule another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        User userUserState = this.user;
        int premiumBtnVisibility = 0;
        // true when the user is not on the premium tier
        boolean userBoolPrem = false;
        SpannableString btnLabel = null;
        int btnVisibilityGone = 0;
        boolean isPremium = false;
        int iconResId = 0;
        String iconDesc = null;
        OfferPresenter PresenterPresenter = this.presenter;
        // 0x153 covers user or presenter replaced, user property 157, presenter property 44 and a
        // full rebind. A null user yields a null tier, which counts as not premium.
        if ((0x153L & dirtyFlags) != 0) {
            PlanTier UserStateTier = userUserState != null ? userUserState.getTier() : null;
            if (UserStateTier != PlanTier.PREMIUM) {
                userBoolPrem = true;
            }
            if (userBoolPrem) {
                // Bits from 0x200 upward exist only in this local copy. Here 0x400 marks "not
                // premium" and gates the isActive call below.
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            if ((0x111L & dirtyFlags) != 0) {
                if (userBoolPrem) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            // premiumBtnVisibility stays 0 (VISIBLE) for a non-premium user and becomes 8 (GONE)
            // for a premium one.
            if (((0x111L & dirtyFlags) != 0) && !userBoolPrem) {
                premiumBtnVisibility = 8;
            }
        }
        boolean PresenterBoolIsPremium = false;
        // Sub-masks limit each presenter getter: the icon on 0x182, the description on 0x102 and
        // the action text on 0x122. A null presenter leaves all three at 0 or null.
        if ((0x1a2L & dirtyFlags) != 0) {
            if (((0x182L & dirtyFlags) != 0) && PresenterPresenter != null) {
                iconResId = PresenterPresenter.getIconRes();
            }
            if (((0x102L & dirtyFlags) != 0) && PresenterPresenter != null) {
                iconDesc = PresenterPresenter.getDescription();
            }
            if (((0x122L & dirtyFlags) != 0) && PresenterPresenter != null) {
                btnLabel = PresenterPresenter.getActionText();
            }
        }
        // isActive is queried only for non-premium users. Example: a free user with an active
        // offer sees the text and icon; a premium user never does.
        if (((0x400L & dirtyFlags) != 0) && PresenterPresenter != null) {
            PresenterBoolIsPremium = PresenterPresenter.isActive();
        }
        // isPremium ends true only for a non-premium user whose presenter reports active. A null
        // presenter leaves it false.
        if ((0x153L & dirtyFlags) != 0) {
            if (userBoolPrem) {
                isPremium = PresenterBoolIsPremium;
            }
            if (isPremium) {
                dirtyFlags |= 4096;
            } else {
                dirtyFlags |= 2048;
            }
            if (isPremium) {
                // Example: a free user with an active offer gets 0, so the subtitle and floating
                // button show. Every other case gets 8.
                btnVisibilityGone = 0;
            } else {
                btnVisibilityGone = 8;
            }
        }
        // Click listeners are attached only on a full rebind.
        if ((256 & dirtyFlags) != 0) {
            this.promoIcon.setOnClickListener(this.mCallback21);
            this.title.setOnClickListener(this.mCallback20);
            this.icon.setOnClickListener(this.mCallback17);
            this.label.setOnClickListener(this.mCallback18);
            this.caption.setOnClickListener(this.mCallback16);
            this.badge.setOnClickListener(this.mCallback15);
        }
        if ((0x111L & dirtyFlags) != 0) {
            this.actionButton.setVisibility(premiumBtnVisibility);
        }
        if ((0x122L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, btnLabel);
        }
        if ((0x153L & dirtyFlags) != 0) {
            this.subtitle.setVisibility(btnVisibilityGone);
            this.fab.setVisibility(btnVisibilityGone);
        }
        if ((0x182L & dirtyFlags) != 0) {
            ImageBindingAdapters.setImageResource(this.fab, iconResId);
        }
        // The floating button's content description follows the presenter's description on a
        // presenter change or a full rebind.
        if (((0x102L & dirtyFlags) != 0) && 4 <= ViewDataBinding.getBuildSdkInt()) {
            this.fab.setContentDescription(iconDesc);
        }
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // z starts true and turns false only when promoHost is null, so each case acts only when a
        // host is bound. The activity may still be null and is passed on as it is.
        boolean z = true;
        switch (viewId) {
            // Ids 1 and 2 share the app from the bound activity and tag the source as Promo.
            case 1:
                Activity _activity = this.activity;
                boolean _hostAndCondition = this.promoHost != null;
                if (!_hostAndCondition) {
                    z = false;
                }
                _hostAndCondition = z;
                if (_hostAndCondition) {
                    this.promoHost.shareApp(_activity, Analytics.AnalyticsSource.Promo);
                    return;
                }
                return;
            case 2:
                Activity _activity2 = this.activity;
                boolean _hostAndCondition2 = this.promoHost != null;
                if (!_hostAndCondition2) {
                    z = false;
                }
                _hostAndCondition2 = z;
                if (_hostAndCondition2) {
                    this.promoHost.shareApp(_activity2, Analytics.AnalyticsSource.Promo);
                    return;
                }
                return;
            // Ids 3 and 4 open the store menu.
            case 3:
                boolean _hostAndCondition3 = this.promoHost != null;
                if (!_hostAndCondition3) {
                    z = false;
                }
                _hostAndCondition3 = z;
                if (_hostAndCondition3) {
                    this.promoHost.openStoreForMenu(Analytics.AnalyticsSource.Promo);
                    return;
                }
                return;
            case 4:
                boolean _hostAndCondition4 = this.promoHost != null;
                if (!_hostAndCondition4) {
                    z = false;
                }
                _hostAndCondition4 = z;
                if (_hostAndCondition4) {
                    this.promoHost.openStoreForMenu(Analytics.AnalyticsSource.Promo);
                    return;
                }
                return;
            // Ids 5 and 6 open the store help.
            case 5:
                boolean _hostAndCondition5 = this.promoHost != null;
                if (!_hostAndCondition5) {
                    z = false;
                }
                _hostAndCondition5 = z;
                if (_hostAndCondition5) {
                    this.promoHost.openStoreHelp(Analytics.AnalyticsSource.Promo);
                    return;
                }
                return;
            case 6:
                boolean _hostAndCondition6 = this.promoHost != null;
                if (!_hostAndCondition6) {
                    z = false;
                }
                _hostAndCondition6 = z;
                if (_hostAndCondition6) {
                    this.promoHost.openStoreHelp(Analytics.AnalyticsSource.Promo);
                    return;
                }
                return;
            // Any other id does nothing.
            default:
                return;
        }
    }
}
