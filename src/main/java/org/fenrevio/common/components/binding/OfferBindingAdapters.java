/*
 * Static helpers for offer views. setPlayable enables or disables a view. setViewVisibility
 * applies a visibility and logs an OfferShown analytics event when a view tagged as the offer
 * becomes visible. The event carries the offer percentage and duration read from remote config.
 */
package org.fenrevio.common.components.binding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.fenrevio.common.components.R;

final public class OfferBindingAdapters {
    @SuppressLint("MissingPermission")
    private static void trackOfferShown(Context context) {
        final FirebaseRemoteConfig configInstance = FirebaseRemoteConfig.getInstance();
        Bundle params = new Bundle();
        // Remote config longs are cast to int, so a value beyond the int range would be truncated.
        params.putInt("OfferPercentage", (int) configInstance.getLong("offer_percentage_firstrun"));
        params.putInt("OfferDuration", (int) configInstance.getLong("offer_hrs_firstrun"));
        FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent("OfferShown", params);
    }

    public static void setPlayable(View view, boolean enable) {
        view.setEnabled(enable);
    }

    @SuppressLint("MissingPermission")
    public static void setViewVisibility(View view, int visibility) {
        // Example: a view tagged with offer_view_tag (in any letter case) going from GONE to
        // VISIBLE logs once, while VISIBLE to VISIBLE logs nothing, so repeated binds are not
        // counted twice. The tag must be null or a String because of the cast.
        final boolean offerShown =
                view.getTag() != null &&
                view.getContext().getString(R.string.offer_view_tag)
                        .equalsIgnoreCase((String)view.getTag()) &&
                visibility == View.VISIBLE &&
                visibility != view.getVisibility();
        // The check reads the old visibility, so it must run before setVisibility below.
        if(offerShown) {
            trackOfferShown(view.getContext());
        }
        view.setVisibility(visibility);
    }
}
