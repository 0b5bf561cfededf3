package org.fenrevio.common.components.pitch;

import org.fenrevio.common.components.R;


/**
 * Each constant passes eight resource ids in constructor order: title, subtitle, icon, color,
 * tint, label, badge, image. All are ints, so swapping two arguments still compiles.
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
     * The label slot holds a drawable id, not a string id, for every constant.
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
    private final int subtitleRes;
    private final int iconRes;
    private final int colorRes;
    private final int tintRes;
    private final int labelRes;
    private final int badgeRes;
    private final int imageRes;

    /**
     * Parameter order here defines the meaning of each position in the constants above.
     */
    PitchMode(int titleRes, int subtitleRes, int iconRes, int colorRes, int tintRes, int labelRes, int badgeRes, int imageRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.tintRes = tintRes;
        this.labelRes = labelRes;
        this.badgeRes = badgeRes;
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return this.imageRes;
    }

    public int getSubtitleRes() {
        return this.subtitleRes;
    }

    public int getTitleRes() {
        return this.titleRes;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public int getBadgeRes() {
        return this.badgeRes;
    }

    /**
     * Returns the drawable id given in the label slot, not a string resource.
     */
    public int getLabelRes() {
        return this.labelRes;
    }

    public int getTintRes() {
        return this.tintRes;
    }

    public int getColorRes() {
        return this.colorRes;
    }
}
