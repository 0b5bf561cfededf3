package org.fenrevio.common.components.pitch;

import org.fenrevio.common.components.MenuIds;
import org.fenrevio.common.components.StringIds;

/**
 * Each constant passes eight resource ids in constructor order: title, subtitle, icon, color,
 * tint, label, badge, image. All are ints, so swapping two arguments still compiles.
 */
public enum PitchMode {
    SHRUTI(
            StringIds.tg_frag_title_theme,
            StringIds.tg_about_desc,
            StringIds.tg_frag_icon_theme,
            StringIds.colorOnBackgroundSecondary,
            StringIds.colorAccent,
            MenuIds.shruti_box_menu,
            StringIds.ic_shrutis_badge,
            StringIds.shruti_box_screenshot),

    SADHAKAM(
            StringIds.tg_frag_title_metronome,
            StringIds.tg_rhythm_desc,
            StringIds.tg_frag_icon_metronome,
            StringIds.colorOnBackgroundSadhakam,
            StringIds.colorBackgroundTertiary,
            MenuIds.metronome_menu,
            StringIds.ic_metronome_badge,
            StringIds.sadhakam_screenshot),

    /**
     * The label slot holds a MenuIds value, not a StringIds one, for every constant.
     */
    SHRUTIBOX(
            StringIds.tg_frag_title_shrutibox,
            StringIds.tg_shrutibox_desc,
            StringIds.tg_frag_icon_shrutibox,
            StringIds.colorOnBackgroundShrutibox,
            StringIds.colorBackgroundSecondary,
            MenuIds.international_metronome_menu,
            StringIds.ic_international_metronome_badge,
            StringIds.metronome_screenshot);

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
     * Returns the MenuIds value given in the label slot, not a string resource.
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
