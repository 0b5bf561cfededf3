package org.fenrevio.common.audio

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.fenrevio.common.audio.pd.PdActivity
import org.fenrevio.common.audio.pd.PdConfig
import org.fenrevio.common.components.AboutScreenHelper
import org.fenrevio.common.components.Analytics
import org.fenrevio.common.components.BundledFont
import org.fenrevio.common.components.cloud.PromoCatalog
import org.fenrevio.common.components.pitch.AppInfo
import org.fenrevio.common.components.pitch.PitchMode
import org.fenrevio.common.components.ragasiyam.PremiumDialogLauncher

/**
 * The app's navigator and its menu. The app lists the menu's entries in setupMenu with the add*
 * builders; an entry for which the app has nothing to open adds nothing.
 */
abstract class Navigator(
    context: Context,
    appInfo: AppInfo,
    private val pdConfig: PdConfig,
    analytics: Analytics,
    dialogLauncher: PremiumDialogLauncher?,
    helpVideos: PromoCatalog<*, *>,
    connectCustomTabs: Boolean
) : AboutScreenHelper(context, appInfo, analytics, dialogLauncher, helpVideos, connectCustomTabs), AudioUser {

    private class MenuEntry(val titleRes: Int, val action: (AppCompatActivity) -> Unit)

    private val entries = mutableListOf<MenuEntry>()

    /**
     * Built on first use: setupMenu's entries, then setupExtraMenu's.
     */
    private val menu: List<MenuEntry> by lazy {
        setupMenu()
        setupExtraMenu()
        entries.toList()
    }

    protected abstract fun setupMenu()

    protected open fun setupExtraMenu() {}

    /**
     * Shows the menu as a list; picking an entry runs it.
     */
    fun showMenu(activity: AppCompatActivity) {
        AlertDialog.Builder(activity)
            .setItems(menu.map { context.getString(it.titleRes) }.toTypedArray()) { _, which ->
                menu[which].action(activity)
            }
            .show()
    }

    private fun add(titleRes: Int, action: (AppCompatActivity) -> Unit) {
        entries.add(MenuEntry(titleRes, action))
    }

    protected fun addHeader() {}

    protected fun addPitchItem() = add(R.string.menu_pitch) { openActivity(PdActivity::class.java) }

    protected fun addTanpuraItem() {}

    protected fun addSoundItem() {}

    protected fun addNotationItem() {}

    protected fun addLanguageItem() {}

    protected fun addThemeItem() {}

    protected fun addNotificationsItem() {}

    protected fun addPremiumItem() = add(R.string.go_premium) { openPremium(it) }

    /**
     * Shows the premium sheet over the activity; an app whose menu opens where no sheet can be
     * hosted opens a screen that hosts it.
     */
    protected open fun openPremium(activity: AppCompatActivity) = showPremiumDialog(activity)

    /**
     * One entry per flagged app of the family, opening its store page.
     */
    protected fun addAppSection(shruti: Boolean, sadhakam: Boolean, shrutibox: Boolean) {
        mapOf(PitchMode.SHRUTI to shruti, PitchMode.SADHAKAM to sadhakam, PitchMode.SHRUTIBOX to shrutibox)
            .filterValues { it }
            .keys.forEach { mode -> add(mode.titleRes) { openStoreForApp(mode, Analytics.AnalyticsSource.Menu) } }
    }

    protected fun addShareItem() = add(R.string.share_app) { shareApp(it, Analytics.AnalyticsSource.Menu) }

    /**
     * The feedback email carries the playback options too.
     */
    protected fun addFeedbackItem() = add(R.string.menu_feedback) { sendFeedbackEmail(pdConfig.toString()) }

    protected fun addHelpItem() = add(R.string.menu_help) { handleMenuItem(R.id.menuHelp, it, null) }

    protected fun addSupportSection(storeHelp: Boolean, generalFeedback: Boolean) {
        if (storeHelp) {
            add(R.string.store_help) { openStoreHelp(Analytics.AnalyticsSource.Menu) }
        }
        if (generalFeedback) {
            add(R.string.email_us) { sendGeneralFeedback() }
        }
    }

    protected fun addFaqItem() {}

    protected fun addTermsItem() = add(R.string.terms) { openResourceUrl(R.string.website_site_terms, it) }

    protected fun addPrivacyItem() =
        add(R.string.privacy_policy) { openResourceUrl(R.string.website_site_privacy_policy, it) }

    protected fun addLicensesItem() = add(R.string.about_credits) { showContentDialog(it) }

    protected fun addAboutItem() = add(R.string.title_about) { handleMenuItem(R.id.menuAbout, it, null) }

    protected fun addOtherAppsItem() {}

    protected fun addSocialSection(vararg illustrations: BundledFont) {}

    protected fun addVersionItem() {}

    protected fun addFooter() {}

    /**
     * The libraries the app ships with, and its fonts.
     */
    override fun buildContent() {
        addCheckoutCredit()
        addDaggerCredits()
        addEpoxyCredit()
        addRxCredits(false, false, false)
        addAndroidJobCredit()
        addGsonCredit()
        addGuavaCredit()
        addLightweightStreamCredit()
        addReLinkerCredit()
        addTimberCredit()
        addToastyCredit()
        addFontCredits(BundledFont.Sail)
    }

    /**
     * The title dialog has no text of its own.
     */
    override fun buildTitle() {}

    /**
     * The app's tutorial is its help video.
     */
    override fun showTutorial(activity: AppCompatActivity) {
        openHelpVideo(activity, Analytics.AnalyticsSource.Menu.name)
    }
}
