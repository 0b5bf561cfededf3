package org.fenrevio.common.components.pitch;

import org.fenrevio.common.components.R;


/**
 * Each constant passes eight resource ids in constructor order: title, market URL, store URL,
 * share title, share text, promo image, promo description, page URL. All are ints, so swapping
 * two arguments still compiles.
 */
public enum PitchMode {
    SHRUTI(
            R.string.tg_frag_title_theme,
            R.string.tg_about_desc,
            R.string.tg_frag_icon_theme,
            R.string.colorOnBackgroundSecondary,
            R.string.colorAccent,
            R.drawable.shruti_box_menu,
            R.string.ic_shrutis_badge,
            R.string.shruti_box_screenshot),

    SADHAKAM(
            R.string.tg_frag_title_metronome,
            R.string.tg_rhythm_desc,
            R.string.tg_frag_icon_metronome,
            R.string.colorOnBackgroundSadhakam,
            R.string.colorBackgroundTertiary,
            R.drawable.metronome_menu,
            R.string.ic_metronome_badge,
            R.string.sadhakam_screenshot),

    /**
     * The promo image slot holds a drawable id, not a string id, for every constant.
     */
    SHRUTIBOX(
            R.string.tg_frag_title_shrutibox,
            R.string.tg_shrutibox_desc,
            R.string.tg_frag_icon_shrutibox,
            R.string.colorOnBackgroundShrutibox,
            R.string.colorBackgroundSecondary,
            R.drawable.international_metronome_menu,
            R.string.ic_international_metronome_badge,
            R.string.metronome_screenshot);

    private final int titleRes;
    private final int marketUrlRes;
    private final int storeUrlRes;
    private final int shareTitleRes;
    private final int shareTextRes;
    private final int promoImageRes;
    private final int promoDescriptionRes;
    private final int pageUrlRes;

    /**
     * Parameter order here defines the meaning of each position in the constants above.
     */
    PitchMode(int titleRes, int marketUrlRes, int storeUrlRes, int shareTitleRes, int shareTextRes, int promoImageRes, int promoDescriptionRes, int pageUrlRes) {
        this.titleRes = titleRes;
        this.marketUrlRes = marketUrlRes;
        this.storeUrlRes = storeUrlRes;
        this.shareTitleRes = shareTitleRes;
        this.shareTextRes = shareTextRes;
        this.promoImageRes = promoImageRes;
        this.promoDescriptionRes = promoDescriptionRes;
        this.pageUrlRes = pageUrlRes;
    }

    public int getPageUrlRes() {
        return this.pageUrlRes;
    }

    public int getMarketUrlRes() {
        return this.marketUrlRes;
    }

    public int getTitleRes() {
        return this.titleRes;
    }

    public int getStoreUrlRes() {
        return this.storeUrlRes;
    }

    public int getPromoDescriptionRes() {
        return this.promoDescriptionRes;
    }

    /**
     * Returns the drawable id given in the promo image slot, not a string resource.
     */
    public int getPromoImageRes() {
        return this.promoImageRes;
    }

    public int getShareTextRes() {
        return this.shareTextRes;
    }

    public int getShareTitleRes() {
        return this.shareTitleRes;
    }
}
