/*
 * Holds the views of a skill list screen for Android data binding: a toolbar, three included
 * layout bindings, an Epoxy recycler view and a coordinator layout. A subclass hands all of them
 * in, and each is stored once in a public final field. The skill view model and user variables sit
 * in protected fields that a subclass fills through the abstract setters.
 */
package org.fenrevio.sadhakam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import org.fenrevio.common.components.binding.BottomSheetOfferBinding;
import org.fenrevio.common.components.binding.ButtonLayoutBinding;
import org.fenrevio.common.components.binding.ProgressLayoutBinding;
import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.sadhakam.skill.SkillHomeViewModel;

public abstract class SkillListBinding extends ViewDataBinding {

    public final Toolbar mToolbar;
    @NonNull
    public final ButtonLayoutBinding mHeaderBinding;
    @NonNull
    public final ProgressLayoutBinding mFilterBinding;
    @NonNull
    public final BottomSheetOfferBinding mFooterBinding;
    @NonNull
    public final EpoxyRecyclerView drillRecyclerView;
    @NonNull
    public final CoordinatorLayout mCoordinator;
    /**
     * Starts as null.
     */
    protected SkillHomeViewModel mSkillPresenter;
    protected User mStatsPresenter;

    protected SkillListBinding(Object bindingComponent, View root, int localFieldCount
            , Toolbar toolbar
            , ButtonLayoutBinding headerToolbar
            , ProgressLayoutBinding filterLayout
            , BottomSheetOfferBinding includeFooter
            , EpoxyRecyclerView recyclerView
            , CoordinatorLayout coordinator
    ) {
        // The local field count sizes the observer table in ViewDataBinding, so the subclass may
        // register only ids below it.
        super(bindingComponent, root, localFieldCount);
        this.mToolbar = toolbar;
        this.mHeaderBinding = headerToolbar;
        this.mFilterBinding = filterLayout;
        this.mFooterBinding = includeFooter;
        this.drillRecyclerView = recyclerView;
        this.mCoordinator = coordinator;
    }

    public abstract void setStatsPresenter(@Nullable User statsPresenter);

    /**
     * Like the user setter, this accepts null, and the subclass decides what a change triggers.
     */
    public abstract void setSkillPresenter(@Nullable SkillHomeViewModel skillPresenter);
}
