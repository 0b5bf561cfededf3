/*
 * Base for the app's remote-config catalog. The constructor merges the shared defaults with the
 * subclass's, hands them to Firebase Remote Config, and copies current values into the per-promo
 * thresholds. fetch() activates server values and copies them again. The getters read Remote
 * Config live on each call, so they always reflect the latest activated value. Subclasses supply
 * extra defaults and the copying step.
 */
package org.fenrevio.common.components.cloud;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import org.fenrevio.common.components.drone.EnumThresholds;

/**
 * The app's remote-config values: promo thresholds per promo type, help video, price tier and
 * offer terms. Starts from the defaults the app ships (these and the subclass's); a fetch
 * replaces them with the server's values.
 */
public abstract class PromoCatalog<PromoType extends Enum<PromoType>, C extends PromoCatalog<PromoType, C>> {
    protected final FirebaseRemoteConfig remoteConfig;
    protected final EnumThresholds<PromoType> thresholds;

    public PromoCatalog(FirebaseRemoteConfig remoteConfig, EnumThresholds<PromoType> thresholds) {
        this.remoteConfig = remoteConfig;
        this.thresholds = thresholds;
        // Subclass defaults are merged last, so a subclass key with the same name overrides a
        // shared default here.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("help_video_id", "sadhakam_help");
        defaults.put("year_range", "");
        defaults.put("offer_enabled", true);
        defaults.put("offer_discount", 0);
        defaults.put("offer_duration_hours", 48);
        // getDefaultValues and setDefaults are called from this constructor, before the subclass's
        // constructor body and field initializers run. Their implementations must not rely on
        // subclass fields.
        defaults.putAll(getDefaultValues());
        // Setting the defaults is asynchronous, and setDefaults runs immediately after it is
        // started, without waiting for it to finish.
        remoteConfig.setDefaultsAsync(defaults);
        setDefaults();
    }

    /**
     * The subclass's own remote-config keys with the values the app starts with.
     */
    protected abstract Map<String, Object> getDefaultValues();

    /**
     * Copies the current remote values into the thresholds.
     */
    public abstract void setDefaults();

    public EnumThresholds<PromoType> getThresholds() {
        return thresholds;
    }

    /**
     * Fetches and activates the server's values, then refreshes the thresholds; onDone runs
     * afterwards whether or not the fetch succeeded.
     */
    public void fetch(Runnable onDone) {
        // The completion listener fires on failure as well as success. The thresholds are then
        // rebuilt from whatever values are active. onDone is run without a null check, so callers
        // must pass one.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            setDefaults();
            onDone.run();
        });
    }

    public String getHelpVideoId() {
        return remoteConfig.getString("help_video_id");
    }

    /**
     * The price tier of the subscription SKUs: "" or w10 to w50.
     */
    public String getYearRange() {
        return remoteConfig.getString("year_range");
    }

    /**
     * Percent off of a new offer; 0 makes none.
     */
    public int getOfferDiscount() {
        // Read as a long and narrowed. The shipped default is 0.
        return CloudParams.readInt(remoteConfig, "offer_discount");
    }

    public int getOfferDurationHours() {
        // Shipped default of 48 hours, read through the same long-to-int narrowing.
        return CloudParams.readInt(remoteConfig, "offer_duration_hours");
    }

    public boolean isOfferEnabled() {
        return remoteConfig.getBoolean("offer_enabled");
    }
}
