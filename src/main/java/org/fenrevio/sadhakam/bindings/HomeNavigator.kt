/*
 * Builds the app's navigation menu and routes the user from home to a skill's home screen, a
 * challenge or a score share, logging an analytics event before each move. The shared
 * SessionViewModel carries state between screens: openSkillHome stores the chosen skill and
 * startChallenge stores the exercise before the target activity opens. shareScore reads the stored
 * exercise, so it only works after startChallenge has run.
 */
package org.fenrevio.sadhakam.bindings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

import java.util.Locale

import org.fenrevio.common.audio.Navigator
import org.fenrevio.common.audio.pd.PdConfig
import org.fenrevio.common.components.BundledFont
import org.fenrevio.common.components.pitch.AppInfo
import org.fenrevio.common.components.ragasiyam.PremiumDialogLauncher
import org.fenrevio.sadhakam.R
import org.fenrevio.sadhakam.challenge.ChallengeActivity
import org.fenrevio.sadhakam.cloud.ExerciseAnalytics
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig
import org.fenrevio.sadhakam.exercise.Exercise
import org.fenrevio.sadhakam.notation.NotationFormatter
import org.fenrevio.sadhakam.skill.SkillHomeActivity
import org.fenrevio.sadhakam.skill.SkillType
import org.fenrevio.sadhakam.stats.ExerciseScore

class HomeNavigator(
    context: Context,
    private val session: SessionViewModel,
    appInfo: AppInfo,
    remoteConfig: PromoRemoteConfig,
    pdConfig: PdConfig,
    private val uiAnalytics: ExerciseAnalytics,
    premiumDialogLauncher: PremiumDialogLauncher,
    showPremiumDialog: Boolean
) : Navigator(
        context,
        appInfo,
        pdConfig,
        uiAnalytics,
        premiumDialogLauncher,
        remoteConfig,
        showPremiumDialog
) {
    override fun setupExtraMenu() {}

    /**
     * The menu opens on the dashboard, which can't host the premium sheet: like the dashboard's
     * premium item, it opens the skill home with the sheet.
     */
    override fun openPremium(activity: AppCompatActivity) = openSkillHome(SkillType.SwaraGyanam, true)

    override fun setupMenu()
    {
        // The add calls run strictly in this sequence, so moving a call changes the position at
        // which that entry is handed to the menu builder.
        addHeader()
        addPitchItem()
        addTanpuraItem()
        addSoundItem()
        addNotationItem()
        addLanguageItem()
        addThemeItem()
        addNotificationsItem()
        addPremiumItem()
        addAppSection(true, true, true)
        addShareItem()
        addFeedbackItem()
        addHelpItem()
        addSupportSection(true, true)
        addFaqItem()
        addTermsItem()
        addPrivacyItem()
        addLicensesItem()
        addAboutItem()
        addOtherAppsItem()
        addSocialSection(
            BundledFont.Sail,
            BundledFont.CartoonistHand
        )
        addVersionItem()
        addFooter()
    }

    fun openSkill(skill: SkillType) {
        openSkillHome(skill)
    }

    fun startChallenge(exercise: Exercise) {
        uiAnalytics.logExerciseLaunched(exercise)
        // The exercise is stored before the activity opens, so the challenge screen can read it
        // and shareScore can later format its notes.
        session.setExercise(exercise)
        openActivity(ChallengeActivity::class.java)
    }

    fun openSkillHome(skill: SkillType, showPremiumDialog: Boolean = false) {
        uiAnalytics.logHomeLaunched(skill)
        val bundle = Bundle()
        // The two flags are always opposites. openPremium passes true, giving allow_promo=false
        // and show_premium_dialog=true, while openSkill uses the default false, giving
        // allow_promo=true and show_premium_dialog=false.
        bundle.putBoolean("allow_promo", !showPremiumDialog)
        bundle.putBoolean("show_premium_dialog", showPremiumDialog)
        // HomeViewModels.findExerciseViewModel throws unless this skill was set first, so it must
        // be assigned before the skill home opens.
        session.skill = skill
        openActivityWithBundle(SkillHomeActivity::class.java, bundle)
    }

    fun shareScore(activity: Activity, stat: ExerciseScore) {
        uiAnalytics.logScoreShared(stat)
        val template = context.getString(R.string.share_score_content)
        // A fixed English locale keeps the counts in ASCII digits whatever the device language.
        // The arguments fill the template in order: store link, flagged notes, correct count, then
        // total.
        val shareContent = String.format(
            Locale.ENGLISH,
            template,
            context.getString(R.string.play_store_web_link_sadhakam),
            NotationFormatter.formatFlaggedNotes(session.exercise!!.source),
            stat.correct,
            stat.total
        )
        shareText(
            context.getString(R.string.share_chooser_title),
            shareContent,
            activity
        )
    }
}
