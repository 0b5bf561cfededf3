/*
 * Holds the views of an offer card layout for Android data binding. A subclass supplies each view
 * to the constructor, which passes the binding component, root and observed-field count to
 * ViewDataBinding and stores the views in public final fields. Three nullable variables (an offer
 * presenter, a purchase manager and a user) live in protected fields that subclasses fill through
 * the abstract setters. This class reads none of them itself.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.fenrevio.common.components.offer.OfferPresenter;
import org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager;
import org.fenrevio.common.components.ragasiyam.User;

public abstract class OfferCardBinding extends ViewDataBinding {

    public final ImageView mLeftIcon;
    public final ImageView mCenterIcon;
    public final ImageView mRightIcon;
    public final CardView mTopCard;
    public final ImageView mBadgeIcon;
    public final TextView mTitleText;
    public final TextView mSubtitleText;
    public final FloatingActionButton mActionButton;
    public final TextView mPriceText;
    public final CardView mLeftCard;
    public final CardView mMiddleCard;
    public final CardView mRightCard;
    public final TextView mCaptionText;
    public final TextView mDetailText;
    public final TextView upgradeText;
    /**
     * Protected so the concrete subclass can store the value in its setter and read it when it
     * binds. It holds null until a setter assigns it.
     */
    protected OfferPresenter mOfferPresenter;
    protected PremiumPurchaseManager mFragment;
    protected User mStatsPresenter;

    /**
     * Each view is assigned once here and cannot change afterwards. mCaptionText, mDetailText and
     * upgradeText take the text, leftDetailText and rightCaptionText arguments, not the ones with
     * matching names.
     */
    protected OfferCardBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView leftIcon
            , ImageView centerIcon
            , ImageView rightIcon
            , CardView topCard
            , TextView detailText
            , TextView footerText
            , ImageView badgeIcon
            , TextView titleText
            , TextView subtitleText
            , FloatingActionButton actionButton
            , TextView priceText
            , CardView leftCard
            , CardView middleCard
            , TextView captionText
            , TextView prevText
            , CardView rightCard
            , TextView text
            , TextView leftDetailText
            , TextView rightCaptionText
    ) {
        // ViewDataBinding uses the local field count to size its table of observed objects, so
        // every registration id the subclass uses must stay below it.
        super(bindingComponent, root, localFieldCount);
        this.mLeftIcon = leftIcon;
        this.mCenterIcon = centerIcon;
        this.mRightIcon = rightIcon;
        this.mTopCard = topCard;
        this.mBadgeIcon = badgeIcon;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
        this.mActionButton = actionButton;
        this.mPriceText = priceText;
        this.mLeftCard = leftCard;
        this.mMiddleCard = middleCard;
        this.mRightCard = rightCard;
        this.mCaptionText = text;
        this.mDetailText = leftDetailText;
        this.upgradeText = rightCaptionText;
    }

    /**
     * Each setter accepts null, and what a change triggers is left entirely to the subclass that
     * implements it.
     */
    public abstract void setOfferPresenter(@Nullable OfferPresenter offerPresenter);

    public abstract void setFragment(@Nullable PremiumPurchaseManager fragment);

    public abstract void setStatsPresenter(@Nullable User statsPresenter);
}
