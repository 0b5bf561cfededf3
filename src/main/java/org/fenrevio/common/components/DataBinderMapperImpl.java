/*
 * Resolves a layout id and its inflated root view to a binding instance for nine layouts of this
 * module. A static map from root tag to layout id serves both lookups: getLayoutId reads it by
 * tag, and getDataBinder uses it first to reject unknown ids and then to check that the view's tag
 * belongs to the requested id before choosing the binding class.
 */
package org.fenrevio.common.components;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import org.fenrevio.common.components.binding.AboutActivityBindingImpl;
import org.fenrevio.common.components.binding.BottomSheetOfferBindingImpl;
import org.fenrevio.common.components.binding.ButtonLayoutBindingImpl;
import org.fenrevio.common.components.binding.ImageTripleBindingImpl;
import org.fenrevio.common.components.binding.OfferPriceBindingImpl;
import org.fenrevio.common.components.binding.PlanSelectionBindingImpl;
import org.fenrevio.common.components.binding.ProgressBannerBinding;
import org.fenrevio.common.components.binding.PromoDialogBindingImpl;
import org.fenrevio.common.components.binding.ScrollTextBindingImpl;

/**
 * Maps this module's layout ids and root-view tags to their binding classes, as the app module's
 * mapper does for its own. Layouts it doesn't know get null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Root tag to layout id. getDataBinder accepts a known layout only with its own "_0" tag.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // Each key is the only tag accepted for its layout's root; a view tagged otherwise fails
        // the check in getDataBinder.
        LAYOUT_IDS.put("layout/activity_about_0", R.layout.activity_about);
        LAYOUT_IDS.put("layout/bottom_sheet_connect_to_internet_0", R.layout.bottom_sheet_connect_to_internet);
        LAYOUT_IDS.put("layout/bottom_sheet_fetching_in_progress_0", R.layout.bottom_sheet_fetching_in_progress);
        LAYOUT_IDS.put("layout/bottom_sheet_trial_status_0", R.layout.bottom_sheet_trial_status);
        LAYOUT_IDS.put("layout/plan_selection_0", R.layout.plan_selection);
        LAYOUT_IDS.put("layout/premium_offer_0", R.layout.premium_offer);
        LAYOUT_IDS.put("layout/promo_premium_user_0", R.layout.promo_premium_user);
        LAYOUT_IDS.put("layout/star_rating_0", R.layout.star_rating);
        LAYOUT_IDS.put("layout/text_dialog_0", R.layout.text_dialog);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown ids return null before the view is touched, so a view of a layout outside this
        // map never throws here.
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Integer.valueOf with equals also covers a tag absent from the map, whose get returns
        // null: star_rating with tag layout/star_rating_0 passes, while the same id with
        // layout/text_dialog_0 throws.
        if (!Integer.valueOf(layoutId).equals(LAYOUT_IDS.get(tag))) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_about) {
            return new AboutActivityBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.bottom_sheet_connect_to_internet) {
            return new ButtonLayoutBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.bottom_sheet_fetching_in_progress) {
            return new ProgressBannerBinding(bindingComponent, view);
        } else if (layoutId == R.layout.bottom_sheet_trial_status) {
            return new BottomSheetOfferBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.plan_selection) {
            return new PlanSelectionBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.premium_offer) {
            return new OfferPriceBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.promo_premium_user) {
            return new PromoDialogBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.star_rating) {
            return new ImageTripleBindingImpl(bindingComponent, view);
        }
        // Reached only for text_dialog, since the earlier check admitted known ids alone and the
        // chain covers the other eight.
        return new ScrollTextBindingImpl(bindingComponent, view);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0 rather than throwing.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
